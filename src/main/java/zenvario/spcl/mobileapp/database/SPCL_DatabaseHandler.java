package zenvario.spcl.mobileapp.database;
import android.database.sqlite.SQLiteOpenHelper;
import android.content.Context;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import android.database.sqlite.SQLiteDatabase;
import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;
import zenvario.spcl.mobileapp.model.CadreModel;
import zenvario.spcl.mobileapp.model.CauseOfInjuryModel;
import zenvario.spcl.mobileapp.model.DepartmentModel;
import zenvario.spcl.mobileapp.model.HST_EmployeeDetailsModel;
import zenvario.spcl.mobileapp.model.HST_TrainingTypesModel;
import zenvario.spcl.mobileapp.model.IncidentEmployeeDetail;
import zenvario.spcl.mobileapp.model.SD_Checklist_Name_Model;
import zenvario.spcl.mobileapp.model.SD_Checklist_Type_Model;
import zenvario.spcl.mobileapp.model.incidentReporting.IncidentReportingCreateRequestForOfflineData;
import zenvario.spcl.mobileapp.util.Constants;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.CategoryDetail;
import zenvario.spcl.mobileapp.model.CorrectiveActionDetail;
import zenvario.spcl.mobileapp.model.ImpactDetail;
import zenvario.spcl.mobileapp.model.IncidentReportingTypesModel;
import zenvario.spcl.mobileapp.model.LikelihoodDetail;
import zenvario.spcl.mobileapp.model.ObservationDetail;
import zenvario.spcl.mobileapp.model.ObservationTypeModel;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.QD_CC_ConstructionActivityModel;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.ReportOfModel;
import zenvario.spcl.mobileapp.model.RootCauseDetails;
import zenvario.spcl.mobileapp.model.SD_LocationDetails;
import android.database.DatabaseUtils;
import zenvario.spcl.mobileapp.model.DefectDetails;
import zenvario.spcl.mobileapp.model.ProjectDetail1;
import zenvario.spcl.mobileapp.model.QD_CC_HSEObservationDefectsModel;
import zenvario.spcl.mobileapp.model.QD_CC_QualityObservationDefectsModel;
import zenvario.spcl.mobileapp.model.RegionDetail1;
import zenvario.spcl.mobileapp.model.dropdownMappingDtosModel;
import zenvario.spcl.mobileapp.model.pickListMappingDTOsModel;
import android.database.sqlite.SQLiteException;
import zenvario.spcl.mobileapp.model.SD_Checklist_Supplier_Model;
import zenvario.spcl.mobileapp.model.SD_Work_Permit_RefNoDropDown_Model;
import zenvario.spcl.mobileapp.model.SD_Work_Permit_Type_Model;
import zenvario.spcl.mobileapp.model.Safety_Internal_Observation_StatusDetails;
import zenvario.spcl.mobileapp.model.quality.customer_complaint.CustomerComplaintStatus;
import zenvario.spcl.mobileapp.model.quality.customer_complaint.CustomerComplaintType;
import zenvario.spcl.mobileapp.model.quality.internal_observation.ObservationStatusModel;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Level_Details_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Status_Details_Model;
import zenvario.spcl.mobileapp.services.Fetch_Checklist_Details_Service;
import zenvario.spcl.mobileapp.model.DraftChecklistRequestDetails;
import zenvario.spcl.mobileapp.model.GenericRequestModel;
import zenvario.spcl.mobileapp.model.GetGUIDModel;
import zenvario.spcl.mobileapp.model.InspectionTypesModel;
import zenvario.spcl.mobileapp.model.SD_Checklist_Search_Item_Model;
import zenvario.spcl.mobileapp.model.SD_Work_Permit_Status_Model;
import zenvario.spcl.mobileapp.model.birthday_anniversary.BirthdayAnniversary_Events.BirthdayAnniversary_Event_Model;
import zenvario.spcl.mobileapp.model.birthday_anniversary.BirthdayAnniversary_Events.BirthdayAnniversary_Occurrence_Model;
import zenvario.spcl.mobileapp.model.quality.checklist.QD_Material_Model;
import java.util.Iterator;
import zenvario.spcl.mobileapp.model.DraftWorkPermitRequestDetails;
import zenvario.spcl.mobileapp.model.SWNEnggSupervisorModel;
import zenvario.spcl.mobileapp.model.SWNProjectManagerModel;
import zenvario.spcl.mobileapp.model.WorkPermitDetail;
import org.json.JSONException;
import org.json.JSONObject;
import zenvario.spcl.mobileapp.model.ActionUserGroup;
import org.json.JSONArray;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser;
import zenvario.spcl.mobileapp.model.IssuePointStatusList;
import zenvario.spcl.mobileapp.model.IssuePriorityList;
import zenvario.spcl.mobileapp.model.incidentReporting.ExistingWitnessList;
import zenvario.spcl.mobileapp.model.incidentReporting.FunctionDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.LevelDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.NatureOfBusinessDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.StatusAfterFirstAidModel;
import zenvario.spcl.mobileapp.model.incidentReporting.VerticalDetails;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.CheckListWorkpermitTemplateModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.CHKWPSubmissionMemberDtoListObservationModel;
import zenvario.spcl.mobileapp.model.incidentReporting.ContractorListDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.DangerousOccurrenceDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.DetailedInvestigationDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.IncidentCauseDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.InjuredPersonModel;
import zenvario.spcl.mobileapp.model.incidentReporting.OccupationalDeseaseDetails;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.TemplateDetail;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.CHKWPSubmissionOtherQuestionDtoListObservationModel;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.ChecklistDataModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.services.FetchChecklistDefinitionServices;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.CheckListActionByDetails;
import zenvario.spcl.mobileapp.model.action_meeting.UserGroups;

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

    // checklist create incident table columns
    private static final String KEY_CHECKLIST_NAME = "Checklist_Name";
    /**
     * Differs from KEY_CHECKLIST_NAME by one letter, but the values ("KEY_CHECKLIST_NAMES" and
     * "Checklist_Name") share nothing. Choose between them by value.
     */
    private static final String KEY_CHECKLIST_NAMES = "KEY_CHECKLIST_NAMES";
    /**
     * The only public key in this class, so code outside it can depend on this value. "Status" is
     * also the value of KEY_CONTRACTOR_STATUS, so both constants name the same column.
     */
    public static final String KEY_CHECKLIST_STATUS = "Status";
    private static final String KEY_CHECKLIST_PROCESS_NUMBER = "KEY_CHECKLIST_PROCESS_NUMBER";

    private static final String KEY_CHECKLIST_TYPE = "KEY_CHECKLIST_TYPE";
    private static final String KEY_CHECKLIST_SUB_TYPE = "KEY_CHECKLIST_SUB_TYPE";
    private static final String KEY_CREATED_BY = "KEY_CREATED_BY";
    private static final String KEY_CHECKLIST_NUMBER = "KEY_CHECKLIST_NUMBER";
    private static final String KEY_CHECKLIST_VERTICAL = "KEY_CHECKLIST_VERTICAL";
    private static final String KEY_CHECKLIST_PROJECT  = "KEY_CHECKLIST_PROJECT";
    private static final String KEY_CHECKLIST_LOCATION_DETAILS = "KEY_CHECKLIST_LOCATION_DETAILS";
    private static final String KEY_CHECKLIST_REGION  = "KEY_CHECKLIST_REGION";
    private static final String KEY_CHECKLIST_QUESTION  = "KEY_CHECKLIST_QUESTION";
    /**
     * "WEIGTAGE" is part of the stored column name. Correcting the spelling in the value changes
     * which column is addressed.
     */
    private static final String KEY_CHECKLIST_WEIGTAGE  = "KEY_CHECKLIST_WEIGTAGE";
    private static final String KEY_CHECKLIST_VERTICAL_ID = "KEY_CHECKLIST_VERTICAL_ID";
    private static final String KEY_CHECKLIST_PROJECT_ID  = "KEY_CHECKLIST_PROJECT_ID";
    private static final String KEY_CHECKLIST_LOCATION_ID  = "KEY_CHECKLIST_LOCATION_ID";
    private static final String KEY_CHECKLIST_REGION_ID  = "KEY_CHECKLIST_REGION_ID";
    private static final String KEY_ISACTIVE = "KEY_ISACTIVE";
    private static final String KEY_ISEXISTING = "KEY_ISEXISTING";
    /**
     * Unlike KEY_ISACTIVE and KEY_ISEXISTING, whose values repeat the constant name, this value is
     * "IsNew".
     */
    private static final String KEY_ISNEW = "IsNew";

    /**
     * Kept distinct from KEY_JSON_REQUEST ("json_request") by the "files_" prefix, so a file row's
     * request text and the general request text are separate columns.
     */
    private static final String KEY_JSON_REQUEST_FILES = "files_json_request";


    //region team members context
    private static final String KEY_CHECKLIST_MEMBER_USER_ID = "KEY_CHECKLIST_MEMBER_USER_ID";
    private static final String KEY_CHECKLIST_MEMBER_NAME  = "KEY_CHECKLIST_MEMBER_NAME";
    private static final String KEY_CHECKLIST_MEMBER_TYPE  = "KEY_CHECKLIST_MEMBER_TYPE";
    private static final String KEY_CHECKLIST_MEMBER_EMAIL  = "KEY_CHECKLIST_MEMBER_EMAIL";
    private static final String KEY_CHECKLIST_MEMBER_ISACTIVE = "KEY_CHECKLIST_MEMBER_ISACTIVE";
    private static final String KEY_CHECKLIST_MEMBER_EXISTING = "KEY_CHECKLIST_MEMBER_EXISTING";
    /**
     * The constant ends in SUBMISSION_ID, but the value ends in SUBMISSION_MEMBER_ID. Queries
     * match the value.
     */
    private static final String KEY_CHECKLIST_MEMBER_SUBMISSION_ID = "KEY_CHECKLIST_MEMBER_SUBMISSION_MEMBER_ID";

    //endregion

    // checklist create observation table columns
    private static final String KEY_FUNCTIONS = "KEY_FUNCTIONS";
    /**
     * Within each group below, the id and name values use their own lowercase style ("functionID",
     * "function_name"), while the plain and _VALUE keys repeat the constant name.
     */
    private static final String KEY_FUNCTIONS_ID = "functionID";
    private static final String KEY_FUNCTIONS_VALUE = "KEY_FUNCTIONS_VALUE";
    private static final String KEY_FUNCTIONS_NAME = "function_name";

    private static final String KEY_LEVELS = "KEY_LEVELS";
    private static final String KEY_LEVELS_VALUE = "KEY_LEVELS_VALUE";
    private static final String KEY_LEVELS_ID = "levelID";
    private static final String KEY_LEVELS_NAME = "level_name";

    private static final String KEY_SUB_TYPE = "KEY_SUB_TYPE";
    private static final String KEY_DEFINITION_TEMPLATE_ID = "KEY_DEFINITION_TEMPLATE_ID";

    private static final String KEY_SUBLOCATION = "KEY_SUBLOCATION";
    private static final String KEY_SUBLOCATION_VALUE = "KEY_SUBLOCATION_VALUE";
    private static final String KEY_SUBLOCATION_FILTER_ID= "KEY_SUBLOCATION_FILTER_ID";

    private static final String KEY_NPRIORITY = "KEY_NPRIORITY";
    private static final String KEY_NPRIORITY_VALUE = "KEY_NPRIORITY_VALUE";
    private static final String KEY_NPRIORITY_VALUE_CONSTANT = "KEY_NPRIORITY_VALUE_CONSTANT";
    private static final String KEY_NPRIORITY_FILTER_ID = "KEY_NPRIORITY_FILTER_ID";

    private static final String KEY_PROCESS_NUMBER = "KEY_PROCESS_NUMBER";

    private static final String KEY_FREQUENCY = "KEY_FREQUENCY";
    private static final String KEY_IMPACT_ID = "impact_ID";
    private static final String KEY_IMPACT_NAME = "impact_name";
    private static final String KEY_LOCATION_ID = "locationID";
    private static final String KEY_LOCATION_NAME = "location_name";
    /**
     * Same value as KEY_FILTER_PROJECT_ID. If this value changes, change that one too, or the two
     * stop naming the same column.
     */
    private static final String KEY_PROJECT_ID = "projectID";
    private static final String KEY_PROJECT_NAME = "project_name";
    private static final String KEY_REGION_ID = "regionID";
    private static final String KEY_REGION_NAME = "region_name";

    // filter column names
    private static final String KEY_FILTER_PROJECT_ID = "projectID";
    /**
     * This key and the one above repeat the values of KEY_PROJECT_ID and KEY_REGION_ID
     * ("projectID", "regionID"). A column written through one key is read through the other, and a
     * table that declares both pairs gets a duplicate column error. "verticalID" below has no such
     * twin.
     */
    private static final String KEY_FILTER_REGION_ID = "regionID";
    private static final String KEY_FILTER_VERTICAL_ID = "verticalID";

    private static final String KEY_SUBMITIONID = "KEY_SUBMITIONID";
    private static final String KEY_NEW_CHECKLIST_NAME = "KEY_NEW_CHECKLIST_NAME";

    private static final String KEY_OTHERQUESTIONID = "KEY_OTHERQUESTIONID";

    // region file column name
    private static final String KEY_FILE_TYPE = "files_file_type";
    /**
     * The "files_" prefix keeps these values apart from KEY_ID ("primaryID") and KEY_GUID
     * ("guid"). Dropping the prefix would make them collide wherever both sets appear together.
     */
    private static final String KEY_ID_FILES = "files_primaryID";
    private static final String KEY_GUID_FILES = "files_guid";

    // region request context
    private static final String KEY_REQUEST_TYPE = "request_type";
    private static final String KEY_REQUEST_MAPPING_ID = "mapping_id";
    /**
     * Despite the GUID in the constant name, the value is "observation_id". It is unrelated to
     * KEY_OBSERVATION_GUID_FILES ("observations_guid") and KEY_GUID ("guid").
     */
    private static final String KEY_REQUEST_OBSERVATION_GUID = "observation_id";
    private static final String KEY_JSON_REQUEST = "json_request";
    private static final String KEY_GUID = "guid";
    //endregion

    //region draft checklist columns
    private static final String KEY_DRAFT_CHECKLIST_ID = "checklist_id";
    private static final String KEY_DRAFT_CHECKLIST_MAPPING_ID = "draft_checklist_mapping_id";
    private static final String KEY_DRAFT_CHECKLIST_TYPE = "draft_checklist_type";
    private static final String KEY_DRAFT_CHECKLIST_NAME = "draft_checklist_name";
    private static final String KEY_DRAFT_CHECKLIST_PROJECT_NAME = "draft_project_name";
    private static final String KEY_DRAFT_CHECKLIST_REGION_NAME = "draft_region_name";
    private static final String KEY_DRAFT_CHECKLIST_LOCATION_NAME = "draft_location_name";
    private static final String KEY_DRAFT_CHECKLIST_DATE = "draft_date";
    private static final String KEY_DRAFT_CHECKLIST_RECORD = "draft_checklist_record";
    private static final String KEY_DRAFT_CHECKLIST_REQUEST = "draft_checklist_request";
    private static final String KEY_PK_DRAFT_CHECKLIST_ID = "draft_checklist_id";
    //region Draft Work Permit Columns
    private static final String KEY_DRAFT_WORKPERMIT_MAPPING_ID = "draft_workpermit_mapping_id";
    private static final String KEY_DRAFT_WORKPERMIT_TYPE_NAME = "draft_workpermit_type_name";
    /**
     * Project, region and location names for work permit drafts reuse the checklist draft values
     * ("draft_project_name", "draft_region_name", "draft_location_name"). Editing one set without
     * the other splits them.
     */
    private static final String KEY_DRAFT_WORKPERMIT_PROJECT_NAME = "draft_project_name";
    private static final String KEY_DRAFT_WORKPERMIT_REGION_NAME = "draft_region_name";
    private static final String KEY_DRAFT_WORKPERMIT_LOCATION_NAME = "draft_location_name";
    private static final String KEY_DRAFT_WORKPERMIT_ISSUE_DATE = "draft_workpermit_issue_date";
    private static final String KEY_DRAFT_WORKPERMIT_RECORD = "draft_workpermit_record";
    private static final String KEY_DRAFT_WORKPERMIT_REQUEST = "draft_workpermit_request";
    private static final String KEY_DRAFT_WORKPERMIT_TYPE_ID = "workpermit_type_id";
    private static final String KEY_PK_DRAFT_WORKPERMIT_ID = "draft_workpermit_id";


    /**
     * "observations_guid" is plural and has no "files_" prefix, unlike the other file keys above.
     * Use it exactly as written.
     */
    private static final String KEY_OBSERVATION_GUID_FILES = "observations_guid";

    //#region incident report

    //ir definition table
    private static final String KEY_IR_TYPE_SELECTED = "Type_Selected";
    private static final String KEY_IR_TYPE_SELECTED_OTHER = "Type_Selected_Other";
    private static final String KEY_IR_TYPE = "Type";

    //ir incident table
    private static final String KEY_IR_REPORT_DATE = "Report_Date";
    private static final String KEY_IR_INCIDENT_DETAILS = "Incident_Details";
    private static final String KEY_IR_ATTACHMEMT_DESCRIPTION = "Attachment_Description";
    private static final String KEY_IR_CONTRACTOR = "Contractor";
    private static final String KEY_IR_CONTRACTOR_CODE = "Contractor_Code";
    private static final String KEY_IR_CADER = "Cader";
    /**
     * SQLite compares column names without regard to case. "Department" therefore matches the
     * "department" used by the inspection and SWN department keys, and SQLite rejects a table that
     * declares both.
     */
    private static final String KEY_IR_DEPARTMENT = "Department";
    private static final String KEY_IR_FUNCTION = "Function";
    private static final String KEY_IR_AGE = "Age";
    private static final String KEY_IR_PHONE = "Phone";
    private static final String KEY_IR_LOCATION = "Location";
    private static final String KEY_IR_PROJECT = "Project";
    private static final String KEY_IR_REGION = "Region";
    private static final String KEY_IR_LOCATION_DETAILS = "Location_Details";
    private static final String KEY_IR_INCIDENT_DATE_AND_TIME = "Incident_Date_And_Time";
    private static final String KEY_IR_IS_PERSON_HOSPITALIZED = "Is_Person_Hospitalized";
    private static final String KEY_IR_ROOT_CAUSE = "Root_Cause";
    private static final String KEY_IR_CORRECTIVE_ACTION = "Corrective_Action";
    private static final String KEY_IR_DETAILED_INVESTIGATION = "Detailed_Investigation";
    private static final String KEY_IR_HSE_OFFICER = "HSE_Officer";
    private static final String KEY_IR_STAUTS_AFTER_FIRST_AID = "Status_After_First_Aid";
    private static final String KEY_IR_INJURED_PERSON_IS_FIT = "Injured_Person_Is_Fit";
    private static final String KEY_IR_INJURED_PERSON = "Injured_Person";
    private static final String KEY_IR_PRESENT_ADDRESS = "Present_Address";
    private static final String KEY_IR_EMPLOYEE_OF = "Employee_Of";
    private static final String KEY_IR_NAME_OF_INJURED = "Name_Of_Injured";
    private static final String KEY_IR_NATURE_OF_BUSINESS = "Nature_Of_Business";
    private static final String KEY_IR_REPORT_OF = "Report_Of";
    private static final String KEY_IR_CAUSE_OF_INCIDENT = "Cause_Of_Incident";
    private static final String KEY_IR_UPLOADED_IMAGES_COUNT = "Uploaded_Images_Count";
    private static final String KEY_IR_UPLOADED_FILES_COUNT = "Uploaded_Files_Count";
    private static final String KEY_IR_INCIDNET_CAUSE = "Incident_Cause";
    private static final String KEY_IR_LEVEL = "Level";

    //ir occupationalDisease table
    private static final String KEY_OCC_KEY = "Key";
    private static final String KEY_OCC_VALUE = "Value";
    //#endregion

    //region master table columns
    private static final String KEY_PickListItemParentId = "PickListItemParentId";
    private static final String KEY_PickListItemChildId = "PickListItemChildId";
    private static final String KEY_ID = "primaryID";
    private static final String KEY_COLUMN_NAME = "column_name";
    private static final String KEY_MODULE_ID = "module_id";
    /**
     * "module_name" is also the value of KEY_OBSERVATION_TYPE_MODULE_NAME and
     * KEY_CHECKLIST_MODULE_NAME. All three address the same column name.
     */
    private static final String KEY_MODULE_NAME = "module_name";
    private static final String KEY_MODULE_STATUS = "module_status";
    private static final String KEY_DEPARTMENT_ID = "department_ID";
    private static final String KEY_DEPARTMENT_NAME = "department_name";
    //endregion

    // region Corrective Action Constant Table Columns

    private static final String KEY_CORRECTIVE_FILTER_ID = "corrective_action_filter_id";
    private static final String KEY_CORRECTIVE_ACTION_ID = "corrective_action_ID";
    private static final String KEY_CORRECTIVE_ACTION_NAME = "corrective_action_name";
    private static final String KEY_CORRECTIVE_ACTION_DEPARTMENT = "corrective_action_department";

//endregion

    // region Root Cause Constant Table Columns

    private static final String KEY_ROOT_CAUSE_FILTERID = "root_cause_FilterId";
    private static final String KEY_ROOT_CAUSE_ID = "root_cause_ID";
    private static final String KEY_ROOT_CAUSE_NAME = "root_cause_name";
    private static final String KEY_ROOT_CAUSE_DEPARTMENT = "root_cause_department";

//endregion

    //region Incident Cause Constant Table Column
    private static final String KEY_INCIDENT_CAUSE_FILTER_ID = "IncidentCause_filter_id";
    private static final String KEY_INCIDENT_CAUSE_KEY = "IncidentCauseKey";
    private static final String KEY_INCIDENT_CAUSE_VALUE = "IncidentCause_value";
    private static final String KEY_INCIDENT_CAUSE_VALUE_CONSTANT = "IncidentCause_value_constant";
    private static final String KEY_INCIDENT_CAUSE_SORT_SEQUENCE = "IncidentCause_sort_sequence";
    //endregion

    //region dangerous Occurrence Constant Table Columns
    private static final String KEY_DANGEROUS_OCCURRENCE_FILTER_ID = "dangarousOccurance_filter_id";
    private static final String KEY_DANGEROUS_OCCURRENCE_KEY = "dangarousOccuranceKey";
    private static final String KEY_DANGEROUS_OCCURRENCE_Value = "dangarousOccurance_value";
    private static final String KEY_DANGEROUS_OCCURRENCE_VALUE_CONSTANT = "dangarousOccurance_value_constant";
    private static final String KEY_DANGEROUS_OCCURRENCE_SORT_SEQUENCE = "dangarousOccurance_sort_sequence";
    //endregion

    //region Detailed Investigation Constant Table Columns
    private static final String KEY_DETAILED_INVESTIGATION_FILTER_ID = "DetailedInvestigation_id";
    private static final String KEY_DETAILED_INVESTIGATION_KEY = "DetailedInvestigationKey";
    private static final String KEY_DETAILED_INVESTIGATION_VALUE = "DetailedInvestigation_value";
    private static final String KEY_DETAILED_INVESTIGATION_VALUE_CONSTANT = "DetailedInvestigation_constant";
    private static final String KEY_DETAILED_INVESTIGATION_SORT_SEQUENCE = "DetailedInvestigation_sequence";
    //endregion

    //region Occupational DEsease Constant Table Columns
    private static final String KEY_OCCUPATIONAL_DESEASES_FILTER_ID = "occupationalDiseases_filter_id";
    private static final String KEY_OCCUPATIONAL_DESEASES_KEY = "occupationalDiseasesKey";
    private static final String KEY_OCCUPATIONAL_DESEASES_VALUE = "occupationalDiseases_value";
    private static final String KEY_OCCUPATIONAL_DESEASES_VALUE_CONSTANT = "occupationalDiseases_value_constant";
    private static final String KEY_OCCUPATIONAL_DESEASES_SORT_SEQUENCE = "occupationalDiseases_sort_sequence";

    //#region Observation Column Name

    //region definition table column names
    private static final String KEY_OBSERVATION_TYPE_ID = "observationTypeID";
    private static final String KEY_OBSERVATION_TYPENAME = "observationType_name";
    private static final String KEY_OBSERVATION_DISPLAY_NAME = "observation_DPName";
    private static final String KEY_OBSERVATION_STATUS_ID = "observation_status_ID";
    private static final String KEY_OBSERVATION_STATUS_NAME = "observation_status_name";
    //endregion

    //region observations table column name
    private static final String KEY_OBSERVATION_ID = "observationID";
    //endregion

    //#endregion
    //region HST Column name
    private static final String KEY_HST_TYPE_ID = "cadre_ID";
    /**
     * The HST type keys store cadre columns ("cadre_ID", "cadre_name"), not names built from HST.
     */
    private static final String KEY_HST_TYPE_NAME ="cadre_name";
    private static final String KEY_HST_ATTENDEE_USER_ID = "attendee_user_id";
    private static final String KEY_HST_ATTENDEE_NAME = "attendee_name";
    private static final String KEY_HST_ATTENDEE_EMPLOYEE_ID = "attendee_employee_id";
    private static final String KEY_HST_ATTENDEE_PROJECT_ID = "attendee_project_id";
    private static final String KEY_HST_ATTENDEE_PROJECT_NAME = "attendee_project_name";
    private static final String KEY_HST_ATTENDEE_MOBILE_NUMBER = "attendee_mobile_number";
    private static final String KEY_HST_ATTENDEE_EMAIL = "attendee_email";
    private static final String KEY_HST_ATTENDEE_CADRE = "attendee_cadre";
    private static final String KEY_HST_ATTENDEE_DEPARTMENT_NAME = "attendee_departmentName";
    private static final String KEY_HST_ATTENDEE_DESIGNATION = "attendee_designation";
    private static final String KEY_HST_ATTENDEE_REMARK = "attendee_remark";

    //endregion
    //region incident master table column name
    private static final String KEY_INCIDENT_TYPE_ID = "incident_type_ID";
    private static final String KEY_INCIDENT_TYPE_NAME = "incident_type_name";

    //region Contractor column name
    private static final String KEY_CONTRACTOR_ID = "incidentContractorID";
    private static final String KEY_CONTRACTOR_NAME = "incident_contractor_name";
    /**
     * Same value as KEY_CHECKLIST_STATUS. A table using both has one status column, not two.
     */
    private static final String KEY_CONTRACTOR_STATUS = "Status";
    private static final String KEY_CONTRACTOR_SAP_CODE = "incident_contractor_sap_code";
    //endregion

    //region observation type module column name

    private static final String KEY_OBSERVATION_TYPE_MODULE_NAME =  "module_name";
    //endregion

    //region injuryCause column name
    private static final String KEY_INJURY_CAUSE_ID = "injury_cause_ID";
    private static final String KEY_INJURY_CAUSE_NAME = "injury_cause_name";

    //region nature of business column name
    private static final String KEY_NATURE_OF_BUSINESS_ID = "natureOfBusinessID";
    private static final String KEY_NATURE_OF_BUSINESS_NAME = "nature_of_business_name";
    //endregion

    //region report of column names
    private static final String KEY_REPORT_OF_ID = "report_of_ID";
    private static final String KEY_REPORT_OF_NAME = "report_of_name";
    //endregion

    //region injured person status column names
    private static final String KEY_INJURED_PERSON_STATUS_ID = "injuredPersonStatusID";
    private static final String KEY_INJURED_PERSON_STATUS_NAME = "injured_person_status_name";
    //endregion

    //region status after first aid column names
    private static final String KEY_STATUS_AFTER_FIRST_AID_ID = "statusAfterFirstAidID";
    private static final String KEY_STATUS_AFTER_FIRST_AID_NAME = "status_after_first_aid_name";
    //endregion

    //region    key employee details column names
    private static final String KEY_INCIDENT_EMPLOYEE_ID = "employee_id";
    private static final String KEY_INCIDENT_EMPLOYEE_NAME = "employee_name";
    private static final String KEY_INCIDENT_EMPLOYEE_CADRE = "employee_cadre";
    private static final String KEY_INCIDENT_EMPLOYEE_AGE = "employee_age";
    private static final String KEY_INCIDENT_EMPLOYEE_DEPARTMENT_NAME = "employee_departmentName";
    private static final String KEY_INCIDENT_EMPLOYEE_DEPARTMENT_ID = "employee_departmentID";
    //endregion

    //region Incident Attachment details
    private static final String KEY_INCIDENT_ATTACHMENT_ID = "attachmentId";
    private static final String KEY_INCIDENT_ATTACHMENT_DESCRIPTION = "attachmentdescription";
    //endregion

    //region inspection column names
    private static final String KEY_INSPECTION_BY = "inspection_by";
    private static final String KEY_INSPECTION_FREQUENCY_NAME = "inspection_frequency";
    /**
     * "department" is also the value of KEY_SWN_PROJECT_MANAGER_DEPARTMENT and
     * KEY_SWN_ENGG_SUPERVISOR_DEPARTMENT. It matches "Department" from KEY_IR_DEPARTMENT under
     * SQLite's case-insensitive names.
     */
    private static final String KEY_INSPECTION_TYPE_DEPARTMENT = "department";
    private static final String KEY_INSPECTION_TYPE_ID = "inspection_ID";
    private static final String KEY_INSPECTION_TYPE_NAME = "inspection_name";
    //endregion

    //region work permit  module column name

    //SWN ProjectManager
    private static final String KEY_SWN_PROJECT_MANAGER_ID = "SWNProjectManager_ID";
    /**
     * Shares "department" with the inspection and engineering supervisor keys. Renaming it alone
     * splits what is now one column name.
     */
    private static final String KEY_SWN_PROJECT_MANAGER_DEPARTMENT = "department";

    //SWNEnggSupervisor
    private static final String KEY_SWN_ENGG_SUPERVISOR_ID = "sWNEnggSupervisor_ID";
    private static final String KEY_SWN_ENGG_SUPERVISOR_NAME = "sWNEnggSupervisor_name";
    private static final String KEY_SWN_ENGG_SUPERVISOR_DEPARTMENT = "department";
    private static final String KEY_SWN_ENGG_SUPERVISOR_PROJECT_ID = "sWNEnggSupervisor_project_ID";

    //ConstructionActivity
    private static final String KEY_CONSTRUCTION_ACTIVITY_ID = "construction_activity_ID";
    private static final String KEY_CONSTRUCTION_ACTIVITY_NAME = "construction_activity_name";

    //LikelihoodofHarm
    private static final String KEY_LIKELIHOOD_ID = "likelihood_ID";
    private static final String KEY_LIKELIHOOD_NAME = "likelihood_name";
    //endregion

    //#region HSE Observation Defects Column Name
    private static final String KEY_HSE_OBSERVATIONDEFECTS_ID = "HSEObservationDefects_ID";
    private static final String KEY_HSE_OBSERVATIONDEFECTS_NAME = "HSEObservationDefects_name";
    //#endregion

    //#region Quality Observation Defects Column Name
    private static final String KEY_QUALITY_OBSERVATIONDEFECTS_ID = "QualityObservationDefects_ID";
    private static final String KEY_QUALITY_OBSERVATIONDEFECTS_NAME = "QualityObservationDefects_name";
    /**
     * Only the quality defects group carries a filter id column. The HSE defects keys above have
     * just an id and a name.
     */
    private static final String KEY_QUALITY_OBSERVATIONDEFECTS_FILTERID = "QualityObservationDefects_FilterId";
    //#endregion

    //#region NCR/CAPA
    private static final String KEY_MATERIAL_ID = "material_ID";
    private static final String KEY_MATERIAL_NAME = "material_name";
    //#endregion

    //#region Monthly Safety Observation
    private static final String KEY_CHECKLIST_TYPE_ID = "checklist_Type_ID";
    private static final String KEY_CHECKLIST_TYPE_NAME = "checklist_Type_Name";
    /**
     * Shares "module_name" with KEY_MODULE_NAME and KEY_OBSERVATION_TYPE_MODULE_NAME.
     */
    private static final String KEY_CHECKLIST_MODULE_NAME = "module_name";
    //#endregion

    //#region Customer Complaint
    private static final String KEY_CUSTOMER_COMPLAINT_TYPE_NAME = "complaintTypeName";
    private static final String KEY_CUSTOMER_COMPLAINT_TYPE_ID = "complaintTypeId";
    private static final String KEY_CUSTOMER_COMPLAINT_STATUS_NAME = "complaintStatusName";
    private static final String KEY_CUSTOMER_COMPLAINT_STATUS_ID = "complaintStatusId";
    //#endregion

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
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
        // Both helpers are built every time this handler is constructed, from the same context,
        // before any database is opened. Each handler instance therefore holds its own pair.
        spcl_tableCountDB = new SPCL_TableCountDB(context);
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
    }

	/**
	 * SQLiteOpenHelper calls this only when the database file is first created. An install whose
	 * database already exists never runs it again, so a table added here shows up only in newly
	 * created databases. Every statement uses IF NOT EXISTS, so running it against a database that
	 * already has a table of the same name leaves that table and its columns as they are.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

		// The version number is part of the literal text. Nothing here reads the helper's version,
		// so this line does not change when the schema changes.
		System.out.println("Create Database Version :- 90");

		// Ids in the lookup tables are stored as TEXT and compared as text. A join from
		// Projects.regionID to Regions.regionID therefore treats '07' and '7' as different values,
		// so both sides must be written in the same form. With no primary key, syncing the same
		// list twice appends a second copy of every row unless the table is emptied first.
		String CREATE_TABLE_REGION = "CREATE TABLE IF NOT EXISTS Regions(regionID TEXT, region_name TEXT,verticalID TEXT)";
		String CREATE_TABLE_PROJECT = "CREATE TABLE IF NOT EXISTS Projects(projectID TEXT, project_name TEXT, regionID TEXT)";
		String CREATE_TABLE_LOCATION = "CREATE TABLE IF NOT EXISTS Locations(locationID TEXT, location_name TEXT, projectID TEXT)";
		String CREATE_TABLE_OBSERVATION_TYPE = "CREATE TABLE IF NOT EXISTS ObservationTypes(module_name TEXT, observationTypeID TEXT, observationType_name TEXT, observation_DPName TEXT)";
		String CREATE_TABLE_CATEGORY = "CREATE TABLE IF NOT EXISTS Category(categoryID TEXT, category_name TEXT)";
		String CREATE_TABLE_ROOT_CAUSE = "CREATE TABLE IF NOT EXISTS RootCause(root_cause_ID TEXT, root_cause_name TEXT, root_cause_department TEXT, root_cause_FilterId TEXT)";
		String CREATE_TABLE_CORRECTIVE_ACTION = "CREATE TABLE IF NOT EXISTS CorrectiveActions(corrective_action_ID TEXT, corrective_action_name TEXT, corrective_action_department TEXT, corrective_action_filter_id TEXT)";
		String CREATE_TABLE_IMPACT = "CREATE TABLE IF NOT EXISTS Impact(impact_ID TEXT, impact_name TEXT)";
		String CREATE_TABLE_LIKELIHOOD = "CREATE TABLE IF NOT EXISTS Likelihood(likelihood_ID TEXT, likelihood_name TEXT)";
		String CREATE_TABLE_ACTION_BY = "CREATE TABLE IF NOT EXISTS ActionBy(actionBy_ID TEXT, actionBy_name TEXT, module_name TEXT)";
		String CREATE_TABLE_CONSTRUCTION_ACTIVITY = "CREATE TABLE IF NOT EXISTS ConstructionActivity(construction_activity_ID TEXT, construction_activity_name TEXT)";
		String CREATE_TABLE_HSE_OBSERVATION_DEFECTS = "CREATE TABLE IF NOT EXISTS HSEObservationDefects(HSEObservationDefects_ID TEXT, HSEObservationDefects_name TEXT)";
		String CREATE_TABLE_QUALITY_OBSERVATION_DEFECTS = "CREATE TABLE IF NOT EXISTS QualityObservationDefects(QualityObservationDefects_ID TEXT, QualityObservationDefects_name TEXT, QualityObservationDefects_FilterId TEXT)";
		String CREATE_TABLE_PICKLIST_ITEM_MAPPING_DTOs = "CREATE TABLE IF NOT EXISTS pickListMappingDTOs(PickListItemMappingId TEXT, PickListItemParentId TEXT, PickListItemChildId TEXT)";
		String CREATE_TABLE_DROPDOWN_MAPPING_DTOs = "CREATE TABLE IF NOT EXISTS dropdownMappingDtos(dropdownMappingDtos_KEY TEXT, dropdownMappingDtos_Value TEXT, dropdownMappingDtos_FilterId TEXT, dropdownMappingDtos_ParentPickListItemMappingId TEXT)";

		String CREATE_TABLE_REGION_FOR_INSPECTION = "CREATE TABLE IF NOT EXISTS region_for_inspection(region_key TEXT, region_value TEXT, region_filterID TEXT, region_ValueConstant TEXT)";

		String CREATE_TABLE_PROJECT_FOR_INSPECTION = "CREATE TABLE IF NOT EXISTS project_for_inspection(project_key TEXT, project_value TEXT, project_filterID TEXT, project_ValueConstant TEXT)";
		String CREATE_TABLE_INJURY_CASUSE = "CREATE TABLE IF NOT EXISTS InjuryCause(injury_cause_ID TEXT, injury_cause_name TEXT)";
		String CREATE_TABLE_DEPARTMENT = "CREATE TABLE IF NOT EXISTS Department(department_ID TEXT, department_name TEXT)";
		// This is the only lookup table with an INTEGER column. The selection flag is stored with
		// integer affinity, so writing the text '1' keeps the number 1.
		String CREATE_TABLE_Department_COMMON_SEARCH_UserAssignmentBase =
				"CREATE TABLE IF NOT EXISTS Department_COMMON_SEARCH_UserAssignmentBase (department_ID TEXT, department_name TEXT, is_Department_Selected INTEGER)";

		String CREATE_TABLE_INCIDENT_TYPE = "CREATE TABLE IF NOT EXISTS IncidentType(incident_type_ID TEXT, incident_type_name TEXT)";
		String CREATE_TABLE_REPORT_OF = "CREATE TABLE IF NOT EXISTS ReportOf(report_of_ID TEXT, report_of_name TEXT)";
		String CREATE_TABLE_CADRE = "CREATE TABLE IF NOT EXISTS Cadre(cadre_ID TEXT, cadre_name TEXT)";
		// The columns reuse the Cadre table's names, so queries against HandSkillTrainingType must
		// use cadre_ID and cadre_name.
		String CREATE_TABLE_HAND_SKILL_TRAINING_TYPE = "CREATE TABLE IF NOT EXISTS HandSkillTrainingType(cadre_ID TEXT, cadre_name TEXT)";
		String CREATE_TABLE_CHECKLIST_TYPE = "CREATE TABLE IF NOT EXISTS ChecklistType(module_name TEXT, checklist_Type_ID TEXT, checklist_Type_Name TEXT)";
		String CREATE_TABLE_CHECKLIST_NAM = "CREATE TABLE IF NOT EXISTS Checklist(Checklist_ID TEXT, Checklist_Name TEXT, checklist_Frequency_Name TEXT, Status TEXT, checklist_type_id TEXT, checklist_module_name TEXT)";
		// Every field is TEXT, including Age and the upload counts. Ordering or comparing them
		// without a CAST is lexical, so '10' sorts before '9' and '100' < '20' is true.
		String CREATE_TABLE_REPORTING = "CREATE TABLE IF NOT EXISTS Incident_Reporting(Function TEXT, Type TEXT, Level TEXT, Region TEXT, Project TEXT, Location TEXT, Location_Details TEXT, Report_Date TEXT, Incident_Date_And_Time TEXT, Incident_Details TEXT, Employee_Of TEXT, Contractor TEXT, Contractor_Code TEXT, Name_Of_Injured TEXT, Department TEXT, Age TEXT, Cader TEXT, Injured_Person_Is_Fit TEXT, Is_Person_Hospitalized TEXT, Present_Address TEXT, Phone TEXT, Nature_Of_Business TEXT, Attachment_Description TEXT, Uploaded_Images_Count TEXT, Uploaded_Files_Count TEXT, Report_Of TEXT, Cause_Of_Incident TEXT, Root_Cause TEXT, Corrective_Action TEXT, Incident_Cause TEXT, Status_After_First_Aid TEXT, Injured_Person TEXT, Detailed_Investigation TEXT, Type_Selected TEXT, Type_Selected_Other TEXT, HSE_Officer TEXT )";
		String CREATE_TABLE_BEST_PRACTICE_LEVEL = "CREATE TABLE IF NOT EXISTS BestPracticeLevel(best_practice_level_ID TEXT, best_practice_level_name TEXT)";
		String CREATE_TABLE_BEST_PRACTICE_STATUS = "CREATE TABLE IF NOT EXISTS BestPracticeStatus(best_practice_status_ID TEXT, best_practice_status_name TEXT)";
		String CREATE_TABLE_OBSERVATION_STATUS_MODEL = "CREATE TABLE IF NOT EXISTS ObservationStatusModel(observation_status_ID TEXT, observation_status_name TEXT)";
		String CREATE_TABLE_VENDOR = "CREATE TABLE IF NOT EXISTS Vendor(vendor_ID TEXT, vendor_name TEXT)";
		String CREATE_TABLE_ADDITIONAL_TAB = "CREATE TABLE IF NOT EXISTS AdditionalTab(checklist_ID TEXT, checklist_details TEXT, Status TEXT)";
		String CREATE_TABLE_COMPLAINT_TYPE = "CREATE TABLE IF NOT EXISTS complaintType(complaintTypeId TEXT, complaintTypeName TEXT)";
		String CREATE_TABLE_COMPLAINT_STATUS = "CREATE TABLE IF NOT EXISTS complaintStatus(complaintStatusId TEXT, complaintStatusName TEXT)";

		String CREATE_TABLE_WORK_PERMIT_TYPES = "CREATE TABLE IF NOT EXISTS WorkPermitTypes(work_permit_ID TEXT, work_permit_name TEXT)";

		String CREATE_TABLE_INSPECTIONS_TYPE = "CREATE TABLE IF NOT EXISTS InspectionsType(inspection_ID TEXT, inspection_name TEXT, inspection_frequency TEXT, department TEXT, inspection_by TEXT)";

		// primaryID is an INTEGER PRIMARY KEY, so it aliases SQLite's rowid and is assigned
		// automatically when an insert leaves it out. Without AUTOINCREMENT, the highest id can be
		// handed out again after the newest row is deleted. observationID and observation_id are
		// separate columns.
		String _CREATE_TABLE = "CREATE TABLE IF NOT EXISTS offline(primaryID INTEGER PRIMARY KEY, json_request TEXT, trsactionID TEXT, observationID TEXT, guid TEXT, attachment_description TEXT, attachment_path TEXT, url TEXT, request_type TEXT, mapping_id TEXT, observation_id TEXT)";

		// Key aliases the rowid, so it must hold an integer. A plain insert of a Key that already
		// exists fails with a constraint error, and a non-integer Key is rejected with a datatype
		// mismatch.
		String _CREATE_TABLE_BIRTHDAYS_ANNIVERSARY = "CREATE TABLE IF NOT EXISTS Birthday_Anni_Events(Key INTEGER PRIMARY KEY, Value TEXT )";

		// Same Key rules as Birthday_Anni_Events: integer only, one row per Key.
		String _CREATE_TABLE_BIRTHDAYS_ANNIVERSARY_YEAR_OCCURANCE = "CREATE TABLE IF NOT EXISTS Birthday_Anni_Occ(Key INTEGER PRIMARY KEY, Value TEXT )";

		// SQLite has no boolean storage class. BOOLEAN gives draft_checklist_record numeric
		// affinity, so a boolean written by Android's ContentValues is stored and read back as the
		// integer 0 or 1.
		String _CREATE_TABLE_DRAFTCHECKLIST = "CREATE TABLE IF NOT EXISTS DraftChecklist(draft_checklist_id INTEGER PRIMARY KEY, checklist_id TEXT, draft_checklist_name TEXT, draft_project_name TEXT, draft_region_name TEXT, draft_location_name TEXT, draft_date TEXT, draft_checklist_request TEXT, draft_checklist_record BOOLEAN, draft_checklist_mapping_id TEXT, draft_checklist_type TEXT)";


		String CREATE_TABLE_WORK_PERMIT_TYPE_DETAILS = "CREATE TABLE IF NOT EXISTS WorkPermitTypesDetails(work_permit_type_ID TEXT, work_permit_project_ID TEXT, work_permit_type_details TEXT)";

		String CREATE_TABLE_WORK_PERMIT_STATUS = "CREATE TABLE IF NOT EXISTS WorkPermitStatus(work_permit_status_id TEXT, work_permit_status_name TEXT)";

		String CREATE_TABLE_MATERIAL = "CREATE TABLE IF NOT EXISTS Material(material_ID TEXT, material_name TEXT)";

		String CREATE_TABLE_SWNPROJECTMANAGER = "CREATE TABLE IF NOT EXISTS SWNProjectManager(SWNProjectManager_ID TEXT, sWNProjectManager_project_ID TEXT, sWNProjectManager_name TEXT, department TEXT)";

		String CREATE_TABLE_SWNENGGSUPERVISOR = "CREATE TABLE IF NOT EXISTS SWNEnggSupervisor(sWNEnggSupervisor_ID TEXT, sWNEnggSupervisor_project_ID TEXT, sWNEnggSupervisor_name TEXT, department TEXT)";

		String CREATE_TABLE_INCIDENTPERSONDETAIL = "CREATE TABLE IF NOT EXISTS IncidentEmployee(employee_id TEXT, employee_name TEXT, employee_cadre TEXT, employee_age TEXT, employee_departmentID TEXT, employee_departmentName TEXT)";

		// draft_workpermit_record follows the same BOOLEAN rule as DraftChecklist, stored as 0 or
		// 1. draft_workpermit_id aliases the rowid.
		String DRAFT_WORKPERMIT_TABLE = "CREATE TABLE IF NOT EXISTS DraftWorkPermit(draft_workpermit_id INTEGER PRIMARY KEY, workpermit_type_id TEXT, draft_workpermit_type_name TEXT, draft_region_name TEXT, draft_project_name TEXT, draft_location_name TEXT, draft_workpermit_request TEXT, draft_workpermit_record BOOLEAN, draft_workpermit_mapping_id TEXT, draft_workpermit_issue_date TEXT)";

		// files_primaryID aliases the rowid and is assigned automatically when an insert leaves it
		// out.
		String _CREATE_FILES_TABLE = "CREATE TABLE IF NOT EXISTS files_offline(files_primaryID INTEGER PRIMARY KEY, files_json_request TEXT, files_guid TEXT, files_file_type TEXT, observations_guid TEXT, module_id TEXT, module_name TEXT, module_status TEXT)";

		// This definition comes first in the execution order, so its columns are the ones
		// ActionByMemberList actually has.
		String CREATE_TABLE_ACTION_BY_MEMBER_LIST = "CREATE TABLE IF NOT EXISTS ActionByMemberList(actionBy_member_ID TEXT, actionBy_member_name TEXT, module_name TEXT, cadre TEXT, emp_age TEXT, designation TEXT, mobile_no TEXT, email TEXT, key TEXT, project_name TEXT, dept_id TEXT, category TEXT, projectId TEXT, sequance_ID TEXT, department TEXT, status TEXT)";

		String _CREATE_TABLE_HST_ATTENDEE = "CREATE TABLE IF NOT EXISTS HST_ATTENDEE(attendee_user_id TEXT, attendee_employee_id TEXT, attendee_name TEXT, attendee_designation TEXT, attendee_cadre TEXT, attendee_project_id TEXT, attendee_project_name TEXT, attendee_departmentName TEXT, attendee_email TEXT, attendee_mobile_number TEXT, attendee_remark TEXT)";

		String CREATE_User_Group = "CREATE TABLE IF NOT EXISTS User_Group(Id TEXT,name TEXT,fiter_Id TEXT,con_name TEXT)";

		String CREATE_table_issue_priority = "CREATE TABLE IF NOT EXISTS action_issue_priority(key TEXT,value TEXT,val_con TEXT,afid TEXT)";


		String CREATE_table_issue_status = "CREATE TABLE IF NOT EXISTS issue_status_tb(key TEXT,value TEXT,filterId TEXT,valueconstant TEXT)";

		// Same table name as CREATE_TABLE_ACTION_BY_MEMBER_LIST, so the earlier schema is the one kept
		String ACTION_BY_MEMBER_LIST = "CREATE TABLE IF NOT EXISTS ActionByMemberList(DepartmentId TEXT, Designation TEXT, Cadre TEXT, Age TEXT, ProjectName TEXT, Department TEXT, Email TEXT, MobileNo TEXT, Status TEXT, SortSequence TEXT, SortOrderByFirstName TEXT)";

		String CREATE_TABLE_FUNCTION = "CREATE TABLE IF NOT EXISTS Functions(functionID TEXT, function_name TEXT)";

		String CREATE_TABLE_LEVELS = "CREATE TABLE IF NOT EXISTS Levels(levelID TEXT, level_name TEXT)";

		String CREATE_TABLE_LEVELS_BASE_ON_ASSIGNMENT = "CREATE TABLE IF NOT EXISTS LevelBasedOnAssignment(levelID TEXT, level_name TEXT)";

		String CREATE_TABLE_VERTICAL_BASE_ON_ASSIGNMENT = "CREATE TABLE IF NOT EXISTS VerticalBasedOnAssignment(verticalID TEXT, vertical_name TEXT)";

		String CREATE_TABLE_VERTICAL = "CREATE TABLE IF NOT EXISTS Verticals(verticalID TEXT, vertical_name TEXT)";
		String CREATE_TABLE_NATUREOFBUSINESS = "CREATE TABLE IF NOT EXISTS IncidentNatureOfBusiness(natureOfBusinessID TEXT, nature_of_business_name TEXT)";

		String CREATE_TABLE_STATUSAFTERFIRSTAID = "CREATE TABLE IF NOT EXISTS IncidentStatusAfterFirstAid(statusAfterFirstAidID TEXT, status_after_first_aid_name TEXT)";

		String CREATE_TABLE_INJUREDPERSONSTATUS = "CREATE TABLE IF NOT EXISTS IncidentInjuredPersonStatus(injuredPersonStatusID TEXT, injured_person_status_name TEXT)";

		String CREATE_TABLE_INCIDENTCONTRACTORLIST = "CREATE TABLE IF NOT EXISTS IncidentContractorList(incidentContractorID TEXT, incident_contractor_name TEXT, incident_contractor_sap_code TEXT,Status TEXT)";

		// The sort sequence is TEXT, so ORDER BY on it is lexical: '10' comes before '2'. Ordering
		// numerically needs CAST(... AS INTEGER).
		String CREATE_TABLE_DANGAROUS_OCCURANCE = "CREATE TABLE IF NOT EXISTS DangarousOccurance(dangarousOccuranceKey TEXT,dangarousOccurance_value TEXT,dangarousOccurance_filter_id TEXT,dangarousOccurance_sort_sequence TEXT,dangarousOccurance_value_constant TEXT)";

		String CREATE_TABLE_OCCUPATIONAL_DISEASES = "CREATE TABLE IF NOT EXISTS OccupationalDiseases(occupationalDiseasesKey TEXT,occupationalDiseases_value TEXT,occupationalDiseases_filter_id TEXT,occupationalDiseases_sort_sequence TEXT,occupationalDiseases_value_constant TEXT)";


		String CREATE_TABLE_INCIDENT_CAUSE = "CREATE TABLE IF NOT EXISTS IncidentCause(IncidentCauseKey TEXT,IncidentCause_value TEXT,IncidentCause_filter_id TEXT,IncidentCause_sort_sequence TEXT,IncidentCause_value_constant TEXT)";


		String CREATE_TABLE_DETAILED_INVESTIGATION = "CREATE TABLE IF NOT EXISTS DetailedInvestigation(DetailedInvestigationKey TEXT,DetailedInvestigation_value TEXT,DetailedInvestigation_id TEXT,DetailedInvestigation_sequence TEXT,DetailedInvestigation_constant TEXT)";

		String CREATE_TABLE_ATTACHMENT_DETAILS = "CREATE TABLE IF NOT EXISTS AttachmentDetails(attachmentId TEXT,attachmentdescription TEXT,attachmentFileName TEXT,attachmentFilePath TEXT)";


		String CREATE_TABLE_TEMPLATE_CATEGORY = "CREATE TABLE IF NOT EXISTS TemplateCategory(KEY_TEMPLATE_CATEGORY_KEY TEXT, KEY_TEMPLATE_CATEGORY_VALUE TEXT, KEY_TEMPLATE_CATEGORY_FILTER_ID TEXT, KEY_TEMPLATE_CATEGORY_SORT_SEQUENCE TEXT, KEY_TEMPLATE_CATEGORY_VALUE_CONSTANT TEXT)";



		// The same CREATE appears again as CREATE_TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINE.
		// Whichever runs first defines the table.
		String CREATE_TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION = "CREATE TABLE IF NOT EXISTS TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION(KEY_DEFINITION_TEMPLATE_ID TEXT, KEY_ADDITIONAL_CHECKLIST_WORKPERMIT_DEFINITION TEXT, KEY_ADDITIONAL_CHECKLIST_WORKPERMIT_STATUS TEXT)";


		// AUTOINCREMENT keeps ids strictly increasing and never reuses the id of a deleted row.
		// SQLite tracks the last id in its sqlite_sequence table.
		String CREATE_TABLE_NEW_CHECKLIST_RECORDS = "CREATE TABLE IF NOT EXISTS TABLE_NEW_CHECKLIST_WORK_PERMIT(KEY_AUTO_GENRATED INTEGER PRIMARY KEY AUTOINCREMENT,KEY_CHECKLIST_QUESTION TEXT, KEY_CHECKLIST_ANSWER TEXT, KEY_CREATED_BY TEXT,KEY_OTHERQUESTIONID TEXT,KEY_SUBMITIONID TEXT,KEY_ISACTIVE TEXT,KEY_ISEXISTING TEXT)";



		String CREATE_TABLE_ALL_TEMPLATES = "CREATE TABLE IF NOT EXISTS TABLE_ALL_TEMPLATES(KEY_ALL_TEMPLATE_ID TEXT, KEY_ALL_TEMPLATE_STATUS TEXT, KEY_ALL_TEMPLATE_NAME TEXT, KEY_ALL_TEMPLATE_FREQUENCY_NAME TEXT, KEY_ALL_TEMPLATE_FILTER_ID TEXT, KEY_ALL_TEMPLATE_FILTER_MODULE_NAME TEXT, KEY_TEMPLATE_CATEGORY_ID TEXT)";


		String CREATE_TABLE_TEMPLATE_SUBMISSION_STATUS_TYPE = "CREATE TABLE IF NOT EXISTS TemplateSubmissionStatus(KEY_TEMPLATE_SUBMISSION_STATUS_TYPE_KEY TEXT, KEY_TEMPLATE_SUBMISSION_STATUS_TYPE_VALUE TEXT, KEY_TEMPLATE_SUBMISSION_STATUS_TYPE_FILTER_ID TEXT, KEY_TEMPLATE_SUBMISSION_STATUS_TYPE_SORT_SEQUENCE TEXT, KEY_TEMPLATE_SUBMISSION_STATUS_TYPE_VALUE_CONSTANT TEXT)";



		String CREATE_TABLE_CHECKLIST_NAMES = "CREATE TABLE IF NOT EXISTS TemplateChecklistNames(KEY_CHECKLIST_NAMES TEXT, KEY_CEHCKLIST_CATEGORY_ID TEXT, KEY_CEHCKLIST_FILTER_ID TEXT, KEY_CEHCKLIST_VALUE TEXT, KEY_CEHCKLIST_VALUE_CONSTANT TEXT, KEY_CEHCKLIST_SORT_SEQUENCE TEXT)";



		String CREATE_TABLE_TEMPLATE_TYPE = "CREATE TABLE IF NOT EXISTS TemplateType(KEY_TEMPLATE_TYPE_KEY TEXT, KEY_TEMPLATE_TYPE_VALUE TEXT, KEY_TEMPLATE_TYPE_FILTER_ID TEXT, KEY_TEMPLATE_TYPE_SORT_SEQUENCE TEXT, KEY_TEMPLATE_TYPE_VALUE_CONSTANT TEXT)";


		String CREATE_TABLE_LEVELS_BASE_ON_ASSIGN = "CREATE TABLE IF NOT EXISTS TABLE_LEVELS_BASED_ON_ASSIGNMENT(KEY_LEVELS TEXT, KEY_LEVELS_VALUE TEXT)";


		String CREATE_TABLE_VERTICAL_BASE_ON_ASSIGN = "CREATE TABLE IF NOT EXISTS TABLE_VERTICALS_BASED_ON_ASSIGNMENT(KEY_VERTICALS TEXT, KEY_VERTICALS_VALUE TEXT)";


		String CREATE_TABLE_FUNCTIONS_BASE_ON_ASSIGN = "CREATE TABLE IF NOT EXISTS TABLE_FUNCTIONS_BASED_ON_ASSIGNMENT(KEY_FUNCTIONS TEXT, KEY_FUNCTIONS_VALUE TEXT)";


		// This creates TABLE_TEMPLATE_WORKPERMIT_NAMES, whatever the variable's name says.
		String CREATE_TABLE_NATURE_OF_BUSINESS_BASE_ON_ASSIGN = "CREATE TABLE IF NOT EXISTS TABLE_TEMPLATE_WORKPERMIT_NAMES(KEY_WORKPERMIT_NAMES TEXT, KEY_WORKPERMIT_CATEGORY_ID TEXT, KEY_WORKPERMIT_FILTER_ID TEXT, KEY_WORKPERMIT_VALUE TEXT, KEY_WORKPERMIT_VALUE_CONSTANT TEXT, KEY_WORKPERMIT_SORT_SEQUENCE TEXT)";


		// KEY_CHECKLIST_COLUMN_NAME is the auto-incrementing row key. Inserts should leave it out
		// so SQLite assigns it.
		String CREATE_TABLE_NEW_CHECKLIST_MEMBER_RECORDS = "CREATE TABLE IF NOT EXISTS TABLE_NEW_CHECKLIST_MEMBERS( KEY_CHECKLIST_COLUMN_NAME INTEGER PRIMARY KEY AUTOINCREMENT,KEY_CHECKLIST_MEMBER_NAME TEXT, KEY_CHECKLIST_MEMBER_EMAIL TEXT, KEY_CHECKLIST_MEMBER_TYPE TEXT, KEY_CHECKLIST_LOCATION TEXT, KEY_CHECKLIST_MEMBER_USER_ID TEXT,KEY_CHECKLIST_MEMBER_ISACTIVE TEXT,KEY_CHECKLIST_MEMBER_SUBMISSION_MEMBER_ID TEXT,KEY_CHECKLIST_MEMBER_EXISTING TEXT)";

		String CREATE_TABLE_SUBLOCATION_BASE_ON_ASSIGN = "CREATE TABLE IF NOT EXISTS TABLE_SUBLOCATION_BASED_ON_ASSIGNMENT(KEY_SUBLOCATION TEXT, KEY_SUBLOCATION_VALUE TEXT, KEY_SUBLOCATION_FILTER_ID TEXT)";


		String CREATE_TABLE_TEMPLATE_DETAILS = "CREATE TABLE IF NOT EXISTS TemplateDetails(KEY_TEMPLATE_ID TEXT, KEY_SUB_TYPE TEXT, KEY_FREQUENCY TEXT, KEY_PROCESS_NUMBER TEXT, KEY_ANNEXURE_NUMBER TEXT, KEY_WEIGHTAGE TEXT)";


		// The text is identical to CREATE_TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION.
		// Executed second, it changes nothing.
		String CREATE_TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINE = "CREATE TABLE IF NOT EXISTS TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION(KEY_DEFINITION_TEMPLATE_ID TEXT, KEY_ADDITIONAL_CHECKLIST_WORKPERMIT_DEFINITION TEXT, KEY_ADDITIONAL_CHECKLIST_WORKPERMIT_STATUS TEXT)";


		String CREATE_TABLE_NEW_CHECKLIST_FEILDS_DATA = "CREATE TABLE IF NOT EXISTS TABLE_NEW_CHECKLIST_FEILDS_DATA(KEY_CHECKLIST_FUNCTION TEXT, KEY_CHECKLIST_FUNCTION_ID TEXT, KEY_CHECKLIST_LEVEL TEXT, KEY_CHECKLIST_LEVEL_ID TEXT, KEY_CHECKLIST_VERTICAL TEXT, KEY_CHECKLIST_VERTICAL_ID TEXT, KEY_CHECKLIST_REGION TEXT, KEY_CHECKLIST_REGION_ID TEXT, KEY_CHECKLIST_PROJECT TEXT, KEY_CHECKLIST_PROJECT_ID TEXT, KEY_CHECKLIST_LOCATION TEXT, KEY_CHECKLIST_LOCATION_ID TEXT, KEY_CHECKLIST_LOCATION_DETAILS TEXT, KEY_CHECKLIST_TYPE TEXT, KEY_NEW_CHECKLIST_NAME TEXT, KEY_CHECKLIST_SUB_TYPE TEXT, KEY_CHECKLIST_ANNEXURE_NUMBER TEXT, KEY_CHECKLIST_FREQUENCY TEXT, KEY_CHECKLIST_PROCESS_NUMBER TEXT, KEY_CHECKLIST_WEIGTAGE TEXT, KEY_CHECKLIST_CAPTURE_DATE TEXT, KEY_CHECKLIST_NUMBER TEXT, KEY_CHECKLIST_FINAL_REMARKS TEXT)";


		// The ISFORALL flags are TEXT. A filter on them has to match the exact stored string
		// rather than a 0/1 number.
		String CREATE_TABLE_TEMPLATE_NAME = "CREATE TABLE IF NOT EXISTS TemplateName(KEY_TEMPLATE_NAME_KEY TEXT, KEY_TEMPLATE_NAME_VALUE TEXT, KEY_TEMPLATE_NAME_FILTER_ID TEXT, KEY_TEMPLATE_NAME_SORT_SEQUENCE TEXT, KEY_TEMPLATE_NAME_CATEGORY_ID TEXT,KEY_TEMPLATE_NAME_FUNCTION_ID TEXT,KEY_TEMPLATE_NAME_LEVEL_ID TEXT,KEY_TEMPLATE_NAME_VERTICAL_ID TEXT,KEY_TEMPLATE_NAME_REGION_ID TEXT,KEY_TEMPLATE_NAME_PROJECT_ID TEXT,KEY_TEMPLATE_NAME_ISFORALLVERTICAL TEXT,KEY_TEMPLATE_NAME_ISFORALLREGION TEXT,KEY_TEMPLATE_NAME_ISFORALLPROJECT TEXT)";


		String CREATE_TABLE_TEMPLATE_STATUS = "CREATE TABLE IF NOT EXISTS TemplateStatus(KEY_TEMPLATE_STATUS_KEY TEXT, KEY_TEMPLATE_STATUS_VALUE TEXT, KEY_TEMPLATE_STATUS_FILTER_ID TEXT, KEY_TEMPLATE_STATUS_SORT_SEQUENCE TEXT, KEY_TEMPLATE_STATUS_VALUE_CONSTANT TEXT)";

		// CHKWPFunction reuses TemplateSubmissionStatus's column names, so its queries use the
		// KEY_TEMPLATE_SUBMISSION_STATUS_TYPE_* names.
		String CREATE_TABLE_CHKWPFUNCTION = "CREATE TABLE IF NOT EXISTS CHKWPFunction(KEY_TEMPLATE_SUBMISSION_STATUS_TYPE_KEY TEXT, KEY_TEMPLATE_SUBMISSION_STATUS_TYPE_VALUE TEXT, KEY_TEMPLATE_SUBMISSION_STATUS_TYPE_FILTER_ID TEXT, KEY_TEMPLATE_SUBMISSION_STATUS_TYPE_SORT_SEQUENCE TEXT, KEY_TEMPLATE_SUBMISSION_STATUS_TYPE_VALUE_CONSTANT TEXT)";

		// UserGroups and the Meeting, point-status and priority tables that follow share the
		// KEY_TEMPLATE_STATUS_* column names. Their first column is KEY rather than
		// KEY_TEMPLATE_STATUS_KEY, so code written for TemplateStatus cannot be pointed at these
		// tables unchanged.
		String CREATE_TABLE_USERGROUPS = "CREATE TABLE IF NOT EXISTS UserGroups(KEY TEXT, KEY_TEMPLATE_STATUS_VALUE TEXT, KEY_TEMPLATE_STATUS_FILTER_ID TEXT, KEY_TEMPLATE_STATUS_SORT_SEQUENCE TEXT, KEY_TEMPLATE_STATUS_VALUE_CONSTANT TEXT)";

		String CREATE_TABLE_MEETING_TYPE = "CREATE TABLE IF NOT EXISTS MeetingType(KEY TEXT, KEY_TEMPLATE_STATUS_VALUE TEXT, KEY_TEMPLATE_STATUS_FILTER_ID TEXT, KEY_TEMPLATE_STATUS_SORT_SEQUENCE TEXT, KEY_TEMPLATE_STATUS_VALUE_CONSTANT TEXT)";

		String CREATE_TABLE_MEETING_SUBTYPE = "CREATE TABLE IF NOT EXISTS MeetingSubType(KEY TEXT, KEY_TEMPLATE_STATUS_VALUE TEXT, KEY_TEMPLATE_STATUS_FILTER_ID TEXT, KEY_TEMPLATE_STATUS_SORT_SEQUENCE TEXT, KEY_TEMPLATE_STATUS_VALUE_CONSTANT TEXT)";

		String CREATE_TABLE_MEETING_CATEGORY = "CREATE TABLE IF NOT EXISTS MeetingCategory(KEY TEXT, KEY_TEMPLATE_STATUS_VALUE TEXT, KEY_TEMPLATE_STATUS_FILTER_ID TEXT, KEY_TEMPLATE_STATUS_SORT_SEQUENCE TEXT, KEY_TEMPLATE_STATUS_VALUE_CONSTANT TEXT)";

		String CREATE_TABLE_MEETING_ROLES = "CREATE TABLE IF NOT EXISTS MeetingRoles(KEY TEXT, KEY_TEMPLATE_STATUS_VALUE TEXT, KEY_TEMPLATE_STATUS_FILTER_ID TEXT, KEY_TEMPLATE_STATUS_SORT_SEQUENCE TEXT, KEY_TEMPLATE_STATUS_VALUE_CONSTANT TEXT)";

		String CREATE_TABLE_MEETING_TYPE_INSPECTION_OBSERVATION_TYPE = "CREATE TABLE IF NOT EXISTS MeetingTypeInspectionObservationType(KEY TEXT, KEY_TEMPLATE_STATUS_VALUE TEXT, KEY_TEMPLATE_STATUS_FILTER_ID TEXT, KEY_TEMPLATE_STATUS_SORT_SEQUENCE TEXT, KEY_TEMPLATE_STATUS_VALUE_CONSTANT TEXT)";

		String CREATE_TABLE_ADD_MEETING_STATUS = "CREATE TABLE IF NOT EXISTS addMeetingStatus(KEY TEXT, KEY_TEMPLATE_STATUS_VALUE TEXT, KEY_TEMPLATE_STATUS_FILTER_ID TEXT, KEY_TEMPLATE_STATUS_SORT_SEQUENCE TEXT, KEY_TEMPLATE_STATUS_VALUE_CONSTANT TEXT)";

		String CREATE_TABLE_POINT_STATUS_LIST = "CREATE TABLE IF NOT EXISTS PointStatusList(KEY TEXT, KEY_TEMPLATE_STATUS_VALUE TEXT, KEY_TEMPLATE_STATUS_FILTER_ID TEXT, KEY_TEMPLATE_STATUS_SORT_SEQUENCE TEXT, KEY_TEMPLATE_STATUS_VALUE_CONSTANT TEXT)";

		String CREATE_TABLE_PRIORITY_LIST = "CREATE TABLE IF NOT EXISTS PriorityList(KEY TEXT, KEY_TEMPLATE_STATUS_VALUE TEXT, KEY_TEMPLATE_STATUS_FILTER_ID TEXT, KEY_TEMPLATE_STATUS_SORT_SEQUENCE TEXT, KEY_TEMPLATE_STATUS_VALUE_CONSTANT TEXT)";

		String CREATE_TABLE_NPRIORITY_BASE_ON_ASSIGNMENT = "CREATE TABLE IF NOT EXISTS TABLE_NPRIORITY_BASED_ON_ASSIGNMENT(KEY_NPRIORITY TEXT, KEY_NPRIORITY_VALUE TEXT, KEY_NPRIORITY_VALUE_CONSTANT TEXT, KEY_NPRIORITY_FILTER_ID TEXT)";

		// column_name is the auto-incrementing row key. IsNew is TEXT, so a filter on it must
		// match the stored string.
		String CREATE_TABLE_ADD_WITNESS_DETAILS = "CREATE TABLE IF NOT EXISTS AddWitnessDetails(column_name INTEGER PRIMARY KEY AUTOINCREMENT,witness_spectator_id TEXT,witness_name_id TEXT,witness_type TEXT,witness_name TEXT,witness_address TEXT,witness_phone_number TEXT,witness_employer TEXT,witness_occupation TEXT,IsNew TEXT)";


		// With no foreign keys, only one thing about this order matters: where two statements name
		// the same table, the first to run fixes that table's columns.
		db.execSQL(CREATE_TABLE_REGION);
		db.execSQL(CREATE_TABLE_PROJECT);
		db.execSQL(CREATE_TABLE_LOCATION);
		db.execSQL(CREATE_TABLE_OBSERVATION_TYPE);
		db.execSQL(CREATE_TABLE_CATEGORY);
		db.execSQL(CREATE_TABLE_ROOT_CAUSE);
		db.execSQL(CREATE_TABLE_CORRECTIVE_ACTION);
		db.execSQL(CREATE_TABLE_IMPACT);
		db.execSQL(CREATE_TABLE_LIKELIHOOD);
		db.execSQL(CREATE_TABLE_ACTION_BY);
		db.execSQL(CREATE_TABLE_CONSTRUCTION_ACTIVITY);
		db.execSQL(CREATE_TABLE_HSE_OBSERVATION_DEFECTS);
		db.execSQL(CREATE_TABLE_QUALITY_OBSERVATION_DEFECTS);
		db.execSQL(CREATE_TABLE_PICKLIST_ITEM_MAPPING_DTOs);
		db.execSQL(CREATE_TABLE_DROPDOWN_MAPPING_DTOs);
		db.execSQL(CREATE_TABLE_REGION_FOR_INSPECTION);
		db.execSQL(CREATE_TABLE_PROJECT_FOR_INSPECTION);
		db.execSQL(CREATE_TABLE_INJURY_CASUSE);
		db.execSQL(CREATE_TABLE_DEPARTMENT);
		db.execSQL(CREATE_TABLE_Department_COMMON_SEARCH_UserAssignmentBase);
		db.execSQL(CREATE_TABLE_INCIDENT_TYPE);
		db.execSQL(CREATE_TABLE_REPORT_OF);
		db.execSQL(CREATE_TABLE_CADRE);
		db.execSQL(CREATE_TABLE_HAND_SKILL_TRAINING_TYPE);
		db.execSQL(CREATE_TABLE_CHECKLIST_TYPE);
		db.execSQL(CREATE_TABLE_CHECKLIST_NAM);
		db.execSQL(CREATE_TABLE_REPORTING);
		db.execSQL(CREATE_TABLE_BEST_PRACTICE_LEVEL);
		db.execSQL(CREATE_TABLE_BEST_PRACTICE_STATUS);
		db.execSQL(CREATE_TABLE_OBSERVATION_STATUS_MODEL);
		db.execSQL(CREATE_TABLE_VENDOR);
		db.execSQL(CREATE_TABLE_ADDITIONAL_TAB);
		db.execSQL(CREATE_TABLE_COMPLAINT_TYPE);
		db.execSQL(CREATE_TABLE_COMPLAINT_STATUS);
		db.execSQL(CREATE_TABLE_WORK_PERMIT_TYPES);
		db.execSQL(CREATE_TABLE_INSPECTIONS_TYPE);
		db.execSQL(_CREATE_TABLE);
		db.execSQL(_CREATE_TABLE_BIRTHDAYS_ANNIVERSARY);
		db.execSQL(_CREATE_TABLE_BIRTHDAYS_ANNIVERSARY_YEAR_OCCURANCE);
		db.execSQL(_CREATE_TABLE_DRAFTCHECKLIST);
		db.execSQL(CREATE_TABLE_WORK_PERMIT_TYPE_DETAILS);
		db.execSQL(CREATE_TABLE_WORK_PERMIT_STATUS);
		db.execSQL(CREATE_TABLE_MATERIAL);
		db.execSQL(CREATE_TABLE_SWNPROJECTMANAGER);
		db.execSQL(CREATE_TABLE_SWNENGGSUPERVISOR);
		db.execSQL(CREATE_TABLE_INCIDENTPERSONDETAIL);
		db.execSQL(DRAFT_WORKPERMIT_TABLE);
		db.execSQL(_CREATE_FILES_TABLE);
		// This must keep running before ACTION_BY_MEMBER_LIST. Swapping the two would give
		// ActionByMemberList the second column set and break every query that uses the first one's
		// names.
		db.execSQL(CREATE_TABLE_ACTION_BY_MEMBER_LIST);
		db.execSQL(_CREATE_TABLE_HST_ATTENDEE);
		db.execSQL(CREATE_User_Group);
		db.execSQL(CREATE_table_issue_priority);
		db.execSQL(CREATE_table_issue_status);
		db.execSQL(ACTION_BY_MEMBER_LIST);
		db.execSQL(CREATE_TABLE_FUNCTION);
		db.execSQL(CREATE_TABLE_LEVELS);
		db.execSQL(CREATE_TABLE_LEVELS_BASE_ON_ASSIGNMENT);
		db.execSQL(CREATE_TABLE_VERTICAL_BASE_ON_ASSIGNMENT);
		db.execSQL(CREATE_TABLE_VERTICAL);
		db.execSQL(CREATE_TABLE_NATUREOFBUSINESS);
		db.execSQL(CREATE_TABLE_STATUSAFTERFIRSTAID);
		db.execSQL(CREATE_TABLE_INJUREDPERSONSTATUS);
		db.execSQL(CREATE_TABLE_INCIDENTCONTRACTORLIST);
		db.execSQL(CREATE_TABLE_DANGAROUS_OCCURANCE);
		db.execSQL(CREATE_TABLE_OCCUPATIONAL_DISEASES);
		db.execSQL(CREATE_TABLE_INCIDENT_CAUSE);
		db.execSQL(CREATE_TABLE_DETAILED_INVESTIGATION);
		db.execSQL(CREATE_TABLE_ATTACHMENT_DETAILS);
		db.execSQL(CREATE_TABLE_TEMPLATE_CATEGORY);
		// Identical to the statement run later for the same table, so either one running first
		// gives the same columns.
		db.execSQL(CREATE_TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION);
		db.execSQL(CREATE_TABLE_NEW_CHECKLIST_RECORDS);
		db.execSQL(CREATE_TABLE_ALL_TEMPLATES);
		db.execSQL(CREATE_TABLE_TEMPLATE_SUBMISSION_STATUS_TYPE);
		db.execSQL(CREATE_TABLE_CHECKLIST_NAMES);
		db.execSQL(CREATE_TABLE_TEMPLATE_TYPE);
		db.execSQL(CREATE_TABLE_LEVELS_BASE_ON_ASSIGN);
		db.execSQL(CREATE_TABLE_VERTICAL_BASE_ON_ASSIGN);
		db.execSQL(CREATE_TABLE_FUNCTIONS_BASE_ON_ASSIGN);
		db.execSQL(CREATE_TABLE_NATURE_OF_BUSINESS_BASE_ON_ASSIGN);
		db.execSQL(CREATE_TABLE_NEW_CHECKLIST_MEMBER_RECORDS);
		db.execSQL(CREATE_TABLE_SUBLOCATION_BASE_ON_ASSIGN);
		db.execSQL(CREATE_TABLE_TEMPLATE_DETAILS);
		db.execSQL(CREATE_TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINE);
		db.execSQL(CREATE_TABLE_NEW_CHECKLIST_FEILDS_DATA);
		db.execSQL(CREATE_TABLE_TEMPLATE_NAME);
		db.execSQL(CREATE_TABLE_TEMPLATE_STATUS);
		db.execSQL(CREATE_TABLE_CHKWPFUNCTION);
		db.execSQL(CREATE_TABLE_USERGROUPS);
		db.execSQL(CREATE_TABLE_MEETING_TYPE);
		db.execSQL(CREATE_TABLE_MEETING_SUBTYPE);
		db.execSQL(CREATE_TABLE_MEETING_CATEGORY);
		db.execSQL(CREATE_TABLE_MEETING_ROLES);
		db.execSQL(CREATE_TABLE_MEETING_TYPE_INSPECTION_OBSERVATION_TYPE);
		db.execSQL(CREATE_TABLE_ADD_MEETING_STATUS);
		db.execSQL(CREATE_TABLE_POINT_STATUS_LIST);
		db.execSQL(CREATE_TABLE_PRIORITY_LIST);
		db.execSQL(CREATE_TABLE_NPRIORITY_BASE_ON_ASSIGNMENT);
		db.execSQL(CREATE_TABLE_ADD_WITNESS_DETAILS);

		String para="PRAGMA journal_mode=OFF";
		db.rawQuery(para,null);
	}
	

    /**
     * Used by the add methods to record how many rows they have inserted into each table, keyed by
     * table name.
     */

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // No schema change is applied here, so raising the database version only prints this line
        // and leaves the existing tables and rows as they are.
        System.out.println("Update Database Version :- 90");
    }

    /**************************************************** HST ATTENDEE TABLE ********************************************************/

    public void addHSTAttendee(List<HST_EmployeeDetailsModel> listVehicle) {

        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            // One ContentValues is reused for every row. This only works because each pass puts
            // every key again. A key put only for some rows would carry its value over from the
            // row before.
            ContentValues values = new ContentValues();
            for (HST_EmployeeDetailsModel task : listVehicle) {

                values.put("attendee_user_id", task.getAttendeeUserID());
                values.put("attendee_employee_id", task.getAttendeeEmployeeID());
                values.put("attendee_name", task.getAttendeeName());
                values.put("attendee_designation", task.getAttendeeDesignation());
                values.put("attendee_cadre", task.getAttendeeCadre());
                values.put("attendee_project_id", task.getAttendeeProjectId());
                values.put("attendee_project_name", task.getAttendeeProjectName());
                values.put("attendee_departmentName", task.getAttendeeDepartmentName());

                values.put("attendee_email", task.getAttendeeEmail());
                values.put("attendee_mobile_number", task.getAttendeeMobilNumber());
                values.put("attendee_remark", task.getAttendeeRemark());

                // insert reports a failed row by returning -1 rather than throwing, so one bad row
                // does not stop the batch. Only an exception reaching the finally block skips
                // setTransactionSuccessful and rolls back every row.
                db.insert("HST_ATTENDEE", null, values);
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Builds attendee models from the ActionByMemberList table, not from HST_ATTENDEE. The user ID
     * comes from "key", the department name from "module_name", and no remark is set. Each
     * getColumnIndex returns -1 for a missing column, and getString(-1) then throws.
     */
    public List<HST_EmployeeDetailsModel> getAllHSTAttendee() {

        List<HST_EmployeeDetailsModel> employeeList = new ArrayList<HST_EmployeeDetailsModel>();
        Map<String, String> employeHashMap = new HashMap<String, String>();

        String selectQuery = "SELECT  * FROM ActionByMemberList";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                HST_EmployeeDetailsModel HST_EmployeeDetailsModel = new HST_EmployeeDetailsModel();

                HST_EmployeeDetailsModel.setAttendeeUserID(cursor.getString(cursor.getColumnIndex("key")));
                HST_EmployeeDetailsModel.setAttendeeEmployeeID(cursor.getString(cursor.getColumnIndex("actionBy_member_ID")));
                HST_EmployeeDetailsModel.setAttendeeName(cursor.getString(cursor.getColumnIndex("actionBy_member_name")));
                HST_EmployeeDetailsModel.setAttendeeDesignation(cursor.getString(cursor.getColumnIndex("designation")));
                HST_EmployeeDetailsModel.setAttendeeCadre(cursor.getString(cursor.getColumnIndex("cadre")));
                HST_EmployeeDetailsModel.setAttendeeProjectId(cursor.getString(cursor.getColumnIndex("projectId")));

                HST_EmployeeDetailsModel.setAttendeeProjectName(cursor.getString(cursor.getColumnIndex("project_name")));
                HST_EmployeeDetailsModel.setAttendeeDepartmentName(cursor.getString(cursor.getColumnIndex("module_name")));
                HST_EmployeeDetailsModel.setAttendeeEmail(cursor.getString(cursor.getColumnIndex("email")));
                HST_EmployeeDetailsModel.setAttendeeMobilNumber(cursor.getString(cursor.getColumnIndex("mobile_no")));
                HST_EmployeeDetailsModel.setCategory(cursor.getString(cursor.getColumnIndex("category")));

                employeeList.add(HST_EmployeeDetailsModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return employeeList;
    }

    /**************************************************** INCIDENT EMPLOYEE TABLE ********************************************************/

    public void addIncidentEmployee(List<IncidentEmployeeDetail> listVehicle) {

        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            for (IncidentEmployeeDetail task : listVehicle) {

                values.put("employee_id", task.getEmployeeID());
                values.put("employee_name", task.getEmployeeName());
                values.put("employee_cadre", task.getEmployeeCadre());
                values.put("employee_age", task.getEmployeeAge());
                values.put("employee_departmentID", task.getEmployeeDepartmentID());
                values.put("employee_departmentName", task.getEmployeeDepartmentName());

                db.insert("IncidentEmployee", null, values);
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Maps ActionByMemberList rows to incident employees: ID from "key", department name from
     * "module_name". The database is closed afterwards, and the next getReadableDatabase or
     * getWritableDatabase call opens it again.
     */
    public List<IncidentEmployeeDetail> getAllIncidentEmployee() {

        List<IncidentEmployeeDetail> listIncidentEmployee = new ArrayList<IncidentEmployeeDetail>();
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "SELECT  * FROM ActionByMemberList";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                IncidentEmployeeDetail incidentEmployeeDetail = new IncidentEmployeeDetail();

                incidentEmployeeDetail.setEmployeeID(cursor.getString(cursor.getColumnIndex("key")));
                incidentEmployeeDetail.setEmployeeName(cursor.getString(cursor.getColumnIndex("actionBy_member_name")));
                incidentEmployeeDetail.setEmployeeCadre(cursor.getString(cursor.getColumnIndex("cadre")));
                incidentEmployeeDetail.setEmployeeAge(cursor.getString(cursor.getColumnIndex("emp_age")));
                incidentEmployeeDetail.setEmployeeDepartmentID(cursor.getString(cursor.getColumnIndex("dept_id")));
                incidentEmployeeDetail.setEmployeeDepartmentName(cursor.getString(cursor.getColumnIndex("module_name")));

                listIncidentEmployee.add(incidentEmployeeDetail);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return listIncidentEmployee;
    }

    /**************************************************** CHECKLIST TYPE TABLE ********************************************************/

    public void addChecklistTypes(List<SD_Checklist_Type_Model> list)//list contains the module wise checklist type
    {
        // Running 1-based row number. For a list of 3, update_LocalCount is called with 1, 2 and
        // 3, so the last call matches the list size. An empty list makes no call and commits an
        // empty transaction.
        int count = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {

            ContentValues values = new ContentValues();
            for (SD_Checklist_Type_Model m : list) {
                count++;
                values.put("module_name", m.getModuleName());
                values.put("checklist_Type_ID", m.getChecklistTypeID());
                values.put("checklist_Type_Name", m.getChecklistTypeName());

                db.insert("ChecklistType", null, values);
                // Called inside this transaction for every row, not once at the end.
                spcl_tableCountDB.update_LocalCount("ChecklistType", count);
            }

            db.setTransactionSuccessful();

        } finally {
            db.endTransaction();
        }
    }

    /**
     * Columns are read by position, so the ChecklistType columns must stay in the order
     * module_name, checklist_Type_ID, checklist_Type_Name.
     */
    public List<SD_Checklist_Type_Model> getAllChecklistType(String module_name) {
        List<SD_Checklist_Type_Model> checklistTypeList = new ArrayList<SD_Checklist_Type_Model>();
        String selectQuery = "SELECT  * FROM ChecklistType WHERE module_name=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{module_name});
        if (cursor != null && cursor.moveToFirst()) {
            do {
                SD_Checklist_Type_Model checklistType = new SD_Checklist_Type_Model();
                checklistType.setModuleName(cursor.getString(0));
                // The parse and re-concatenation normalise the ID, so "007" becomes "7". A null or
                // non-numeric ID throws NumberFormatException and ends the whole read.
                checklistType.setChecklistTypeID(Integer.parseInt(cursor.getString(1)) + "");
                checklistType.setChecklistTypeName(cursor.getString(2));
                checklistTypeList.add(checklistType);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return checklistTypeList;
    }

    /**************************************************** CHECKLIST TABLE ********************************************************/

    public void addChecklist(List<SD_Checklist_Name_Model> listCheckList) {

        int count = 0;

        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {

            ContentValues values = new ContentValues();
            for (SD_Checklist_Name_Model task : listCheckList) {
                count++;
                values.put("Checklist_ID", task.getChecklistNameID());
                values.put("Checklist_Name", task.getChecklistName());
                values.put("checklist_Frequency_Name", task.getChecklistFrequencyName());

                values.put("checklist_type_id", task.getChecklistTypeID());
                values.put("checklist_module_name", task.getChecklistModuleName());

                // Every inserted checklist starts as "Initiate". The read methods below treat any
                // status except "Done" as open.
                values.put("Status", "Initiate");

                db.insert("Checklist", null, values);
                spcl_tableCountDB.update_LocalCount("Checklist", count);

                // Runs in the same transaction as the insert, so it is rolled back with the batch.
                db.execSQL("UPDATE Checklist SET Status = 'Initiate' WHERE Checklist_ID = ?",
                        new Object[]{task.getChecklistNameID()});
            }

            db.setTransactionSuccessful();

        } finally {
            db.endTransaction();
        }
    }


    /**************************************************** INCIDENT REPORTING********************************************************/

    public void addIncidentReport(List<IncidentReportingCreateRequestForOfflineData> listIncidentReport) {

        int count = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();

            for (IncidentReportingCreateRequestForOfflineData task : listIncidentReport) {

                count++;

                values.put("Function", task.getStringFunction());
                values.put("Type", task.getStringType());
                values.put("Level", task.getStringLevel());
                values.put("Region", task.getStringRegion());
                values.put("Project", task.getStringProject());
                values.put("Location", task.getStringLocation());
                values.put("Location_Details", task.getStringLocationDetails());
                values.put("Report_Date", task.getStringReportDate());
                values.put("Incident_Date_And_Time", task.getStringIncidentDateAndTime());
                values.put("Incident_Details", task.getStringIncidentDetails());
                values.put("Employee_Of", task.getStringEmployeeOf());
                values.put("Contractor", task.getStringContractor());
                values.put("Contractor_Code", task.getStringContractorCode());
                values.put("Name_Of_Injured", task.getStringNameOfInjured());
                values.put("Department", task.getStringDepartment());
                values.put("Age", task.getStringAge());
                // The column is spelled "Cader" and must match the Incident_Reporting table as
                // written. The value comes from getStringCadre.
                values.put("Cader", task.getStringCadre());
                values.put("Injured_Person_Is_Fit", task.getStringInjuredPersonIsFit());
                values.put("Is_Person_Hospitalized", task.getStringIsPersonHospitalized());
                values.put("Present_Address", task.getStringPresentAddress());
                values.put("Phone", task.getStringPhone());
                values.put("Nature_Of_Business", task.getStringNatureOfBusiness());
                values.put("Attachment_Description", task.getStringAttachmentDescription());
                values.put("Uploaded_Images_Count", task.getStringUploadedImagesCount());
                values.put("Uploaded_Files_Count", task.getStringUploadedFilesCount());
                values.put("Report_Of", task.getStringReportOf());
                values.put("Cause_Of_Incident", task.getStringCauseOfIncident());
                values.put("Root_Cause", task.getStringRootCause());
                values.put("Corrective_Action", task.getStringCorrectiveAction());
                values.put("Incident_Cause", task.getStringIncidentCause());
                values.put("Status_After_First_Aid", task.getStringStatusAfterFirstAid());
                values.put("Injured_Person", task.getStringInjuredPerson());
                values.put("Detailed_Investigation", task.getStringDetailedInvestigation());
                values.put("Type_Selected", task.getStringTypeSelected());
                values.put("Type_Selected_Other", task.getStringTypeSelectedOther());
                values.put("HSE_Officer", task.getStringHSEOfficer());

                // The count recorded for Incident_Reporting is the row number within this call
                // only, not a total of the rows already stored.
                db.insert("Incident_Reporting", null, values);
                spcl_tableCountDB.update_LocalCount("Incident_Reporting", count);

            }

            db.setTransactionSuccessful();

        } finally {
            db.endTransaction();
        }
    }


    //for checklist update status
    public boolean update(String statuss, String id, String module_name) {

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("UPDATE Checklist SET Status = ? WHERE Checklist_ID = ? AND checklist_module_name = ?",
                new Object[]{statuss, id, module_name});
        return true;
    }

    /**
     * Visits every checklist not marked "Done". Constants.notdone ends up holding the first column
     * of the last such row. With no open rows it keeps its earlier value. The result is always
     * true.
     */
    public boolean find() {

        SQLiteDatabase database = this.getWritableDatabase();

        // In SQL, NULL != 'Done' is not true, so rows with a NULL Status are left out along with
        // the "Done" rows.
        String selectQuery = "SELECT * FROM Checklist WHERE Status != 'Done'";
        Cursor cursor = database.rawQuery(selectQuery, null);

        if (cursor != null) {
            cursor.moveToFirst();

            while (cursor.isAfterLast() == false) {

                Log.d(cursor.getString(0), "NOTDONE_VALUE");

                System.out.println("cursor.getString(0)  "+cursor.getString(0));
                Constants.notdone = cursor.getString(0);

                cursor.moveToNext();

            }
            cursor.close();
        }

        return true;

    }

    /**
     * Returns every open checklist across all modules. Columns are read by position 0 to 5, with
     * the status at index 3, so these indices depend on the Checklist column order.
     */
    public List<SD_Checklist_Name_Model> getAllChecklists() {
        List<SD_Checklist_Name_Model> checklistList = new ArrayList<SD_Checklist_Name_Model>();
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT  * FROM Checklist WHERE Status != 'Done'";

        Cursor cursor = db.rawQuery(selectQuery, null);
        if (db != null && db.isOpen() && cursor != null) {

            if (cursor.moveToFirst()) {
                do {
                    SD_Checklist_Name_Model checklist = new SD_Checklist_Name_Model();
                    checklist.setChecklistNameID(Integer.parseInt(cursor.getString(0)) + "");
                    checklist.setChecklistName(cursor.getString(1));
                    checklist.setChecklistFrequencyName(cursor.getString(2));
                    checklist.setChecklistStatus(cursor.getString(3));
                    checklist.setChecklistTypeID(cursor.getString(4));
                    checklist.setChecklistModuleName(cursor.getString(5));
                    checklistList.add(checklist);
                } while (cursor.moveToNext());
            }

            cursor.close();
        }
        return checklistList;
    }

    /**
     * Returns checklists of one type and module whatever their status, including "Done" ones. Only
     * the ID, name, frequency and type columns (0 to 2 and 4) are read, by position.
     */
    public List<SD_Checklist_Name_Model> getAllChecklists(String checklistTypeID, String module_name) {
        List<SD_Checklist_Name_Model> checklistList = new ArrayList<SD_Checklist_Name_Model>();
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT * FROM Checklist WHERE checklist_type_id=? AND checklist_module_name=?";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{checklistTypeID, module_name});

        if (cursor != null) {

            if (cursor.moveToFirst()) {
                do {
                    SD_Checklist_Name_Model checklist = new SD_Checklist_Name_Model();
                    // The same ID normalisation as above applies. A non-numeric Checklist_ID
                    // throws here.
                    checklist.setChecklistNameID(Integer.parseInt(cursor.getString(0)) + "");
                    checklist.setChecklistName(cursor.getString(1));
                    checklist.setChecklistFrequencyName(cursor.getString(2));
                    checklist.setChecklistTypeID(cursor.getString(4));
                    checklistList.add(checklist);
                } while (cursor.moveToNext());
            }

            cursor.close();
        }
        return checklistList;
    }

    /****************************************************TRAINING TYPE TABLE********************************************************/

    public void addTrainingType(List<HST_TrainingTypesModel> list) {

        int count = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {

            ContentValues values = new ContentValues();
            for (HST_TrainingTypesModel m : list) {
                count++;
                // Training types are written into the cadre_ID and cadre_name columns of
                // HandSkillTrainingType. Any rename has to match those column names.
                values.put("cadre_ID", m.getTrainingTypeID());
                values.put("cadre_name", m.getTrainingTypeName());
                db.insert("HandSkillTrainingType", null, values);
                spcl_tableCountDB.update_LocalCount("HandSkillTrainingType", count);
            }

            db.setTransactionSuccessful();

        } finally {
            db.endTransaction();
        }
    }

    public List<HST_TrainingTypesModel> getAllTrainingType() {
        List<HST_TrainingTypesModel> trainingTypeList = new ArrayList<HST_TrainingTypesModel>();
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT  * FROM HandSkillTrainingType";

        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                HST_TrainingTypesModel vehicle = new HST_TrainingTypesModel();
                // Reads by position: column 0 is parsed as an integer ID and column 1 is the name.
                vehicle.setTrainingTypeID(Integer.parseInt(cursor.getString(0)) + "");
                vehicle.setTrainingTypeName(cursor.getString(1));
                trainingTypeList.add(vehicle);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return trainingTypeList;
    }


    /**************************************************** CADRE TABLE ********************************************************/

    public void addCadre(List<CadreModel> listCadre) {

        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            for (CadreModel task : listCadre) {
                // Cadre inserts do not update the local count, unlike the other master lists.
                values.put("cadre_ID", task.getCadreID());//cadre ID
                values.put("cadre_name", task.getCadreName());//cadre name

                db.insert("Cadre", null, values);
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public List<CadreModel> getAllCadre() {

        List<CadreModel> listCadre = new ArrayList<CadreModel>();
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "SELECT  * FROM Cadre";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                CadreModel cadreModel = new CadreModel();
                // The same parse rule as the other ID reads applies: a non-numeric cadre_ID throws
                // and no list is returned.
                cadreModel.setCadreID(Integer.parseInt(cursor.getString(0)) + "");
                cadreModel.setCadreName(cursor.getString(1));

                listCadre.add(cadreModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return listCadre;
    }


    /**************************************************** INJURY CAUSE TABLE ********************************************************/

    public void addInjuryCause(List<CauseOfInjuryModel> listCauseOfInjury) {

        int count = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            for (CauseOfInjuryModel task : listCauseOfInjury) {
                count++;
                values.put("injury_cause_ID", task.getCauseOfInjuryID());//injury ID
                values.put("injury_cause_name", task.getCauseOfInjuryName());//injury name

                db.insert("InjuryCause", null, values);
                spcl_tableCountDB.update_LocalCount("InjuryCause", count);
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public List<CauseOfInjuryModel> getAllInjuryCause() {
        List<CauseOfInjuryModel> listCuaseOfInjury = new ArrayList<CauseOfInjuryModel>();
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "SELECT  * FROM InjuryCause";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                CauseOfInjuryModel causeOfInjuryModel = new CauseOfInjuryModel();
                causeOfInjuryModel.setCauseOfInjuryID(Integer.parseInt(cursor.getString(0)) + "");
                causeOfInjuryModel.setCauseOfInjuryName(cursor.getString(1));

                listCuaseOfInjury.add(causeOfInjuryModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return listCuaseOfInjury;
    }


    /**************************************************** DEPARTMENT TABLE ********************************************************/

    public void addDepartment(List<DepartmentModel> lstDepartment) {

        int count = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            for (DepartmentModel task : lstDepartment) {
                count++;
                values.put("department_ID", task.getDepartmentID());//department ID
                values.put("department_name", task.getDepartmentName());//department name

                db.insert("Department", null, values);
                spcl_tableCountDB.update_LocalCount("Department", count);
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /************************************************* DEPARTMENT USER ASSIGNMENT BASE TABLE *****************************************************/

    public void addDepartment_UserAssignMentBase(List<DepartmentModel> lstDepartment) {

        int count = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            for (DepartmentModel task : lstDepartment) {
                count++;
                values.put("department_ID", task.getDepartmentID());//department ID
                values.put("department_name", task.getDepartmentName());//department name
                // The boolean is stored as 1 or 0. The reader treats only exactly 1 as selected.
                values.put("is_Department_Selected", task.isDepartmentSelected() ? 1 : 0);//is department selected


                db.insert("Department_COMMON_SEARCH_UserAssignmentBase", null, values);
                spcl_tableCountDB.update_LocalCount("Department_COMMON_SEARCH_UserAssignmentBase", count);

            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public List<DepartmentModel> getAllDepartment() {
        List<DepartmentModel> lstDepartment = new ArrayList<DepartmentModel>();
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "SELECT  * FROM Department";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                DepartmentModel departmentModel = new DepartmentModel();
                departmentModel.setDepartmentID(Integer.parseInt(cursor.getString(0)) + "");
                departmentModel.setDepartmentName(cursor.getString(1));

                lstDepartment.add(departmentModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return lstDepartment;
    }

    /**
     * Reads columns by name, so unlike getAllDepartment this one does not depend on column order.
     */
    public ArrayList<DepartmentModel> getAllDepartment_UserAssignMentBase() {
        ArrayList<DepartmentModel> lstDepartment_selectedUserBase = new ArrayList<DepartmentModel>();
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "SELECT  * FROM Department_COMMON_SEARCH_UserAssignmentBase";
        Cursor cursor = db.rawQuery(selectQuery, null);
        // Column names are logged before the null check on the cursor below.
        String[] columnName = cursor.getColumnNames();
        for(String name:columnName){
            Log.d("Column Name",name);
        }
        if (cursor != null && cursor.moveToFirst()) {
            do {
                DepartmentModel departmentModel = new DepartmentModel();
                departmentModel.setDepartmentID(cursor.getString(cursor.getColumnIndex("department_ID")));
                departmentModel.setDepartmentName(cursor.getString(cursor.getColumnIndex("department_name")));
                // A 0, a NULL or any value other than 1 reads back as not selected.
                departmentModel.setDepartmentSelected(cursor.getInt(cursor.getColumnIndex("is_Department_Selected")) == 1);

                lstDepartment_selectedUserBase.add(departmentModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return lstDepartment_selectedUserBase;
    }


    /**
     * All rows go in one transaction, so a thrown exception leaves none of them stored. The other
     * add methods follow the same shape.
     */
    public void addIncidentType(final List<IncidentReportingTypesModel> incidentTypes) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            int recCount=0;
            // One ContentValues instance is reused for every row. Each put overwrites the same
            // keys, so every column must be put on every pass, or an earlier row's value carries
            // over.
            ContentValues values = new ContentValues();
            for (IncidentReportingTypesModel incidentType : incidentTypes) {
                recCount++;
                values.put("incident_type_ID", incidentType.getTypeID());
                values.put("incident_type_name", incidentType.getTypeName());
                // A row that fails to insert makes insert return -1 without throwing. The
                // remaining rows are still committed.
                db.insert("IncidentType", null, values);
                // The running count (1, 2, 3, and so on) is reported per row, before the commit.
                // Counts are therefore already passed on even if the transaction later rolls back.
                spcl_tableCountDB.update_LocalCount("IncidentType",recCount);
            }
            // This is reached only when every row was processed without an exception. Otherwise
            // endTransaction rolls back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * An empty table yields an empty list, not null.
     */
    public List<IncidentReportingTypesModel> getAllIncidentType() {

        List<IncidentReportingTypesModel> incidentTypes = new ArrayList<IncidentReportingTypesModel>();
        String selectQuery = "SELECT  * FROM IncidentType";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                IncidentReportingTypesModel incidentType = new IncidentReportingTypesModel();
                // Column 0 must hold integer text. The value round-trips through parseInt, so
                // "007" becomes "7", and null or non-numeric text throws NumberFormatException.
                incidentType.setTypeID("" + Integer.parseInt(cursor.getString(0)));
                incidentType.setTypeName(cursor.getString(1));
                incidentTypes.add(incidentType);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return incidentTypes;
    }

    public void addIncidentReportOf(final List<ReportOfModel> reportOfs) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            int recCount=0;
            ContentValues values = new ContentValues();
            for (ReportOfModel reportOf : reportOfs) {
                recCount++;
                values.put("report_of_ID", reportOf.getReportOfID());
                values.put("report_of_name", reportOf.getReportOfName());
                // Inserting Row
                db.insert("ReportOf", null, values);
                spcl_tableCountDB.update_LocalCount("ReportOf",recCount);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close(); // Closing database connection
        }
    }

    /**
     * This reads every ReportOf row. Column 0 must be integer text, as in getAllIncidentType.
     */
    public List<ReportOfModel> getAllReportOf() {
        List<ReportOfModel> reportOfs = new ArrayList<ReportOfModel>();
        String selectQuery = "SELECT  * FROM ReportOf";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // Loop through all rows and add to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                ReportOfModel reportOf = new ReportOfModel();
                reportOf.setReportOfID("" + Integer.parseInt(cursor.getString(0)));
                reportOf.setReportOfName(cursor.getString(1));
                reportOfs.add(reportOf);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return reportOfs;
    }

    //*********   Region  ************//


    public void addRegions(final List<RegionDetail> regions) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            int recCount=0;
            ContentValues values = new ContentValues();
            // This prints the incoming list size before any insert, so it shows what was received,
            // not what was stored.
            System.out.println("Total Regions"+regions.size());
            for (RegionDetail region : regions) {
                recCount++;
                values.put("regionID", region.getRegionID());
                values.put("region_name", region.getRegionName());
                values.put("verticalID", region.getVerticalID());
                db.insert("Regions", null, values);
                spcl_tableCountDB.update_LocalCount("Regions",recCount);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close(); // Closing database connection
        }
    }

    //*********   Project  ************//

    public void addProjects(final List<ProjectDetail> projects) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            int recCount=0;
            ContentValues values = new ContentValues();

            for (ProjectDetail project : projects) {
                recCount++;
                values.put("projectID", project.getProjectID());
                values.put("project_name", project.getProjectName());
                values.put("regionID", project.getRegionID());
                db.insert("Projects", null, values);
                spcl_tableCountDB.update_LocalCount("Projects",recCount);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close(); // Closing database connection
        }
    }

    //*********   Location  ************//


    public void addLocations(final List<SD_LocationDetails> locations) {
        // Progress is reported at rows 10, 310, 610 and so on, because mark advances by 300 after
        // each hit, and then once more with the full total. With 700 rows the reports are 10, 310,
        // 610, then 700.
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        int recCount=0;
        int mark=10;
        try {
            ContentValues values = new ContentValues();

            for (SD_LocationDetails location : locations) {
                recCount++;
                values.put("locationID", location.getLocationID());
                // Each name is trimmed before storage. A null name throws here, which skips
                // setTransactionSuccessful, so every row of this call is rolled back.
                values.put("location_name", location.getLocationName().trim().toString());
                values.put("projectID", location.getProjectID());
                db.insert("Locations", null, values);
                if(recCount==mark) {
                    spcl_tableCountDB.update_LocalCount("Locations", recCount);
                    mark=mark+300;
                }
            }
            db.setTransactionSuccessful();

        } finally {
            db.endTransaction();
            db.close(); // Closing database connection
        }
        // This sits outside the finally block, so it runs only after a successful commit. It
        // reports the exact total, which the mark schedule usually skips over.
        spcl_tableCountDB.update_LocalCount("Locations",recCount);
    }

    //*********   Observation  ************//


    public void addObservationTypes(final List<ObservationDetail> observations) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        int recCount=0;
        try {
            ContentValues values = new ContentValues();

            for (ObservationDetail obsType : observations) {
                recCount++;
                values.put("module_name", obsType.getModuleName());
                values.put("observationTypeID", obsType.getObservationId());
                values.put("observationType_name", obsType.getObservationName());
                values.put("observation_DPName", obsType.getObservationDisplayName());
                db.insert("ObservationTypes", null, values);
                spcl_tableCountDB.update_LocalCount("ObservationTypes",recCount);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close(); // Closing database connection
        }
    }

    /**
     * Positions 0, 1 and 2 assume the table's column order is module_name, observationTypeID,
     * observationType_name. SELECT * returns columns in table order, so reordering the schema
     * breaks this mapping.
     */
    public List<ObservationDetail> getAllObservationTypes(String ModuleName) {

        List<ObservationDetail> observationTypes = new ArrayList<ObservationDetail>();
        String selectQuery = "SELECT  * FROM ObservationTypes WHERE module_name=?";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{ModuleName});

        if (cursor != null && cursor.moveToFirst()) {
            do {
                ObservationDetail observationType = new ObservationDetail();
                observationType.setModuleName(cursor.getString(0));
                observationType.setObservationId("" + Integer.parseInt(cursor.getString(1)));
                observationType.setObservationName(cursor.getString(2));
                // The display name is looked up by column name, so its position in the table does
                // not matter.
                observationType.setObservationDisplayName(cursor.getString(cursor.getColumnIndex("observation_DPName")));
                observationTypes.add(observationType);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return observationTypes;
    }

    /**
     * This returns the display name for a type name within a module. If several rows match, the
     * last one read wins, and "" is returned when none match.
     */
    public String getAllObservationType(String ModuleName, String obsName) {

        List<ObservationDetail> observationTypes = new ArrayList<ObservationDetail>();
        String selectQuery = "SELECT  * FROM ObservationTypes WHERE module_name=? and observationType_name=?";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ModuleName), String.valueOf(obsName)});
         String obs_name="";
        if (cursor != null && cursor.moveToFirst()) {
            do {
                obs_name=cursor.getString(cursor.getColumnIndex("observation_DPName"));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return obs_name;
    }

    /**
     * This is the reverse of getAllObservationType. It maps a display name back to its type name,
     * returns the last match, and returns "" when nothing matches.
     */
    public String getAllObservationCon(String ModuleName, String obsdisplayName) {

        List<ObservationDetail> observationTypes = new ArrayList<ObservationDetail>();
        String selectQuery = "SELECT  * FROM ObservationTypes WHERE module_name=? and observation_DPName=?";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ModuleName), String.valueOf(obsdisplayName)});

        String obs_name="";
        if (cursor != null && cursor.moveToFirst()) {
            do {
                obs_name=cursor.getString(cursor.getColumnIndex("observationType_name"));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return obs_name;
    }


    /**
     * This reads the same rows as getAllObservationTypes but fills ObservationTypeModel, which has
     * different setter names. The column order rule is the same.
     */
    public List<ObservationTypeModel> getAllModuleObservationTypes(String ModuleName) {

        List<ObservationTypeModel> observationTypes = new ArrayList<ObservationTypeModel>();
        String selectQuery = "SELECT  * FROM ObservationTypes WHERE module_name=?";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{ModuleName});

        if (cursor != null && cursor.moveToFirst()) {
            do {
                ObservationTypeModel observationType = new ObservationTypeModel();
                observationType.setModuleName(cursor.getString(0));
                observationType.setTypeID("" + Integer.parseInt(cursor.getString(1)));
                observationType.setTypeName(cursor.getString(2));
                observationType.setDisplayName(cursor.getString(cursor.getColumnIndex("observation_DPName")));
                observationTypes.add(observationType);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return observationTypes;
    }

    //*********   Category  ************//

    public void addCategory(final List<CategoryDetail> categories) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        int recCount=0;
        try {
            // Create a new map of values, where column names are the keys
            ContentValues values = new ContentValues();
            for (CategoryDetail category : categories) {
                recCount++;
                values.put("categoryID", category.getCategoryID());
                values.put("category_name", category.getCategoryName());
                db.insert("Category", null, values);
                spcl_tableCountDB.update_LocalCount("Category",recCount);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close(); // Closing database connection
        }
    }

    //*********   Root Cause  ************//

    public void addRootCause(final List<RootCauseDetails> rootCauses) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        int recCount=0;
        try {
            // Create a new map of values, where column names are the keys
            ContentValues values = new ContentValues();
            for (RootCauseDetails rootCause : rootCauses) {
                recCount++;
                values.put("root_cause_ID", rootCause.getRootCauseID());
                values.put("root_cause_name", rootCause.getRootCauseName());
                values.put("root_cause_department", rootCause.getDepartment());
                // The filter ID is stored alongside the department, but getAllRootCauses filters
                // by department only.
                values.put("root_cause_FilterId", rootCause.getKEY_ROOT_CAUSE_FILTERID());
                db.insert("RootCause", null, values);
                spcl_tableCountDB.update_LocalCount("RootCause",recCount);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close(); // Closing database connection
        }
    }


    /**
     * Only rows whose department equals the argument are returned. Only the ID and name are
     * copied, while the department and filter columns are ignored.
     */
    public List<RootCauseDetails> getAllRootCauses(String department) {
        List<RootCauseDetails> rootCauses = new ArrayList<RootCauseDetails>();
        String selectQuery = "SELECT  * FROM RootCause WHERE root_cause_department=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{department});
        // Loop through all rows and add to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                RootCauseDetails rootCause = new RootCauseDetails();
                rootCause.setRootCauseID(Integer.parseInt(cursor.getString(0)) + "");
                rootCause.setRootCauseName(cursor.getString(1));
                rootCauses.add(rootCause);
            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return rootCauses;
    }


    //*********   Impact  ************//

    public void addImpact(final List<ImpactDetail> impacts) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            // Create a new map of values, where column names are the keys
            ContentValues values = new ContentValues();
                for (ImpactDetail impact : impacts) {
                    values.put("impact_ID", impact.getImpactID());
                    values.put("impact_name", impact.getImpactName());
                    // Inserting Row
                    db.insert("Impact", null, values);
                }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close(); // Closing database connection
        }
    }

    public List<ImpactDetail> getAllImpacts() {
        List<ImpactDetail> impacts = new ArrayList<ImpactDetail>();
        String selectQuery = "SELECT  * FROM Impact";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // Loop through all rows and add to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                ImpactDetail impact = new ImpactDetail();
                impact.setImpactID("" + Integer.parseInt(cursor.getString(0)));
                impact.setImpactName(cursor.getString(1));
                impacts.add(impact);
            } while (cursor.moveToNext());
        }
        return impacts;
    }


    //*********   Likelihood  ************//

    public void addLikelihood(final List<LikelihoodDetail> likelihoods) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        int recCount=0;
        try {
            // Create a new map of values, where column names are the keys
            ContentValues values = new ContentValues();
            for (LikelihoodDetail likelihood : likelihoods) {
                recCount++;
                values.put("likelihood_ID", likelihood.getLikelihoodID());
                values.put("likelihood_name", likelihood.getLikelihoodName());
                db.insert("Likelihood", null, values);
                spcl_tableCountDB.update_LocalCount("Likelihood",recCount);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close(); // Closing database connection
        }
    }

    public List<LikelihoodDetail> getAllLikelihoods() {
        List<LikelihoodDetail> likelihoods = new ArrayList<LikelihoodDetail>();
        String selectQuery = "SELECT  * FROM Likelihood";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // Loop through all rows and add to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                LikelihoodDetail likelihood = new LikelihoodDetail();
                likelihood.setLikelihoodID("" + Integer.parseInt(cursor.getString(0)));
                likelihood.setLikelihoodName(cursor.getString(1));
                likelihoods.add(likelihood);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return likelihoods;
    }
    //*********   ActionBy  ************//
    public void addActionBy(final List<ActionByDetail> actionBys) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        int recCount=0;
        try {
            // Create a new map of values, where column names are the keys
            ContentValues values = new ContentValues();
            for (ActionByDetail actionBy : actionBys) {
                recCount++;
                values.put("actionBy_ID", actionBy.getActionByID());
                values.put("actionBy_name", actionBy.getActionByName());
                // The module name is stored per row. getAllActionBys() reads only the ID and name,
                // so this column is not copied back there.
                values.put("module_name",actionBy.getModuleName());
                db.insert("ActionBy", null, values);
                // This is true at most once per call. Once recCount is set to 600 it only grows,
                // so it cannot equal 100 again.
                if(100==recCount){
                    spcl_tableCountDB.update_LocalCount("ActionBy",recCount);
                    recCount=600;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close(); // Closing database connection
        }
        // This runs only when the transaction block finished without an exception. It adds 500 to
        // whatever recCount holds at that point, including the 600 jump if it happened.
        recCount=recCount+500;
        spcl_tableCountDB.update_LocalCount("ActionBy",recCount);
    }

    public List<ActionByDetail> getAllActionBys() {
        List<ActionByDetail> actionBys = new ArrayList<ActionByDetail>();
        String selectQuery = "SELECT  * FROM ActionBy";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // Loop through all rows and add to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                ActionByDetail actionBy = new ActionByDetail();
                actionBy.setActionByID("" + Integer.parseInt(cursor.getString(0)));
                actionBy.setActionByName(cursor.getString(1));
                actionBys.add(actionBy);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return actionBys;
    }


    /**
     * This reads ActionByMemberList, not ActionBy, and finds columns by name. The "key" column
     * must hold integer text or parseInt throws.
     */
    public List<ActionByDetail> getAllActionBys(String value) {
        List<ActionByDetail> actionBys = new ArrayList<ActionByDetail>();
        String selectQuery = "SELECT  * FROM ActionByMemberList";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // Loop through all rows and add to list

        if (cursor != null && cursor.moveToFirst()) {
            do {
                ActionByDetail actionBy = new ActionByDetail();
                actionBy.setActionByID("" + Integer.parseInt(cursor.getString(cursor.getColumnIndex("key"))));
                actionBy.setActionByName(cursor.getString(cursor.getColumnIndex("actionBy_member_name")));
                actionBy.setCategory(cursor.getString(cursor.getColumnIndex("category")));
                actionBys.add(actionBy);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return actionBys;
    }

    //*********  Corrective Actions  ************//

    public void addCorrectiveActions(final List<CorrectiveActionDetail> correctiveActions) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        int recCount=0;
        try {
            // Create a new map of values, where column names are the keys
            ContentValues values = new ContentValues();
            for (CorrectiveActionDetail correctiveAction : correctiveActions) {
                recCount++;
                values.put("corrective_action_ID", correctiveAction.getCorrectiveActionID());
                values.put("corrective_action_name", correctiveAction.getCorrectiveActionName());
                values.put("corrective_action_department", correctiveAction.getDepartment());
                // This filter ID is the column that getQualityCorrectiveActions matches against.
                values.put("corrective_action_filter_id", correctiveAction.getFilterId());
                db.insert("CorrectiveActions", null, values);
                spcl_tableCountDB.update_LocalCount("CorrectiveActions",recCount);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close(); // Closing database connection
        }
    }

    /**
     * This filters on department. Compare getQualityCorrectiveActions, which filters the same
     * table on corrective_action_filter_id.
     */
    public List<CorrectiveActionDetail> getAllCorrectiveActions(String department) {
        List<CorrectiveActionDetail> correctiveActions = new ArrayList<CorrectiveActionDetail>();
        String selectQuery = "SELECT  * FROM CorrectiveActions WHERE corrective_action_department=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{department});
        // Loop through all rows and add to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                CorrectiveActionDetail correctiveAction = new CorrectiveActionDetail();
                correctiveAction.setCorrectiveActionID("" + Integer.parseInt(cursor.getString(0)));
                correctiveAction.setCorrectiveActionName(cursor.getString(1));
                correctiveActions.add(correctiveAction);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return correctiveActions;
    }

    /**
     * This matches corrective_action_filter_id exactly as text through the bound argument.
     */
    public List<CorrectiveActionDetail> getQualityCorrectiveActions(String filterId) {
        List<CorrectiveActionDetail> correctiveActions = new ArrayList<CorrectiveActionDetail>();
        String selectQuery = "SELECT  * FROM CorrectiveActions WHERE corrective_action_filter_id=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{filterId});
        // Loop through all rows and add to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                CorrectiveActionDetail correctiveAction = new CorrectiveActionDetail();
                correctiveAction.setCorrectiveActionID("" + Integer.parseInt(cursor.getString(0)));
                correctiveAction.setCorrectiveActionName(cursor.getString(1));
                correctiveActions.add(correctiveAction);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return correctiveActions;
    }

    /**
     * This returns every corrective action regardless of department or filter ID, copying only the
     * ID and name.
     */
    public List<CorrectiveActionDetail> getAllCorrectiveActions() {
        List<CorrectiveActionDetail> correctiveActions = new ArrayList<CorrectiveActionDetail>();
        String selectQuery = "SELECT  * FROM CorrectiveActions";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // Loop through all rows and add to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                CorrectiveActionDetail correctiveAction = new CorrectiveActionDetail();
                correctiveAction.setCorrectiveActionID("" + Integer.parseInt(cursor.getString(0)));
                correctiveAction.setCorrectiveActionName(cursor.getString(1));
                correctiveActions.add(correctiveAction);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return correctiveActions;
    }

    //*********   QD_CC_ConstructionActivity  ************//

    public void addConstructionActivity(final List<QD_CC_ConstructionActivityModel> constructionActivities) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        int recCount=0;
        try {
            ContentValues values = new ContentValues();
            for (QD_CC_ConstructionActivityModel constructionActivity : constructionActivities) {
                recCount++;
                values.put("construction_activity_ID", constructionActivity.getConstructionActivityID());
                values.put("construction_activity_name", constructionActivity.getConstructionActivityName());
                db.insert("ConstructionActivity", null, values);
                spcl_tableCountDB.update_LocalCount("ConstructionActivity",recCount);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close(); // Closing database connection
        }
    }


    public void addHSEObservationDefects(List<QD_CC_HSEObservationDefectsModel> hseObservationDefectsModel_list) {
        SQLiteDatabase db = this.getWritableDatabase();

        db.beginTransaction();
        try {
            // One ContentValues is reused for every row. Each pass overwrites the same keys, so
            // nothing from an earlier row carries over. A column put only for some rows would keep
            // the previous row's value.
            ContentValues values = new ContentValues();
            int HSEOBSERVATIONDEFECT_Table_count = 0;
            for (QD_CC_HSEObservationDefectsModel hseObservationDefectsModel : hseObservationDefectsModel_list) {
                HSEOBSERVATIONDEFECT_Table_count++;
                values.put("HSEObservationDefects_ID", hseObservationDefectsModel.getHSEOBSERVATIONDEFECTID());
                values.put("HSEObservationDefects_name", hseObservationDefectsModel.getHSEOBSERVATIONDEFECTName());

                // Inserting Row
                db.insert("HSEObservationDefects", null, values);
                // The count passed is the number of rows handled so far in this call, not the
                // table total. Three models give calls with 1, 2 and 3. It still rises when insert
                // returns -1 for a row that failed. spcl_tableCountDB must be set before any add
                // method runs.
                spcl_tableCountDB.update_LocalCount("HSEObservationDefects", HSEOBSERVATIONDEFECT_Table_count);
            }
            // Only reached when no exception left the loop. Otherwise endTransaction rolls back
            // every insert of this call together.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // The connection is closed after each batch, so the next call opens it again.
            db.close(); // Closing database connection
        }

    }

    public void addQUALITYObservationDefects(List<QD_CC_QualityObservationDefectsModel> qualityObservationDefectsModel_list) {
        SQLiteDatabase db = this.getWritableDatabase();

        db.beginTransaction();
        try {
            // The same reused ContentValues rule applies. The filter id stored here is what
            // getDefectAsPerConstructionActivity matches on.
            ContentValues values = new ContentValues();
            int QUALITYOBSERVATIONDEFECT_Table_count = 0;
            for (QD_CC_QualityObservationDefectsModel qualityObservationDefectsModel : qualityObservationDefectsModel_list) {
                QUALITYOBSERVATIONDEFECT_Table_count++;
                values.put("QualityObservationDefects_ID", qualityObservationDefectsModel.getQUALITYOBSERVATIONDEFECTID());
                values.put("QualityObservationDefects_name", qualityObservationDefectsModel.getQUALITYOBSERVATIONDEFECTName());
                values.put("QualityObservationDefects_FilterId", qualityObservationDefectsModel.getKEY_QUALITY_OBSERVATIONDEFECTS_FILTERID());

                // Inserting Row
                db.insert("QualityObservationDefects", null, values);
                spcl_tableCountDB.update_LocalCount("QualityObservationDefects", QUALITYOBSERVATIONDEFECT_Table_count);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close(); // Closing database connection
        }
    }

    public void addpickListMappingDTOs(List<pickListMappingDTOsModel> pickListMappingDTOsModel_list) {
        SQLiteDatabase db = this.getWritableDatabase();

        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            // The counter climbs 1, 2, 3... for this batch only and is reported under the
            // pickListMappingDTOs table.
            int QUALITYOBSERVATIONDEFECT_Table_count = 0;
            for (pickListMappingDTOsModel pickListmodel : pickListMappingDTOsModel_list) {
                QUALITYOBSERVATIONDEFECT_Table_count++;

                values.put("PickListItemMappingId", pickListmodel.getPickListItemMappingId());
                values.put("PickListItemParentId", pickListmodel.getPickListItemParentId());
                values.put("PickListItemChildId", pickListmodel.getPickListItemChildId());

                // Inserting Row
                db.insert("pickListMappingDTOs", null, values);
                spcl_tableCountDB.update_LocalCount("pickListMappingDTOs", QUALITYOBSERVATIONDEFECT_Table_count);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close(); // Closing database connection
        }
    }

    public void adddropdownMappingDtos(List<dropdownMappingDtosModel> dropdownMappingDtosModel_list) {
        SQLiteDatabase db = this.getWritableDatabase();

        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            // Per-batch running count, reported under the dropdownMappingDtos table.
            int QUALITYOBSERVATIONDEFECT_Table_count = 0;
            for (dropdownMappingDtosModel dropdownmodel : dropdownMappingDtosModel_list) {
                QUALITYOBSERVATIONDEFECT_Table_count++;

                values.put("dropdownMappingDtos_KEY", dropdownmodel.getKey());
                values.put("dropdownMappingDtos_Value", dropdownmodel.getValue());
                values.put("dropdownMappingDtos_FilterId", dropdownmodel.getFilterId());
                // getRootCause_PICKLIST_DefectID matches on this column to find the entries under
                // a pick-list mapping id.
                values.put("dropdownMappingDtos_ParentPickListItemMappingId", dropdownmodel.getParentPickListItemMappingId());

                // Inserting Row
                db.insert("dropdownMappingDtos", null, values);
                spcl_tableCountDB.update_LocalCount("dropdownMappingDtos", QUALITYOBSERVATIONDEFECT_Table_count);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close(); // Closing database connection
        }
    }


    public void addregion(List<RegionDetail1> regionDetails1_list) {
        SQLiteDatabase db = this.getWritableDatabase();

        db.beginTransaction();
        try {
            // The condition holds for any list, so the table is always emptied first. An empty
            // list leaves it with no rows. The delete is inside the transaction, so an exception
            // before commit brings the old rows back.
            if (!regionDetails1_list.isEmpty() || regionDetails1_list.isEmpty()) {

                // Deleting all rows
                db.delete("region_for_inspection", null, null);
            }

            // The same values object is reused; all four keys are overwritten on every row.
            ContentValues values = new ContentValues();
            for (RegionDetail1 regionDetails1 : regionDetails1_list) {
                values.put("region_key", regionDetails1.getKey());
                values.put("region_value", regionDetails1.getValue());
                values.put("region_filterID", regionDetails1.getFilterId());
                values.put("region_ValueConstant", regionDetails1.getValueConstant());

                DatabaseUtils.queryNumEntries(db, "region_for_inspection");
                // Inserting Row
                db.insert("region_for_inspection", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close(); // Closing database connection
        }
    }

    public void addproject(List<ProjectDetail1> projectDetails_list) {
        SQLiteDatabase db = this.getWritableDatabase();

        db.beginTransaction();
        try {
            // As in addregion, the table is always emptied first, and an empty list leaves it
            // empty.
            if (!projectDetails_list.isEmpty() || projectDetails_list.isEmpty()) {

                // Deleting all rows
                db.delete("project_for_inspection", null, null);
            }

            ContentValues values = new ContentValues();
            for (ProjectDetail1 projectDetail1 : projectDetails_list) {
                values.put("project_key", projectDetail1.getKey());
                values.put("project_value", projectDetail1.getValue());
                values.put("project_filterID", projectDetail1.getFilterId());
                values.put("project_ValueConstant", projectDetail1.getValueConstant());

                DatabaseUtils.queryNumEntries(db, "project_for_inspection");
                // Inserting Row
                db.insert("project_for_inspection", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close(); // Closing database connection
        }
    }

    public List<QD_CC_ConstructionActivityModel> getAllConstructionActivity() {
        List<QD_CC_ConstructionActivityModel> constructionActivityModel_list = new ArrayList<QD_CC_ConstructionActivityModel>();
        // Select All Query
        String selectQuery = "SELECT  * FROM ConstructionActivity";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                QD_CC_ConstructionActivityModel constructionActivityModel = new QD_CC_ConstructionActivityModel();
                // The id is parsed and turned back into text, so "007" becomes "7". Null,
                // non-numeric or out-of-int-range values throw NumberFormatException. The other
                // parsed ids below behave the same way.
                constructionActivityModel.setConstructionActivityID("" + Integer.parseInt(cursor.getString(0)));
                constructionActivityModel.setConstructionActivityName(cursor.getString(1));
                constructionActivityModel_list.add(constructionActivityModel);
            } while (cursor.moveToNext());

        }

        cursor.close();
        return constructionActivityModel_list;
    }


    public String getConstructionActivitybyid(String activityId) {
        List<QD_CC_ConstructionActivityModel> constructionActivityModel_list = new ArrayList<QD_CC_ConstructionActivityModel>();

        String activityName = null;

        String selectQuery = "SELECT  * FROM ConstructionActivity where construction_activity_ID =?";

        SQLiteDatabase db = this.getReadableDatabase();
        // String.valueOf turns a null activityId into the text "null", which is then bound as the
        // parameter.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(activityId)});

        // keeps the name from the last matching row
        if (cursor != null && cursor.moveToFirst()) {
            do {
                // Column 1 is the activity name.
                activityName = cursor.getString(1);
            } while (cursor.moveToNext());

        }
        cursor.close();
        // Null when no row matches.
        return activityName;
    }

    public List<QD_CC_ConstructionActivityModel> getConstructionActivity() {
        List<QD_CC_ConstructionActivityModel> constructionActivityModel_list = new ArrayList<QD_CC_ConstructionActivityModel>();
        // Select All Query
        String selectQuery = "SELECT  * FROM ConstructionActivity";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                QD_CC_ConstructionActivityModel constructionActivityModel = new QD_CC_ConstructionActivityModel();
                // Unlike getAllConstructionActivity, the id is kept as stored and not parsed, so
                // "007" stays "007".
                constructionActivityModel.setConstructionActivityID(cursor.getString(0));
                constructionActivityModel.setConstructionActivityName(cursor.getString(1));
                constructionActivityModel_list.add(constructionActivityModel);
            } while (cursor.moveToNext());

        }

        cursor.close();
        // SQLiteOpenHelper hands out one cached database object, so this close also affects any
        // caller still holding it. Readers that skip db.close() leave it open.
        db.close();
        return constructionActivityModel_list;
    }

    public List<CategoryDetail> getAllCategory() {
        List<CategoryDetail> categoryDetailList = new ArrayList<CategoryDetail>();
        // Select All Query
        String selectQuery = "SELECT  * FROM Category";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                CategoryDetail categoryDetail = new CategoryDetail();
                categoryDetail.setCategoryID("" + Integer.parseInt(cursor.getString(0)));
                categoryDetail.setCategoryName(cursor.getString(1));
                categoryDetailList.add(categoryDetail);
            } while (cursor.moveToNext());

        }

        cursor.close();
        return categoryDetailList;
    }

    public List<ProjectDetail> getAllProjectDetails() {
        List<ProjectDetail> project_list = new ArrayList<ProjectDetail>();
        // Select All Query
        String selectQuery = "SELECT  * FROM Projects";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                ProjectDetail project = new ProjectDetail();
                // Reads by position: SELECT * must give id, name and regionID in that order.
                // Reordering the Projects columns changes what lands in each field.
                project.setProjectID("" + Integer.parseInt(cursor.getString(0)));
                project.setProjectName(cursor.getString(1));
                project.setRegionID(cursor.getString(2));
                // Projects from this method are marked selected. The regionID overload and
                // getAllProjectDetails_withArray mark them unselected.
                project.setProjectSelected(true);
                project_list.add(project);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return project_list;
    }

    public List<ProjectDetail> getAllProjectDetails_RegionWise(String[] regionID) {
        List<ProjectDetail> project_list = new ArrayList<ProjectDetail>();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor;
        // Results are appended region by region in array order. A region id given twice adds its
        // projects twice. An empty array returns an empty list.
        for (int i = 0; i < regionID.length; i++) {
            String selectQuery = "SELECT  * FROM Projects WHERE regionID = ?";


            cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(regionID[i])});

            // looping through all rows and adding to list
            if (cursor != null && !cursor.isClosed()) {
                if (cursor.moveToFirst()) {
                    do {
                        ProjectDetail project = new ProjectDetail();
                        project.setProjectID("" + Integer.parseInt(cursor.getString(0)));
                        project.setProjectName(cursor.getString(1));
                        project.setRegionID(cursor.getString(2));
                        // Marked selected, as in getAllProjectDetails().
                        project.setProjectSelected(true);
                        project_list.add(project);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        }
        db.close();
        return project_list;
    }

    public List<ProjectDetail> getAllProjectDetails(String regionID) {
        List<ProjectDetail> project_list = new ArrayList<ProjectDetail>();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT  * FROM Projects WHERE regionID=?", new String[]{regionID});

        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                ProjectDetail project = new ProjectDetail();
                project.setProjectID("" + Integer.parseInt(cursor.getString(0)));
                project.setProjectName(cursor.getString(1));
                project.setRegionID(cursor.getString(2));
                // Marked unselected, unlike getAllProjectDetails().
                project.setProjectSelected(false);
                project_list.add(project);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return project_list;
    }

    public List<ProjectDetail> getAllProjectDetails_withArray(String[] regionID) {
        List<ProjectDetail> project_list = new ArrayList<ProjectDetail>();

        SQLiteDatabase db = this.getReadableDatabase();
        // Same result as getAllProjectDetails_RegionWise except that projects are unselected and
        // each region id is logged at debug level.
        for (int i = 0; i < regionID.length; i++) {
            Log.d("ArrayStringValues: ", regionID[i]);
            String selectQuery = "SELECT  * FROM Projects WHERE regionID= ?";

            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(regionID[i])});

            // looping through all rows and adding to list
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ProjectDetail project = new ProjectDetail();
                    project.setProjectID("" + Integer.parseInt(cursor.getString(0)));
                    project.setProjectName(cursor.getString(1));
                    project.setRegionID(cursor.getString(2));
                    project.setProjectSelected(false);
                    project_list.add(project);
                } while (cursor.moveToNext());
            }

            cursor.close();
        }
        db.close();
        return project_list;
    }


    public List<DefectDetails> getAllQUALITYDefectDetails() {
        List<DefectDetails> defectDetailsList = new ArrayList<DefectDetails>();

        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery;
        Cursor cursor;


        // Reads every quality defect regardless of its filter id.
        selectQuery = "SELECT  * FROM QualityObservationDefects";
        cursor = db.rawQuery(selectQuery, null);


        if (cursor != null && cursor.moveToFirst()) {
            do {

                DefectDetails defectDetails = new DefectDetails();
                defectDetails.setQualityObservationDefects_ID("" + Integer.parseInt(cursor.getString(0)));
                defectDetails.setQualityObservationDefects_name(cursor.getString(1));
                defectDetailsList.add(defectDetails);

            } while (cursor.moveToNext());

        }

        cursor.close();
        return defectDetailsList;
    }

    public List<DefectDetails> getDefectAsPerConstructionActivity(String activityId) {
        List<DefectDetails> defectDetailsList = new ArrayList<DefectDetails>();

        SQLiteDatabase db = this.getReadableDatabase();
        // Matches the filter column filled by addQUALITYObservationDefects. Only id and name are
        // read back.
        Cursor cursor = db.rawQuery("SELECT  * FROM  QualityObservationDefects WHERE  QualityObservationDefects_FilterId=?", new String[]{activityId});

        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                DefectDetails defectDetails = new DefectDetails();
                defectDetails.setQualityObservationDefects_ID("" + Integer.parseInt(cursor.getString(0)));
                defectDetails.setQualityObservationDefects_name(cursor.getString(1));
                defectDetailsList.add(defectDetails);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return defectDetailsList;
    }

    public List<DefectDetails> getDefectAsPer_PICKLIST_ConstructionActivity(String activityId) {
        List<DefectDetails> defectDetailsList = new ArrayList<DefectDetails>();

        SQLiteDatabase db = this.getReadableDatabase();
        // Matches the filter column filled by adddropdownMappingDtos. Columns 0 and 1 are read as
        // id and name, so they must hold the integer key and its label.
        Cursor cursor = db.rawQuery("SELECT  * FROM  dropdownMappingDtos WHERE  dropdownMappingDtos_FilterId=?", new String[]{activityId});

        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                DefectDetails defectDetails = new DefectDetails();
                defectDetails.setQualityObservationDefects_ID("" + Integer.parseInt(cursor.getString(0)));
                defectDetails.setQualityObservationDefects_name(cursor.getString(1));
                defectDetailsList.add(defectDetails);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return defectDetailsList;
    }

    public List<RootCauseDetails> getRootCauseDetails() {
        List<RootCauseDetails> rootcauseList = new ArrayList<RootCauseDetails>();
        // Select All Query
        String selectQuery = "SELECT  * FROM RootCause";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                RootCauseDetails rootcause = new RootCauseDetails();
                rootcause.setRootCauseID("" + Integer.parseInt(cursor.getString(0)));
                rootcause.setRootCauseName(cursor.getString(1));
                rootcauseList.add(rootcause);
            } while (cursor.moveToNext());

        }

        cursor.close();
        return rootcauseList;
    }

    public List<RootCauseDetails> getRootCauseByDefectID(String defectID) {
        List<RootCauseDetails> rootcauseList = new ArrayList<RootCauseDetails>();

        SQLiteDatabase db = this.getReadableDatabase();
        // Root causes are selected by their filter column, here the defect id.
        Cursor cursor = db.rawQuery("SELECT  * FROM  RootCause WHERE  root_cause_FilterId=?", new String[]{defectID});
        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                RootCauseDetails rootcause = new RootCauseDetails();
                rootcause.setRootCauseID("" + Integer.parseInt(cursor.getString(0)));
                rootcause.setRootCauseName(cursor.getString(1));
                rootcauseList.add(rootcause);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return rootcauseList;
    }

    public List<RootCauseDetails> getRootCause_PICKLIST_DefectID(String DefectID, String ConstructionID) {
        List<RootCauseDetails> rootcauseList = new ArrayList<RootCauseDetails>();

        SQLiteDatabase db = this.getReadableDatabase();
        // Argument order matters: DefectID binds to PickListItemChildId and ConstructionID to
        // PickListItemParentId.
        Cursor cursor = db.rawQuery("SELECT  PickListItemMappingId FROM  pickListMappingDTOs WHERE  PickListItemChildId=? AND (PickListItemParentId=?) ", new String[]{DefectID, ConstructionID});
        // for each matching mapping id, collect the dropdown entries that hang under it
        if (db != null || !db.isOpen()) {
            db = this.getReadableDatabase();
            if (cursor.moveToFirst()) {
                do {
                    // When several mapping ids match, their entries are appended one after
                    // another, so one root cause can appear more than once.
                    Cursor cursorconstruction = db.rawQuery("SELECT  * FROM  dropdownMappingDtos WHERE  dropdownMappingDtos_ParentPickListItemMappingId=?", new String[]{cursor.getString(0)});
                    if (cursorconstruction != null && !cursorconstruction.isClosed()) {
                        if (cursorconstruction.moveToFirst()) {
                            do {
                                RootCauseDetails rootcause = new RootCauseDetails();
                                // Column 0 of dropdownMappingDtos must hold integer text. Anything
                                // else throws NumberFormatException, and no list is returned.
                                rootcause.setRootCauseID("" + Integer.parseInt(cursorconstruction.getString(0)));
                                rootcause.setRootCauseName(cursorconstruction.getString(1));
                                rootcauseList.add(rootcause);
                            } while (cursorconstruction.moveToNext());
                        }
                    }
                    cursorconstruction.close();
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return rootcauseList;
    }

    public List<CorrectiveActionDetail> getCorrectiveActionDetail() {
        List<CorrectiveActionDetail> correctiveActionDetailList = new ArrayList<CorrectiveActionDetail>();
        // Select All Query
        String selectQuery = "SELECT  * FROM CorrectiveActions";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                CorrectiveActionDetail correctiveActionDetail = new CorrectiveActionDetail();
                correctiveActionDetail.setCorrectiveActionID("" + Integer.parseInt(cursor.getString(0)));
                correctiveActionDetail.setCorrectiveActionName(cursor.getString(1));
                correctiveActionDetailList.add(correctiveActionDetail);
            } while (cursor.moveToNext());

        }

        cursor.close();
        return correctiveActionDetailList;
    }

    public List<SD_LocationDetails> getAllHSEDefects() {
        List<SD_LocationDetails> locationList = new ArrayList<SD_LocationDetails>();
        // Select All Query
        String selectQuery = "SELECT  * FROM HSEObservationDefects";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                SD_LocationDetails location = new SD_LocationDetails();
                // HSE defects come back as SD_LocationDetails: the defect id goes into the
                // location id and its name into the location name.
                location.setLocationID("" + Integer.parseInt(cursor.getString(0)));             //id
                location.setLocationName(cursor.getString(1));                                       //ITEM NAME
                // Adding location to list
                locationList.add(location);
            } while (cursor.moveToNext());

        }

        // return location list
        cursor.close();
        db.close();
        return locationList;
    }

    public List<SD_LocationDetails> getAllHSEDefectDetails() {
        List<SD_LocationDetails> defect_list = new ArrayList<SD_LocationDetails>();
        // Select All Query
        String selectQuery = "SELECT  * FROM HSEObservationDefects";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // the rows are not read; the list is returned empty
        cursor.close();
        return defect_list;
    }

    public List<SD_LocationDetails> getAllQualityDefects() {
        List<SD_LocationDetails> locationList = new ArrayList<SD_LocationDetails>();
        // Select All Query
        String selectQuery = "SELECT  * FROM QualityObservationDefects";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                SD_LocationDetails location = new SD_LocationDetails();
                // Quality defects reuse the location model the same way as getAllHSEDefects.
                location.setLocationID("" + Integer.parseInt(cursor.getString(0)));             //id
                location.setLocationName(cursor.getString(1));                                       //ITEM NAME
                // Adding location to list
                locationList.add(location);
            } while (cursor.moveToNext());

        }
        // return location list
        cursor.close();
        db.close();
        return locationList;
    }

    public List<SD_LocationDetails> getAllLocationDetails() {            //locations
        List<SD_LocationDetails> locationList = new ArrayList<SD_LocationDetails>();
        // Select All Query
        String selectQuery = "SELECT  * FROM Locations";         //locations

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                SD_LocationDetails location = new SD_LocationDetails();
                location.setLocationID("" + Integer.parseInt(cursor.getString(0)));             //id
                location.setLocationName(cursor.getString(1));                                       //ITEM NAME
                // Column 2 must be the project id. Any other Locations column order mixes up these
                // fields.
                location.setProjectID(cursor.getString(2));                                       //PROJECT_ID
                // Adding location to list
                locationList.add(location);
            } while (cursor.moveToNext());

        }

        // return location list
        cursor.close();
        db.close();
        return locationList;


    }

    public ArrayList<SD_LocationDetails> getAllLocationDetails_ComIncedent(int start, int limit) {            //locations
        ArrayList<SD_LocationDetails> locationList = new ArrayList<SD_LocationDetails>();
        // Select one page of locations
        String selectQuery = "SELECT  * FROM Locations LIMIT " + limit + " OFFSET " + start;         //locations

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                SD_LocationDetails location = new SD_LocationDetails();
                // Unlike getAllLocationDetails, the project id is not read into the model.
                location.setLocationID("" + Integer.parseInt(cursor.getString(0)));             //id
                location.setLocationName(cursor.getString(1));                                       //ITEM NAME
                // Adding location to list
                locationList.add(location);
            } while (cursor.moveToNext());

        }

        // return location list
        cursor.close();
        return locationList;


    }

    public List<SD_LocationDetails> getAllLocationDetails(String projectId) {
        List<SD_LocationDetails> location_list = new ArrayList<SD_LocationDetails>();

        SQLiteDatabase db = this.getReadableDatabase();

        // projectId is bound as a parameter and compared with the stored projectID text.
        Cursor cursor = db.rawQuery("SELECT  * FROM Locations WHERE projectID=?", new String[]{projectId});
        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                SD_LocationDetails location = new SD_LocationDetails();
                location.setLocationID("" + Integer.parseInt(cursor.getString(0)));   //id
                location.setLocationName(cursor.getString(1));  //Location
                location.setProjectID(cursor.getString(2));  //Project
                // Adding location to list
                location_list.add(location);
            } while (cursor.moveToNext());
        }

        // return location list
        cursor.close();
        db.close();
        return location_list;
    }

    /**
     * SPCL  Table Count Methods
     */

    // Get All Location List
    public List<SD_LocationDetails> getAllLocationDetails_projectIdWise(String[] projete_id_list) {
        List<SD_LocationDetails> locationlistip = new ArrayList<SD_LocationDetails>();

        SQLiteDatabase db = this.getReadableDatabase();
        for (int i = 0; i < projete_id_list.length; i++) {

            // One query runs per project id, and results are concatenated in array order. A
            // repeated id returns its locations twice. A null element is bound as the text "null".
            Cursor cursor = db.rawQuery("SELECT  * FROM Locations WHERE projectID= ?",
                    new String[]{String.valueOf(projete_id_list[i])});
            // looping through all rows and adding to list
            if (cursor != null && !cursor.isClosed()) {
                if (cursor.moveToFirst()) {
                    do {
                        SD_LocationDetails Forkliftmodel = new SD_LocationDetails();

                        // Integer.parseInt only accepts plain decimal text, and the round trip
                        // normalises it: "007" is stored as "7" and "+5" as "5". A null id, "7a"
                        // or anything above 2147483647 throws NumberFormatException, which is not
                        // caught here. The same rule applies to every id read this way in this
                        // class.
                        Forkliftmodel.setLocationID("" + Integer.parseInt(cursor.getString(0)));
                        Forkliftmodel.setLocationName(cursor.getString(1));
                        Forkliftmodel.setProjectID(cursor.getString(2));
                        locationlistip.add(Forkliftmodel);
                    } while (cursor.moveToNext());
                }
                // closing connection
                cursor.close();
            }
        }

        // The database is closed once, after all the per-id queries have finished.
        db.close();

        return locationlistip;
    }
    // Get All Region List

    /**
     * Gets the all region details.
     *
     * @return the all region details
     */
    public List<RegionDetail> getAllRegionDetails() {
        List<RegionDetail> regionlistip = new ArrayList<RegionDetail>();
        // Select All Query
        String selectQuery = "SELECT  * FROM Regions";

        SQLiteDatabase db = this.getReadableDatabase();


        // SELECT * is read by position. Column 0 must hold the numeric id and column 1 the name,
        // in the table's definition order. Reordering the table's columns changes what these
        // setters receive.
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
            do {
                RegionDetail rn = new RegionDetail();
                rn.setRegionID("" + Integer.parseInt(cursor.getString(0)));
                rn.setRegionName(cursor.getString(1));
                // Every region from this unfiltered read starts out selected.
                rn.setRegionSelected(true);
                // Adding to list
                regionlistip.add(rn);
            } while (cursor.moveToNext());
        }
        // closing connection
        cursor.close();
        db.close();
        // returning region list
        return regionlistip;
    }

    public List<RegionDetail> getAllRegionDetails(String vertical_id) {
        List<RegionDetail> regionlistip = new ArrayList<RegionDetail>();

        SQLiteDatabase db = this.getReadableDatabase();


        // A null vertical_id makes the argument binding throw IllegalArgumentException. The value
        // is matched against verticalID exactly as given.
        Cursor cursor = db.rawQuery("SELECT  * FROM Regions WHERE verticalID =?", new String[]{vertical_id});
        // looping through all rows and adding to list
        if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
            do {
                RegionDetail rn = new RegionDetail();
                rn.setRegionID("" + Integer.parseInt(cursor.getString(0)));
                rn.setRegionName(cursor.getString(1));
                rn.setRegionSelected(true);
                // Adding to list
                regionlistip.add(rn);
            } while (cursor.moveToNext());
        }
        // closing connection
        cursor.close();
        db.close();
        // returning region list
        return regionlistip;
    }

    public List<RegionDetail> getVerticalWise_RegionDetails(String[] vertical_id_list) {
        List<RegionDetail> regionlistip = new ArrayList<RegionDetail>();

        SQLiteDatabase db = this.getReadableDatabase();
        for (int i = 0; i < vertical_id_list.length; i++) {

            // One query runs per vertical id, and results are concatenated in array order. A
            // repeated id returns its regions twice. String.valueOf turns a null element into the
            // text "null", which is bound as is. An empty array returns an empty list.
            Cursor cursor = db.rawQuery("SELECT  * FROM Regions WHERE verticalID = ?",
                    new String[]{String.valueOf(vertical_id_list[i])});
            // looping through all rows and adding to list
            if (cursor != null && !cursor.isClosed()) {
                if (cursor.moveToFirst()) {
                    do {
                        RegionDetail rn = new RegionDetail();
                        rn.setRegionID("" + Integer.parseInt(cursor.getString(0)));
                        rn.setRegionName(cursor.getString(1));
                        rn.setRegionSelected(true);
                        // Adding to list
                        regionlistip.add(rn);
                    } while (cursor.moveToNext());
                }
                // closing connection
                cursor.close();
            }
        }

        db.close();
        // returning region list
        return regionlistip;
    }

    public List<ProjectDetail> getVerticalWise_RegionDetailsUpdated(String[] vertical_id_list) {
        List<ProjectDetail> regionlistip = new ArrayList<ProjectDetail>();

        SQLiteDatabase db = this.getReadableDatabase();
        for (int i = 0; i < vertical_id_list.length; i++) {

            Cursor cursor = db.rawQuery("SELECT  * FROM Regions WHERE verticalID = ?",
                    new String[]{String.valueOf(vertical_id_list[i])});
            // looping through all rows and adding to list
            if (cursor != null && !cursor.isClosed()) {
                if (cursor.moveToFirst()) {
                    do {
                        // Rows from Regions are reshaped into ProjectDetail. The region id and
                        // name fill projectID and projectName, and selection starts as false,
                        // unlike getVerticalWise_RegionDetails, which preselects every entry.
                        ProjectDetail pd = new ProjectDetail();
                        // Column 0 is parsed as an integer here too, so a non-numeric region id
                        // throws.
                        pd.setProjectID("" + Integer.parseInt(cursor.getString(0)));
                        pd.setProjectName(cursor.getString(1));
                        pd.setProjectSelected(false);
                        // Adding to list
                        regionlistip.add(pd);
                    } while (cursor.moveToNext());
                }
                // closing connection
                cursor.close();
            }
        }

        db.close();
        // returning Region list
        return regionlistip;
    }

    public List<RegionDetail> getAllRegion_Wise_Details() {
        List<RegionDetail> regionlistip = new ArrayList<RegionDetail>();
        // Select All Query
        String selectQuery = "SELECT  * FROM region_for_inspection";
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor != null && !cursor.isClosed()) {
            if (cursor.moveToFirst()) {
                do {
                    RegionDetail rn = new RegionDetail();
                    rn.setRegionID("" + Integer.parseInt(cursor.getString(0)));
                    rn.setRegionName(cursor.getString(1));
                    // Regions from region_for_inspection start out unselected, unlike the Regions
                    // readers above.
                    rn.setRegionSelected(false);
                    // Adding to list
                    regionlistip.add(rn);
                } while (cursor.moveToNext());
            }
            // closing connection
            cursor.close();
        }
        db.close();
        // returning region list
        return regionlistip;
    }


    public List<ProjectDetail> getProjectAsPerRegion(String[] selected_region) {

        SQLiteDatabase db = this.getReadableDatabase();
        List<ProjectDetail> project_as_per_region = new ArrayList<ProjectDetail>();
        Cursor cursor = null;
        try {

            // An empty array means no filter, and every row of project_for_inspection is returned.
            // A null array throws NullPointerException here, which the catch below turns into an
            // empty list.
            if (selected_region.length > 0) {
                for (int i = 0; i < selected_region.length; i++) {
                    String name = selected_region[i];
                    // Rows are appended in the order of selected_region. A region that appears
                    // twice in the array adds its projects twice.
                    cursor = db.rawQuery("SELECT  * FROM project_for_inspection WHERE project_filterID=?", new String[]{selected_region[i]});
                    // looping through all rows and adding to list

                    if (cursor != null && cursor.moveToFirst()) {
                        do {

                            ProjectDetail rn = new ProjectDetail();
                            // Columns are read by position, so column 2 of project_for_inspection
                            // must hold the region id.
                            rn.setProjectID("" + Integer.parseInt(cursor.getString(0)));
                            rn.setProjectName(cursor.getString(1));
                            rn.setRegionID(cursor.getString(2));

                            // Adding to list
                            project_as_per_region.add(rn);
                        } while (cursor.moveToNext());
                    }

                }
            } else {
                // Select All Query
                String selectQuery = "SELECT  * FROM project_for_inspection";
                cursor = db.rawQuery(selectQuery, null);
                if (cursor != null && cursor.moveToFirst()) {
                    do {

                        ProjectDetail rn = new ProjectDetail();
                        rn.setProjectID("" + Integer.parseInt(cursor.getString(0)));
                        rn.setProjectName(cursor.getString(1));
                        rn.setRegionID(cursor.getString(2));

                        // Adding to list
                        project_as_per_region.add(rn);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Throwable e) {
            // Any failure returns whatever rows were collected before it instead of throwing. The
            // cursor and database are closed only when a cursor was obtained.
            if (cursor != null) {
                cursor.close();
                db.close();
            }
            Log.d("msg==", "projectDetailArrayList_size==" + project_as_per_region.size());
            return project_as_per_region;
        }
        if (cursor != null) {
            cursor.close();
            db.close();

        }
        Log.d("msg==", "projectDetailArrayList_size==" + project_as_per_region.size());
        return project_as_per_region;
    }

    public void addBestPracticesLevel(List<SD_Best_Practices_Level_Details_Model> practicesLevelDetailsModelList) {
        SQLiteDatabase database = this.getWritableDatabase();
        // All inserts in this call become visible together, and only if setTransactionSuccessful
        // is reached before endTransaction. Any exception in the loop discards the whole batch.
        database.beginTransaction();
        try {
            ContentValues cvn = new ContentValues();
            int select_local_count = 0;
            for (SD_Best_Practices_Level_Details_Model model : practicesLevelDetailsModelList) {
                select_local_count++;
                cvn.put("best_practice_level_ID", model.getLevelID());
                cvn.put("best_practice_level_name", model.getLevelName());
                // The same ContentValues is reused on each pass. Both keys are overwritten every
                // time, so each insert carries only the current item. SQLiteDatabase.insert
                // returns -1 on a constraint failure instead of throwing, so a rejected row does
                // not roll back the batch and the running count still advances.
                database.insert("BestPracticeLevel", null, cvn);
                // The count passed is a running total, so a list of 3 items gives calls with 1, 2
                // and 3, and the last call records the list size. An empty list never calls it. If
                // it throws, the transaction is not marked successful and every row inserted by
                // this call is rolled back.
                spcl_tableCountDB.update_LocalCount("BestPracticeLevel", select_local_count);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // This runs in finally, so the database is closed whether the batch committed or
            // rolled back.
            database.close();
        }
    }


    public List<SD_Best_Practices_Level_Details_Model> getAllBestPracticesLevel() {

        List<SD_Best_Practices_Level_Details_Model> practicesLevelList = new ArrayList<SD_Best_Practices_Level_Details_Model>();
        // Select All Query
        String selectQuery = "SELECT  * FROM BestPracticeLevel";

        SQLiteDatabase db = this.getReadableDatabase();


        // Returns an empty list when the table has no rows. The database is left open here, while
        // the region and location readers close it.
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                SD_Best_Practices_Level_Details_Model rn = new SD_Best_Practices_Level_Details_Model();
                rn.setLevelID("" + Integer.parseInt(cursor.getString(0)));
                rn.setLevelName(cursor.getString(1));
                // Adding to list
                practicesLevelList.add(rn);
            } while (cursor.moveToNext());
        }
        // closing connection
        cursor.close();

        // returning  list
        return practicesLevelList;
    }

    public void addBestPracticesStatus(List<SD_Best_Practices_Status_Details_Model> practicesStatusDetailsModelList) {
        SQLiteDatabase database = this.getWritableDatabase();
        database.beginTransaction();
        try {
            ContentValues cvn = new ContentValues();
            int select_local_count = 0;
            for (SD_Best_Practices_Status_Details_Model model : practicesStatusDetailsModelList) {
                select_local_count++;
                cvn.put("best_practice_status_ID", model.getStatusID());
                cvn.put("best_practice_status_name", model.getStatusName());
                database.insert("BestPracticeStatus", null, cvn);
                spcl_tableCountDB.update_LocalCount("BestPracticeStatus", select_local_count);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            database.close();
        }
    }


    public List<SD_Best_Practices_Status_Details_Model> getAllBestPracticesStatus() {

        List<SD_Best_Practices_Status_Details_Model> practicesStatusList = new ArrayList<SD_Best_Practices_Status_Details_Model>();
        // Select All Query
        String selectQuery = "SELECT  * FROM BestPracticeStatus";

        SQLiteDatabase db = this.getReadableDatabase();


        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                SD_Best_Practices_Status_Details_Model rn = new SD_Best_Practices_Status_Details_Model();
                rn.setStatusID("" + Integer.parseInt(cursor.getString(0)));
                rn.setStatusName(cursor.getString(1));
                // Adding to list
                practicesStatusList.add(rn);
            } while (cursor.moveToNext());
        }
        // closing connection
        cursor.close();

        // returning  list
        return practicesStatusList;
    }

    public void addObservationStatus(List<Safety_Internal_Observation_StatusDetails> observationStatusModels) {
        SQLiteDatabase database = this.getWritableDatabase();
        database.beginTransaction();
        try {
            ContentValues cvn = new ContentValues();
            int select_local_count = 0;
            for (Safety_Internal_Observation_StatusDetails model : observationStatusModels) {
                select_local_count++;
                cvn.put("observation_status_ID", model.getStatusID());
                cvn.put("observation_status_name", model.getStatusName());
                database.insert("ObservationStatusModel", null, cvn);
                spcl_tableCountDB.update_LocalCount("ObservationStatusModel", select_local_count);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            database.close();
        }
    }


    public List<Safety_Internal_Observation_StatusDetails> getAllObservationStatus() {

        List<Safety_Internal_Observation_StatusDetails> observationStatusList = new ArrayList<Safety_Internal_Observation_StatusDetails>();
        // Select All Query
        String selectQuery = "SELECT  * FROM ObservationStatusModel";

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                Safety_Internal_Observation_StatusDetails rn = new Safety_Internal_Observation_StatusDetails();
                rn.setStatusID("" + Integer.parseInt(cursor.getString(0)));
                rn.setStatusName(cursor.getString(1));
                // Adding to list
                observationStatusList.add(rn);
            } while (cursor.moveToNext());
        }
        // closing connection
        cursor.close();

        // returning  list
        return observationStatusList;
    }

    public List<ObservationStatusModel> getObservationStatus() {
        List<ObservationStatusModel> observationStatusList = new ArrayList<ObservationStatusModel>();
        // Select All Query
        String selectQuery = "SELECT  * FROM ObservationStatusModel";

        SQLiteDatabase db = this.getReadableDatabase();

        // This reads the same ObservationStatusModel table as getAllObservationStatus but fills
        // ObservationStatusModel objects. Both depend on the column order written by
        // addObservationStatus.
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                ObservationStatusModel rn = new ObservationStatusModel();
                rn.setObservationStatusId("" + Integer.parseInt(cursor.getString(0)));
                rn.setObservationStatusName(cursor.getString(1));
                // Adding to list
                observationStatusList.add(rn);
            } while (cursor.moveToNext());
        }
        // closing connection
        cursor.close();

        // returning  list
        return observationStatusList;
    }

    public void addVendorList(List<SD_Checklist_Supplier_Model> sdChecklistSupplierModels) {
        SQLiteDatabase database = this.getWritableDatabase();
        database.beginTransaction();
        try {
            ContentValues cvn = new ContentValues();
            // Vendor rows are inserted without a spcl_tableCountDB.update_LocalCount call, unlike
            // the other add methods in this class.
            for (SD_Checklist_Supplier_Model model : sdChecklistSupplierModels) {
                cvn.put("vendor_ID", model.getSupplierID());
                cvn.put("vendor_name", model.getSupplierName());
                // A null supplier id or name is stored as SQL NULL, and a later getAllVendors then
                // fails when it parses that id.
                database.insert("Vendor", null, cvn);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            database.close();
        }
    }


    public List<SD_Checklist_Supplier_Model> getAllVendors() {

        List<SD_Checklist_Supplier_Model> vendorList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM Vendor";

        SQLiteDatabase db = this.getReadableDatabase();


        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                SD_Checklist_Supplier_Model model = new SD_Checklist_Supplier_Model();
                model.setSupplierID("" + Integer.parseInt(cursor.getString(0)));
                model.setSupplierName(cursor.getString(1));
                // Adding to list
                vendorList.add(model);
            } while (cursor.moveToNext());
        }
        // closing connection
        cursor.close();
        // returning  list
        return vendorList;
    }

    /**
     * Add checklist additionals.
     *
     * @param chekid   the chekid
     * @param details the details
     */
    // add details of checklist additional
    public void addChecklistAdditionals(String chekid, String details) {
        SQLiteDatabase database = this.getWritableDatabase();
        // If the database is not open, nothing is stored and no error reaches the caller.
        if (database != null && database.isOpen()) {
            database.beginTransaction();
            try {
                ContentValues cvn = new ContentValues();
                cvn.put("checklist_ID", chekid);
                cvn.put("checklist_details", details);
                cvn.put("Status", "DONE");
                // The stored Status is the same "DONE" that is passed to update below, so the two
                // stay in step.
                database.insert("AdditionalTab", null, cvn);
                Fetch_Checklist_Details_Service chkDetailsDownloader = new Fetch_Checklist_Details_Service();
                // This runs inside the same transaction and before setTransactionSuccessful. An
                // SQLiteException thrown in this block skips the commit, so the AdditionalTab row
                // is rolled back too. The exception is only printed and the caller is not told.
                this.update("DONE", chekid, Constants.getModulename());
                database.setTransactionSuccessful();
            } catch (SQLiteException e) {
                e.printStackTrace();
            } finally {
                database.endTransaction();
                database.close();
            }
        }
    }


    /**
     * Gets the specific checklist additionals.
     *
     * @param chkid the chkid
     * @return the specific checklist additionals
     */
    // get specific checklist additional
    public String getSpecificChecklistAdditionals(String chkid) {
        String additionaldata = "";
        SQLiteDatabase database = this.getReadableDatabase();
        // A null chkid makes the argument binding throw IllegalArgumentException.
        Cursor cursor = database.rawQuery("SELECT  * FROM AdditionalTab WHERE checklist_ID=?", new String[]{chkid});
        // looping through all rows, keeping the last one's details
        if (cursor != null && cursor.moveToFirst()) {
            // Returns "" when no row matches. When several rows share the checklist id, the last
            // one the cursor returns wins. There is no ORDER BY, so that is SQLite's scan order.
            do {
                additionaldata = cursor.getString(1);
            }
            while (cursor.moveToNext());
        }
        // closing connection
        cursor.close();
        // returning details
        return additionaldata;
    }


    /**
     * Add Customer Complaint Type
     * @param customerComplaintTypes the complaint types to store
     */

    public void addCustomerComplaintType(List<CustomerComplaintType> customerComplaintTypes) {
        SQLiteDatabase database = this.getWritableDatabase();
        database.beginTransaction();
        try {
            ContentValues cvn = new ContentValues();
            int select_local_count = 0;
            for (CustomerComplaintType model : customerComplaintTypes) {
                // Same running-total pattern: for 4 complaint types the last count recorded is 4.
                select_local_count++;
                cvn.put("complaintTypeId", model.getComplaintTypeId());
                cvn.put("complaintTypeName", model.getComplaintTypeName());
                database.insert("complaintType", null, cvn);
                spcl_tableCountDB.update_LocalCount("complaintType", select_local_count);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            database.close();
        }
    }

    /**
     * Get All Customer Complaint Type
     * @return the stored complaint types
     */

    public List<CustomerComplaintType> getAllCustomerComplaintType() {

        List<CustomerComplaintType> customerComplaintTypes = new ArrayList<CustomerComplaintType>();
        // Select All Query
        String selectQuery = "SELECT  * FROM complaintType";

        SQLiteDatabase db = this.getReadableDatabase();


        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                CustomerComplaintType rn = new CustomerComplaintType();
                rn.setComplaintTypeId("" + Integer.parseInt(cursor.getString(0)));
                rn.setComplaintTypeName(cursor.getString(1));
                // Adding to list
                customerComplaintTypes.add(rn);
            } while (cursor.moveToNext());
        }
        // closing connection
        cursor.close();

        // returning  list
        return customerComplaintTypes;
    }

    /**
     * Add Customer Complaint Status
     * @param customerComplaintStatuses the complaint statuses to store
     */

    public void addCustomerComplaintStatus(List<CustomerComplaintStatus> customerComplaintStatuses) {
        SQLiteDatabase database = this.getWritableDatabase();
        database.beginTransaction();
        try {
            ContentValues cvn = new ContentValues();
            int select_local_count = 0;
            for (CustomerComplaintStatus model : customerComplaintStatuses) {
                // For an empty list no row is inserted and no count is recorded, but the empty
                // transaction still commits.
                select_local_count++;
                cvn.put("complaintStatusId", model.getComplaintStatusId());
                cvn.put("complaintStatusName", model.getComplaintStatusName());
                database.insert("complaintStatus", null, cvn);
                spcl_tableCountDB.update_LocalCount("complaintStatus", select_local_count);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            database.close();
        }
    }

    /**
     * Get All Customer Complaint Status
     * @return the stored complaint statuses
     */
    public List<CustomerComplaintStatus> getAllCustomerComplaintStatus() {

        List<CustomerComplaintStatus> customerComplaintStatuses = new ArrayList<CustomerComplaintStatus>();
        // Select All Query
        String selectQuery = "SELECT  * FROM complaintStatus";

        SQLiteDatabase db = this.getReadableDatabase();


        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                CustomerComplaintStatus rn = new CustomerComplaintStatus();
                rn.setComplaintStatusId("" + Integer.parseInt(cursor.getString(0)));
                rn.setComplaintStatusName(cursor.getString(1));
                // Adding to list
                customerComplaintStatuses.add(rn);
            } while (cursor.moveToNext());
        }
        // closing connection
        cursor.close();

        // returning  list
        return customerComplaintStatuses;
    }


    // Work Permit
    public void addWorkPermitTypes(List<SD_Work_Permit_Type_Model> workPermitList) {
        SQLiteDatabase database = this.getWritableDatabase();
        database.beginTransaction();
        try {
            ContentValues cvn = new ContentValues();
            int select_local_count = 0;
            for (SD_Work_Permit_Type_Model model : workPermitList) {
                select_local_count++;
                cvn.put("work_permit_ID", model.getWorkPermitTypeID());
                cvn.put("work_permit_name", model.getWorkPermitTypeName());
                database.insert("WorkPermitTypes", null, cvn);
                spcl_tableCountDB.update_LocalCount("WorkPermitTypes", select_local_count);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            database.close();
        }
    }


    public List<SD_Work_Permit_Type_Model> getAllWorkPermitTypes() {

        List<SD_Work_Permit_Type_Model> workPermitList = new ArrayList<SD_Work_Permit_Type_Model>();
        // Select All Query
        String selectQuery = "SELECT  * FROM WorkPermitTypes";

        SQLiteDatabase db = this.getReadableDatabase();


        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                SD_Work_Permit_Type_Model rn = new SD_Work_Permit_Type_Model();
                rn.setWorkPermitTypeID("" + Integer.parseInt(cursor.getString(0)));
                rn.setWorkPermitTypeName(cursor.getString(1));
                // Adding to list
                workPermitList.add(rn);
            } while (cursor.moveToNext());
        }
        // closing connection
        cursor.close();

        // returning  List
        return workPermitList;
    }


    public void addWorkPermitRefNo(List<SD_Work_Permit_RefNoDropDown_Model> workPermitRefNoDropDownModels) {
        SQLiteDatabase database = this.getWritableDatabase();
        database.beginTransaction();
        try {
            ContentValues cvn = new ContentValues();
            int select_local_count = 0;
            for (SD_Work_Permit_RefNoDropDown_Model model : workPermitRefNoDropDownModels) {
                select_local_count++;
                // The key and value are stored as given. The ids are not parsed here, so no
                // numeric rule applies on insert.
                cvn.put("work_permit_refno_key", model.getRefNoKey());
                cvn.put("work_permit_refno_value", model.getRefNoValue());
                database.insert("AdditionalInfoRefNoList", null, cvn);
                spcl_tableCountDB.update_LocalCount("AdditionalInfoRefNoList", select_local_count);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            database.close();
        }
    }

    /**
     * The add methods for birthday, anniversary, inspection type and work permit status call this,
     * so it must be set before any of them runs.
     */

    public List<SD_Work_Permit_RefNoDropDown_Model> getAllWorkPermitRefNo() {
        ArrayList<zenvario.spcl.mobileapp.model.SD_Work_Permit_RefNoDropDown_Model> work_permit_refNo_list = new ArrayList<>();
        SD_Work_Permit_RefNoDropDown_Model sd_work_permit_refNo_model;
        SQLiteDatabase g_db = this.getReadableDatabase();
        String selectQuery = "SELECT  * FROM AdditionalInfoRefNoList";
        Cursor cursor = g_db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                sd_work_permit_refNo_model = new SD_Work_Permit_RefNoDropDown_Model();
                // Integer.parseInt followed by "" + normalises the key to plain decimal text, so
                // "007" is stored in the model as "7". A non-numeric or null value throws
                // NumberFormatException and ends the whole read.
                sd_work_permit_refNo_model.setRefNoKey("" + Integer.parseInt(cursor.getString(0)));
                sd_work_permit_refNo_model.setRefNoValue(cursor.getString(1));
                work_permit_refNo_list.add(sd_work_permit_refNo_model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return work_permit_refNo_list;
    }

    /**
     * Appends rows and never clears the table first, so calling this twice stores each event
     * twice.
     */
    public void addBirthdayAnniEvent(List<BirthdayAnniversary_Event_Model> bday_anni_event_List) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            Iterator<BirthdayAnniversary_Event_Model> iterator = bday_anni_event_List.iterator();
            int count=0;
            while (iterator.hasNext()) {
                BirthdayAnniversary_Event_Model model = iterator.next();
                count++;
                // The same ContentValues is reused for every row. Each put overwrites the previous
                // row's value for that key, so every insert carries only the current model's data.
                values.put("Key", model.getKey());
                values.put("Value", model.getValue());
                db.insert("Birthday_Anni_Events", null, values);
                // Called once per row with the running count. Three events give calls with 1, 2
                // and 3, so the last call carries the list size. An empty list makes no call.
                spcl_tableCountDB.update_LocalCount("Birthday_Anni_Events", count);
            }
            // All inserts commit together. If any getter or insert throws, endTransaction rolls
            // back the whole batch.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void addBirthdayAnniOcc(List<BirthdayAnniversary_Occurrence_Model> bday_anni_occurrence_list) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            Iterator<BirthdayAnniversary_Occurrence_Model> iterator = bday_anni_occurrence_list.iterator();
            int count=0;
            while (iterator.hasNext()) {
                BirthdayAnniversary_Occurrence_Model model = iterator.next();
                count++;
                values.put("Key", model.getKey());
                values.put("Value", model.getValue());
                db.insert("Birthday_Anni_Occ", null, values);
                spcl_tableCountDB.update_LocalCount("Birthday_Anni_Occ", count);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public List<BirthdayAnniversary_Event_Model> getAllBirthday_Anni_Event_Records() {
        List<BirthdayAnniversary_Event_Model> model_list = new ArrayList<>();
        BirthdayAnniversary_Event_Model model;
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM Birthday_Anni_Events";
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                model = new BirthdayAnniversary_Event_Model();
                // Columns are looked up by name here, so this read does not depend on the table's
                // column order.
                model.setKey(cursor.getString(cursor.getColumnIndex("Key")));
                model.setValue(cursor.getString(cursor.getColumnIndex("Value")));
                model_list.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return model_list;
    }

    public List<BirthdayAnniversary_Occurrence_Model> getAllBirthday_Anni_Occ_Records() {
        List<BirthdayAnniversary_Occurrence_Model> model_list = new ArrayList<>();
        BirthdayAnniversary_Occurrence_Model model;
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM Birthday_Anni_Occ";
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                model = new BirthdayAnniversary_Occurrence_Model();
                model.setKey(cursor.getString(cursor.getColumnIndex("Key")));
                model.setValue(cursor.getString(cursor.getColumnIndex("Value")));
                model_list.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return model_list;
    }


    /**
     * Inspection Types
     **/
    public void addInspectionsType(List<InspectionTypesModel> inspectionsType_list) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            Iterator<InspectionTypesModel> iterator = inspectionsType_list.iterator();
            int count=0;
            while (iterator.hasNext()) {
                InspectionTypesModel model = iterator.next();
                count++;
                values.put("inspection_ID", model.getTypeID());
                values.put("inspection_name", model.getTypeName());
                values.put("inspection_frequency", model.getTypeFrequency());
                values.put("department", model.getDepartmentName());
                values.put("inspection_by", model.getInsepctionBy());
                db.insert("InspectionsType", null, values);
                spcl_tableCountDB.update_LocalCount("InspectionsType", count);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // Closes the database after the transaction. Later reads reopen it through the helper.
            db.close();
        }
    }

    public List<InspectionTypesModel> getAllInspectionsType(String departmentName) {
        List<InspectionTypesModel> inspectionType_List = new ArrayList<>();
        InspectionTypesModel sd_checklist_type_model;
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT  * FROM InspectionsType WHERE department=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{departmentName});
        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                sd_checklist_type_model = new InspectionTypesModel();
                // Values are read by position, so this relies on the table's column order. Index 3
                // is never read, because the department is already fixed by the WHERE clause.
                sd_checklist_type_model.setTypeID("" + Integer.parseInt(cursor.getString(0)));
                sd_checklist_type_model.setTypeName(cursor.getString(1));
                sd_checklist_type_model.setTypeFrequency(cursor.getString(2));
                sd_checklist_type_model.setInsepctionBy(cursor.getString(4));
                inspectionType_List.add(sd_checklist_type_model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return inspectionType_List;
    }

    /**
     * Requests Offline
     **/
    public void addOfflineRequest(GenericRequestModel requestModel) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            int attachmentSize = requestModel.getNoOfAttachments();
            // With N attachments this writes N rows that share the request's guid, url and type,
            // each with an empty attachment path and description. Zero or a negative count falls
            // through to the single-row branch.
            if (attachmentSize > 0) {
                for (int i = 0; i < attachmentSize; i++) {
                    if (i == 0) {
                        values.put("json_request", requestModel.getJsonRequest());
                    }
                    values.put("trsactionID", "");
                    values.put("observationID", "");
                    values.put("guid", requestModel.getGuid());
                    values.put("attachment_path", "");
                    values.put("attachment_description", "");
                    values.put("url", requestModel.getRequestURL());
                    values.put("request_type", requestModel.getRequestType());
                    // In this branch a null or empty mapping id is stored as "". The single-row
                    // branch below stores it unchanged, so a null there becomes SQL NULL.
                    if (requestModel.getMappingID() == null ||
                            requestModel.getMappingID().isEmpty()) {
                        values.put("mapping_id", "");
                    } else {
                        values.put("mapping_id", requestModel.getMappingID());
                    }
                    values.put("observation_id", requestModel.getObservationGUID());
                    sqLiteDatabase.insert("offline", null, values);
                }
            } else {
                values.put("json_request", requestModel.getJsonRequest());
                values.put("trsactionID", "");
                values.put("observationID", "");
                values.put("guid", requestModel.getGuid());
                values.put("url", requestModel.getRequestURL());
                values.put("request_type", requestModel.getRequestType());
                values.put("mapping_id", requestModel.getMappingID());
                // Inserting Row
                sqLiteDatabase.insert("offline", null, values);
            }
            sqLiteDatabase.setTransactionSuccessful();
        } finally {
            sqLiteDatabase.endTransaction();
            sqLiteDatabase.close();
        }
    }

    public ArrayList<GenericRequestModel> getAllRecords() {
        ArrayList<GenericRequestModel> records_list = new ArrayList<>();
        GenericRequestModel requestModelData;
        SQLiteDatabase db = this.getReadableDatabase();
        if (db != null && db.isOpen()) {
            // Rows without a json_request are left out. Positions 0, 1, 4, 7 and 8 are read, so a
            // change in the column order silently shifts these fields.
            String selectQuery = "SELECT  * FROM offline WHERE json_request IS NOT NULL";
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    requestModelData = new GenericRequestModel();
                    requestModelData.setPrimaryKeyID(cursor.getInt(0));
                    requestModelData.setJsonRequest(cursor.getString(1));
                    requestModelData.setGuid(cursor.getString(4));
                    requestModelData.setRequestURL(cursor.getString(7));
                    requestModelData.setRequestType(cursor.getString(8));
                    records_list.add(requestModelData);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return records_list;
    }

    //get Primary Key Value based on mapping_id
    public int getGUIDMatchedOfflineRecord(String mapping_id) {
        ArrayList<GenericRequestModel> records_list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // Null, empty and the literal text "null" are all treated as no mapping id. Like a missing
        // row, they yield -1, so callers must treat -1 as not found.
        if (mapping_id != null && !mapping_id.isEmpty() && !mapping_id.equals("null")) {
            String selectQuery = "SELECT  * FROM offline WHERE mapping_id=?";
            Cursor cursor = db.rawQuery(selectQuery, new String[]{mapping_id});
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first matching row's primary key is returned, even if several rows
                // share the mapping id.
                int primaryKey = cursor.getInt(0);
                cursor.close();
                return primaryKey;
            }
            cursor.close();
            return -1;
        } else {
            return -1;
        }
    }

    public int updateRecord(String transactionID, String guid) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("trsactionID", transactionID);
        // Every offline row with this guid gets the transaction id, attachment rows included. The
        // return value is the number of rows changed, and 0 means none matched. String.valueOf
        // turns a null guid into the text "null", which is then matched literally.
        return db.update("offline", values, "guid = ?", new String[]{String.valueOf(guid)});
    }

    /**
     * Returns a flat list of path and description pairs, one pair per matching row. Two rows give
     * [path1, desc1, path2, desc2], so the size is always even.
     */
    public ArrayList<String> getAllRecords(String guid) {
        String attachmentPath= "";
        ArrayList<String> att_details = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT  * FROM offline WHERE guid=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{guid});
        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                attachmentPath=cursor.getString(4);
                String att_Desc=cursor.getString(5);
                att_details.add(attachmentPath);
                att_details.add(att_Desc);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return att_details;
    }

    public GetGUIDModel deleteOfflineRecord(int primary_key) {
        SQLiteDatabase db = this.getReadableDatabase();
        GetGUIDModel guidModel = new GetGUIDModel();
        String selectQuery1 = "SELECT  * FROM offline WHERE primaryID=?";
        Cursor cursor = db.rawQuery(selectQuery1, new String[]{String.valueOf(primary_key)});
        Log.v("Count", " : " + cursor.getCount());
        // The GUIDs are read before the delete, so the returned model describes the row that was
        // removed. If no row has this key, nothing is deleted and an empty model is returned.
        if (cursor != null && cursor.moveToFirst()) {
            guidModel.setCommonGUID(cursor.getString(4));
            guidModel.setObservationGUID(cursor.getString(10));
            guidModel.setMappingGUID(cursor.getString(9));
            //delete
            if (db != null && db.isOpen()) {
                if (cursor != null && !cursor.isClosed()) {
                    db.delete("offline", "primaryID = ?",
                            new String[]{String.valueOf(primary_key)});
                }
            }
        }
        cursor.close();
        // Closes the database, so later calls go through the helper to reopen it.
        db.close();
        return guidModel;
    }

    public void deleteOfflineChecklistRecord(String mapping_guid) {
        System.out.println("================== Offline Checklist Deleted ==========================");
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery1 = "SELECT  * FROM offline WHERE mapping_id=?";
        Cursor cursor = db.rawQuery(selectQuery1, new String[]{String.valueOf(mapping_guid)});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Deletes every offline row carrying this mapping id, not only the first one the
                // query found.
                db.delete("offline", "mapping_id = ?", new String[]{mapping_guid});
            }
        } else {
            Log.v("Cursor", "is null for drafts");
        }
        cursor.close();
    }

    public GetGUIDModel getAllInspections(int primary_key) {
        SQLiteDatabase db = this.getReadableDatabase();
        GetGUIDModel guidModel = new GetGUIDModel();
        // Returns null only when the database is not open. A missing row still gives a non-null
        // but empty model.
        if (db != null && db.isOpen()) {
            String selectQuery1 = "SELECT  * FROM offline WHERE primaryID=?";
            Cursor cursor = db.rawQuery(selectQuery1, new String[]{String.valueOf(primary_key)});
            Log.v("Count", " : " + cursor.getCount());
            if (cursor != null && cursor.moveToFirst()) {
                guidModel.setCommonGUID(cursor.getString(4));
                guidModel.setObservationGUID(cursor.getString(10));
            }
            cursor.close();
            return guidModel;
        } else {
            return null;
        }
    }

    /**
     * Draft Checklist
     **/
    // Adding one draft checklist
    public void addDraftChecklist(DraftChecklistRequestDetails checklistRequestDetails1) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("checklist_id", checklistRequestDetails1.getChecklistID()); // checklist id
            values.put("draft_checklist_name", checklistRequestDetails1.getChecklistName()); // checklist_name
            values.put("draft_project_name", checklistRequestDetails1.getProjectName()); // project_name
            values.put("draft_region_name", checklistRequestDetails1.getRegionName()); // region_name
            values.put("draft_location_name", checklistRequestDetails1.getLocationName()); // project_location
            values.put("draft_date", checklistRequestDetails1.getManualDate()); // date
            values.put("draft_checklist_request", checklistRequestDetails1.getJsonRequest());
            values.put("draft_checklist_record", checklistRequestDetails1.getIsDraftRecord());
            values.put("draft_checklist_mapping_id", checklistRequestDetails1.getMappingID());
            values.put("draft_checklist_type", checklistRequestDetails1.getChecklistTypeName());
            // Inserting Row
            db.insert("DraftChecklist", null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * Deletes every draft with this mapping id, and only when the query finds at least one.
     */
    public void deleteDraftRecord(String mapping_guid) {
        System.out.println("================== Draft Deleted ==========================");
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery1 = "SELECT  * FROM DraftChecklist WHERE draft_checklist_mapping_id=?";
        Cursor cursor = db.rawQuery(selectQuery1, new String[]{String.valueOf(mapping_guid)});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                db.delete("DraftChecklist", "draft_checklist_mapping_id = ?", new String[]{mapping_guid});
            }
        } else {
            Log.v("Cursor", "is null for drafts");
        }
        cursor.close();
    }

    public ArrayList<SD_Checklist_Search_Item_Model> getDraftedChecklist(String checklistID, String type_name) {
        ArrayList<SD_Checklist_Search_Item_Model> draftChecklist_list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // OR returns drafts that match either the checklist id or the type name, so a draft of
        // another checklist with the same type is included.
        String selectQuery = "SELECT  * FROM DraftChecklist WHERE checklist_id=? OR draft_checklist_type=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{checklistID, type_name});
        if (cursor != null && cursor.moveToFirst()) {
            do {
                SD_Checklist_Search_Item_Model obj = new SD_Checklist_Search_Item_Model();
                // The read is positional, from index 0 up to index 9. It depends on the
                // DraftChecklist column order matching these setters.
                obj.setPrimaryKey(cursor.getInt(0));
                obj.setCheckListResponseId(cursor.getString(1));
                obj.setCheckListName(cursor.getString(2));
                obj.setProjectName(cursor.getString(3));
                obj.setRegionName(cursor.getString(4));
                obj.setProjectLocationName(cursor.getString(5));
                obj.setCaptureDate(cursor.getString(6));
                obj.setDraftJsonRequest(cursor.getString(7));
                obj.setDraftedRecord(cursor.getString(8));
                obj.setMappingGUID(cursor.getString(9));
                draftChecklist_list.add(obj);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return draftChecklist_list;
    }

    public ArrayList<SD_Checklist_Search_Item_Model> getDraftedChecklist(String checklistID) {
        ArrayList<SD_Checklist_Search_Item_Model> draftChecklist_list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // Unlike the two-argument overload, this matches on the checklist id alone.
        String selectQuery = "SELECT  * FROM DraftChecklist WHERE checklist_id=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{checklistID});
        if (cursor != null && cursor.moveToFirst()) {
            do {
                SD_Checklist_Search_Item_Model obj = new SD_Checklist_Search_Item_Model();
                obj.setPrimaryKey(cursor.getInt(0));
                obj.setCheckListResponseId(cursor.getString(1));
                obj.setCheckListName(cursor.getString(2));
                obj.setProjectName(cursor.getString(3));
                obj.setRegionName(cursor.getString(4));
                obj.setProjectLocationName(cursor.getString(5));
                obj.setCaptureDate(cursor.getString(6));
                obj.setDraftJsonRequest(cursor.getString(7));
                obj.setDraftedRecord(cursor.getString(8));
                obj.setMappingGUID(cursor.getString(9));
                draftChecklist_list.add(obj);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return draftChecklist_list;
    }

    // Getting the draft checklists of the given regions for one checklist
    public ArrayList<SD_Checklist_Search_Item_Model> getDraftedChecklistBasedOnRegions(ArrayList<String> regions_ids, String checklistID) {
        ArrayList<SD_Checklist_Search_Item_Model> draftChecklist_list = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String regionPredicate = "";
        List<String> selectionArgs = new ArrayList<>();

        for (int i = 0; i < regions_ids.size(); i++) {
            // Each region adds a placeholder and a bound argument in the same order, so
            // placeholders and args stay paired. Values are never spliced into the SQL text.
            regionPredicate = regionPredicate + "draft_region_name = ?";
            selectionArgs.add(regions_ids.get(i).toString());
            if (i != regions_ids.size() - 1) {
                regionPredicate = regionPredicate + " or ";
            }
        }
        // The parentheses make every region test bind before the AND, so a row must match one of
        // the regions and also the checklist. Without them, "a or b and c" would return region a
        // for any checklist. For regions ["A","B"] and id "7", the predicate is
        // "(draft_region_name = ? or draft_region_name = ?) and checklist_id = ?" with args
        // ["A","B","7"].
        regionPredicate = "(" + regionPredicate + ") and checklist_id = ?";
        selectionArgs.add(String.valueOf(checklistID));
        Cursor cursor = db.query("DraftChecklist",
                null, regionPredicate,
                selectionArgs.toArray(new String[0]), null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                SD_Checklist_Search_Item_Model obj = new SD_Checklist_Search_Item_Model();
                obj.setPrimaryKey(cursor.getInt(0));
                obj.setCheckListResponseId(cursor.getString(1));
                obj.setCheckListName(cursor.getString(2));
                obj.setProjectName(cursor.getString(3));
                obj.setRegionName(cursor.getString(4));
                obj.setProjectLocationName(cursor.getString(5));
                obj.setCaptureDate(cursor.getString(6));
                obj.setDraftJsonRequest(cursor.getString(7));
                obj.setDraftedRecord(cursor.getString(8));
                obj.setMappingGUID(cursor.getString(9));
                draftChecklist_list.add(obj);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return draftChecklist_list;
    }

    public void deleteDraftedChecklistRecord(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes by the row's draft_checklist_id, while deleteDraftRecord deletes by mapping id.
        db.delete("DraftChecklist", "draft_checklist_id = ?",
                new String[]{String.valueOf(id)});
    }

    /**
     * Work Permit Types (Details)
     **/
    public void addWorkPermitTypeDetails(String work_permit_type_id, String project_id, String work_permit_type_details) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("work_permit_type_ID", work_permit_type_id);
            values.put("work_permit_project_ID", project_id);
            // The details are trimmed before they are stored. trim() throws on a null argument,
            // and the transaction then ends without committing.
            values.put("work_permit_type_details", work_permit_type_details.trim());
            // Inserting Row
            db.insert("WorkPermitTypesDetails", null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    public String getSpecificWorkPermitTypeDetails(String selected_permit_type, String selected_project_id) {
        String workPermitTypeDetails = "";
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT  * FROM WorkPermitTypesDetails WHERE work_permit_type_ID=? and " +
                "work_permit_project_ID=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{selected_permit_type, selected_project_id});
        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            Log.e("col count", "" + cursor.getCount());
            System.out.println("col count : " + cursor.getCount());
            do {
                Log.e("col_name", "" + cursor.getString(0));
                // Every matching row overwrites the result, so the last row wins. If no row
                // matches, the result is "".
                workPermitTypeDetails = cursor.getString(2);
                System.out.println("workPermitTypeDetails : " + workPermitTypeDetails);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return workPermitTypeDetails;
    }

    /**
     * Work Permit Status
     **/
    public void addWorkPermitStatus(List<SD_Work_Permit_Status_Model> work_permit_status_list) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            Iterator<SD_Work_Permit_Status_Model> iterator = work_permit_status_list.iterator();
            int count=0;
            while (iterator.hasNext()) {
                SD_Work_Permit_Status_Model model = iterator.next();
                count++;
                values.put("work_permit_status_id", model.getStatusID());
                values.put("work_permit_status_name", model.getStatusName());
                db.insert("WorkPermitStatus", null, values);
                spcl_tableCountDB.update_LocalCount("WorkPermitStatus", count);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    // Getting All work permit status
    public List<SD_Work_Permit_Status_Model> getAllWorkPermitStatus() {
        List<SD_Work_Permit_Status_Model> work_permit_status_list = new ArrayList<>();
        SD_Work_Permit_Status_Model sd_work_permit_status_model;
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT  * FROM WorkPermitStatus";
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                sd_work_permit_status_model = new SD_Work_Permit_Status_Model();
                // Same normalisation as the reference numbers: "012" becomes "12", and non-numeric
                // text throws.
                sd_work_permit_status_model.setStatusID("" + Integer.parseInt(cursor.getString(0)));
                sd_work_permit_status_model.setStatusName(cursor.getString(1));
                work_permit_status_list.add(sd_work_permit_status_model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return work_permit_status_list;
    }

    /**
     * Quality Material
     **/
    public void addMaterialList(List<QD_Material_Model> quality_material_list) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            // Unlike the other bulk inserts, this one never reports a count to spcl_tableCountDB.
            for (QD_Material_Model model : quality_material_list) {
                values.put("material_ID", model.getMaterialID());
                values.put("material_name", model.getMaterialName());
                db.insert("Material", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

	// Getting All Materials
	public List<QD_Material_Model> getAllMaterials(){
		List<QD_Material_Model> data = new ArrayList<QD_Material_Model>();
		// Select All Query
	    String selectQuery = "SELECT  * FROM Material";
	 
	    // An empty table gives an empty list, never null.
	    SQLiteDatabase db = this.getReadableDatabase();
	    Cursor cursor = db.rawQuery(selectQuery, null);
	 
	    if (cursor != null && cursor.moveToFirst()) {
	        do {
	        	QD_Material_Model model = new QD_Material_Model();
	        	// The parse and re-concatenation keep only the numeric value, so "0012" becomes
	        	// "12". A null or non-numeric ID throws NumberFormatException.
	        	model.setMaterialID(Integer.parseInt(cursor.getString(0))+"");
	        	model.setMaterialName(cursor.getString(1));
	        	data.add(model);
	        } while (cursor.moveToNext());
	    }
		cursor.close();
		return data;
	}	
	
	
	// Adding SWNProjectManager
  	public void addSWNProjectManager(ArrayList<SWNProjectManagerModel> SWNProjectManagerDetailsMaster) {
  		SQLiteDatabase db = this.getWritableDatabase();
  		// All rows commit together at setTransactionSuccessful. An exception before that rolls
  		// back every insert of this call.
  		db.beginTransaction();
  		try {
  			ContentValues cValues = new ContentValues();
  			// One ContentValues is reused for every row. The same four keys are put on every pass,
  			// so each row fully replaces the previous values. A new column has to be put on every
  			// pass too.
  			for (SWNProjectManagerModel SWNProjectManagerDetails : SWNProjectManagerDetailsMaster) {
  				cValues.put("SWNProjectManager_ID",SWNProjectManagerDetails.getSwnProjectManagerID());
  				cValues.put("sWNProjectManager_project_ID",SWNProjectManagerDetails.getSwnProjectManagerProjectID());
  				cValues.put("sWNProjectManager_name",SWNProjectManagerDetails.getSwnProjectManagerName());
  				cValues.put("department", SWNProjectManagerDetails.getModuleName());
  				// insert reports a failed row by returning -1 instead of throwing. A rejected row
  				// does not stop the loop or roll back the rows already inserted.
  				db.insert("SWNProjectManager", null, cValues);
  			}
  			db.setTransactionSuccessful();
  		} finally {
  			db.endTransaction();
  			// This closes the helper's shared database. The next getReadableDatabase or
  			// getWritableDatabase call opens it again.
  			db.close();
  		}
  	}
  	
	// Getting All SWNProjectManagerDetails
	public List<SWNProjectManagerModel> getAllSWNProjectManagers(String projectID,String department){
		// projectID and department are bound as arguments, so a null in either array slot is not
		// allowed by rawQuery.
		List<SWNProjectManagerModel> data = new ArrayList<SWNProjectManagerModel>();
	    String selectQuery = "SELECT  * FROM SWNProjectManager WHERE sWNProjectManager_project_ID=? AND  department=?";
	 
	    SQLiteDatabase db = this.getReadableDatabase();
	    Cursor cursor = db.rawQuery(selectQuery,new String[]{projectID,department});
		// Looping through all rows and adding to list
	    if (cursor != null && cursor.moveToFirst()) {
	        do {
	        	SWNProjectManagerModel model = new SWNProjectManagerModel();
	        	// Same numeric normalisation as the material ID. Column 1, the project ID, is not
	        	// copied into the model.
	        	model.setSwnProjectManagerID(Integer.parseInt(cursor.getString(0))+"");
	        	model.setSwnProjectManagerName(cursor.getString(2));
	        	
	        	data.add(model);
	        } while (cursor.moveToNext());
	    }
		cursor.close();
		return data;
	}	
	
	
	
	// Adding SWNEnggSupervisor
	public void addSWNEnggSupervisor(ArrayList<SWNEnggSupervisorModel> SWNEnggSupervisorDetailsMaster) {
  		SQLiteDatabase db = this.getWritableDatabase();
  		// Same transaction, reuse and failure rules as addSWNProjectManager.
  		db.beginTransaction();
  		try {
  			ContentValues cValues = new ContentValues();
  			// The same four keys are put on every pass, so no value carries over from the previous
  			// row.
  			for (SWNEnggSupervisorModel SWNEnggSupervisorDetails : SWNEnggSupervisorDetailsMaster) {
  				cValues.put("sWNEnggSupervisor_ID",SWNEnggSupervisorDetails.getSwnEnggSupervisorID());
  				cValues.put("sWNEnggSupervisor_project_ID",SWNEnggSupervisorDetails.getSwnEnggSupervisorProjectID());
  				cValues.put("sWNEnggSupervisor_name",SWNEnggSupervisorDetails.getSwnEnggSupervisorName());
  				cValues.put("department", SWNEnggSupervisorDetails.getModuleName());
  				db.insert("SWNEnggSupervisor", null, cValues);
  			}
  			db.setTransactionSuccessful();
  		} finally {
  			db.endTransaction();
  			db.close();
  		}
  	}
  	
	// Getting All SWNEnggSupervisorDetails from the action-by member list, one per key
	public List<SWNEnggSupervisorModel> getAllSWNEnggSupervisors(String projectID,String department){
		List<SWNEnggSupervisorModel> data = new ArrayList<SWNEnggSupervisorModel>();
		// Select All Query
	    String selectQuery = "SELECT  * FROM ActionByMemberList";
	 
	    SQLiteDatabase db = this.getReadableDatabase();
	    Cursor cursor = db.rawQuery(selectQuery,null);
	    Map<Integer, SWNEnggSupervisorModel> map = new HashMap<Integer, SWNEnggSupervisorModel>(); 
		// Looping through all rows and adding to list
	    if (cursor != null && cursor.moveToFirst()) {
	        do {
	        	SWNEnggSupervisorModel model = new SWNEnggSupervisorModel();
	        	// A null or non-numeric "key" throws NumberFormatException and ends the read.
	        	model.setSwnEnggSupervisorID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("key")))+"");
	        	model.setSwnEnggSupervisorName(cursor.getString(cursor.getColumnIndex("actionBy_member_name")));	 
	        	// Rows are keyed by the integer value of "key", so a later row with the same key
	        	// replaces an earlier one, and keys such as "07" and "7" collapse into one entry.
	        	map.put( Integer.parseInt(cursor.getString(cursor.getColumnIndex("key"))), model);
	        } while (cursor.moveToNext());
	    }	
		cursor.close();
		// The list follows HashMap iteration order, not the row order of ActionByMemberList, and
		// holds at most one supervisor per key.
		data.addAll(map.values());
		return data;
	}	
	
	
	/*-------------------------------------------------------Work Permit Functions-----------------------------------------------------------*/
			
	
	public  void addDraftWorkPermit(DraftWorkPermitRequestDetails workPermitDetail) {
    	// A single insert in a transaction. The row is kept only if insert does not throw before
    	// setTransactionSuccessful.
    	SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {          
           ContentValues cValues = new ContentValues();
           cValues.put("workpermit_type_id", workPermitDetail.getWorkPermitTypeID());
           cValues.put("draft_workpermit_type_name", workPermitDetail.getWorkPermitTypeName());
           cValues.put("draft_region_name", workPermitDetail.getRegionName());
           cValues.put("draft_project_name", workPermitDetail.getProjectName());
           cValues.put("draft_location_name", workPermitDetail.getLocationName());
           cValues.put("draft_workpermit_request", workPermitDetail.getJsonRequest());
           // isDrafted goes into draft_workpermit_record. The readers below do not read it back
           // and mark every row as a draft.
           cValues.put("draft_workpermit_record", workPermitDetail.isDrafted());
           cValues.put("draft_workpermit_mapping_id", workPermitDetail.getMappingGUID());
           cValues.put("draft_workpermit_issue_date", workPermitDetail.getIssueDate());
           db.insert("DraftWorkPermit", null, cValues);

           db.setTransactionSuccessful();
        }
       finally {
            db.endTransaction();
            db.close();
        }
    }

    // Returns the JSON request of the last drafted work permit, or "" if there is none
    public String getAllDraftedWorkPermit(){
        // Select All Query
        String selectQuery = "SELECT  * FROM DraftWorkPermit";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows
        String data= "";
        if (cursor != null && cursor.moveToFirst()) {
            do {
                // Each pass overwrites data. Without ORDER BY, the last row is the last in
                // SQLite's return order, which is not necessarily the latest by issue date.
                data=cursor.getString(6);
            } while (cursor.moveToNext());

        }
        cursor.close();
        return data;
    }

    public   ArrayList<WorkPermitDetail> getCriteriaBasedDraftedWorkPermit(ArrayList<String> criteriaArray) {
        ArrayList<WorkPermitDetail> data = new ArrayList<WorkPermitDetail>();
        SQLiteDatabase db = this.getWritableDatabase();
        String extraCriteria = "";
        // The args array must match the placeholders one to one, so its length is the list size.
        String[] criteriaArgs = new String[criteriaArray.size()];
        for (int i = 0; i < criteriaArray.size(); i++) {
            // Each ID adds one "workpermit_type_id = ?" term, joined by " or ". For IDs {"3","5"}
            // the selection is "workpermit_type_id = ? or workpermit_type_id = ?;" with args
            // {"3","5"}, so values are bound and never spliced into the SQL.
            extraCriteria = extraCriteria + "workpermit_type_id = ?";
            criteriaArgs[i] = criteriaArray.get(i).toString();

            if (i != criteriaArray.size() - 1) {
                extraCriteria = extraCriteria + " or ";
            }
        }
        extraCriteria = extraCriteria + ";";

        // A null column list selects every column, so the indices below depend on the
        // DraftWorkPermit column order.
        Cursor cursor = db.query("DraftWorkPermit", null, extraCriteria, criteriaArgs, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                WorkPermitDetail model = new WorkPermitDetail();
                // These indices line up with the put order in addDraftWorkPermit only if column 0
                // is the key and the other columns follow that order. Column 1 and column 7 are
                // not read.
                model.setPrimaryKey(cursor.getInt(0));
                model.setWorkPermitNumber("");
                model.setType(cursor.getString(2));
                model.setRegionName(cursor.getString(3));
                model.setProjectName(cursor.getString(4));
                model.setLocation(cursor.getString(5));
                model.setJsonRequest(cursor.getString(6));
                // Every row is returned as a draft and offline record with status "Issued" and an
                // empty permit number, whatever was stored.
                model.setDraftRecord(true);
                model.setOfflineRecord(true);
                model.setStatus("Issued");
                model.setMappingGUID(cursor.getString(8));
                model.setDate(cursor.getString(9));

                data.add(model);

            } while (cursor.moveToNext());

        }
        cursor.close();

        return data;
    }
    /**
     * Same column mapping as getCriteriaBasedDraftedWorkPermit, but for every draft row.
     */
    public ArrayList<WorkPermitDetail> getDraftedWorkPermit() {
        // Select All Query
        ArrayList<WorkPermitDetail> data = new ArrayList<WorkPermitDetail>();
        String selectQuery = "SELECT  * FROM DraftWorkPermit";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                WorkPermitDetail model = new WorkPermitDetail();
                model.setPrimaryKey(cursor.getInt(0));
                model.setWorkPermitNumber("");
                model.setType(cursor.getString(2));
                model.setRegionName(cursor.getString(3));
                model.setProjectName(cursor.getString(4));
                model.setLocation(cursor.getString(5));
                model.setJsonRequest(cursor.getString(6));
                model.setDraftRecord(true);
                model.setOfflineRecord(true);
                model.setStatus("Issued");
                model.setMappingGUID(cursor.getString(8));
                model.setDate(cursor.getString(9));

                data.add(model);

            } while (cursor.moveToNext());

        }
        cursor.close();

        return data;
    }
    public void deleteWorkPermitDraftRecord(String recordMappingID) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT  * FROM DraftWorkPermit WHERE draft_workpermit_mapping_id=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(recordMappingID)});
        if (cursor != null) {
            // The delete runs only when the lookup finds at least one row. It then removes every
            // row with that mapping ID, not just the first.
            if (cursor.moveToFirst()) {
                db.delete("DraftWorkPermit", "draft_workpermit_mapping_id = ?",
                        new String[]{recordMappingID});
            }
        }
        else
        {
            Log.v("Cursor","is null for drafts");
        }
        cursor.close();
    }
    public void deleteWorkPermitDraftRecord(int recordPrimaryID) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT  * FROM DraftWorkPermit WHERE draft_workpermit_id=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(recordPrimaryID)});
        if (cursor != null) {
            // Every row whose draft_workpermit_id matches is removed, and only when the lookup
            // found one.
            if (cursor.moveToFirst()) {
                db.delete("DraftWorkPermit", "draft_workpermit_id = ?",
                        new String[]{String.valueOf(recordPrimaryID)});
            }
        }
        else
        {
            Log.v("Cursor","is null for drafts");
        }
        cursor.close();
    }

    public void deleteOfflineWorkPermitRecord(String recordMappingID) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT  * FROM offline WHERE mapping_id=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(recordMappingID)});
        if (cursor != null) {
            // Every offline row with this mapping_id is removed, and only when the lookup found
            // one.
            if (cursor.moveToFirst()) {
                db.delete("offline", "mapping_id = ?",
                        new String[]{String.valueOf(recordMappingID)});
            }
        }
        else
        {
            Log.v("Cursor","is null for drafts");
        }
        cursor.close();
    }


		
	//------------------------------------- Delete Records From All Tables---------------------------------------//
			public void deleteRecordsFromAllTables() {
				// The deletes run one by one without a transaction, so each commits on its own. If
				// one throws, the tables after it keep their rows. Foreign keys are on (see
				// onOpen), so if these tables reference one another, a referencing table has to be
				// emptied before the table it points to.
				SQLiteDatabase db = this.getWritableDatabase();				
					db.execSQL("delete from Regions");	
					db.execSQL("delete from Projects");	
					db.execSQL("delete from Locations");	
					db.execSQL("delete from ObservationTypes");	
					db.execSQL("delete from Category");	
					db.execSQL("delete from RootCause");
					db.execSQL("delete from CorrectiveActions");
					db.execSQL("delete from Impact");
					db.execSQL("delete from Likelihood");
					db.execSQL("delete from ActionBy");
					db.execSQL("delete from ConstructionActivity");						
		            db.execSQL("delete from InjuryCause");						
		            db.execSQL("delete from Department");						
		            db.execSQL("delete from IncidentType");						
		            db.execSQL("delete from ReportOf");						
		            db.execSQL("delete from Cadre");						
		            db.execSQL("delete from HandSkillTrainingType");
		            db.execSQL("delete from ChecklistType");
		            db.execSQL("delete from Checklist");
		            db.execSQL("delete from BestPracticeLevel");
		            db.execSQL("delete from BestPracticeStatus");
		            db.execSQL("delete from ObservationStatusModel");
		            db.execSQL("delete from Vendor");
		            db.execSQL("delete from AdditionalTab");
		            db.execSQL("delete from complaintType");
		            db.execSQL("delete from complaintStatus");
		            db.execSQL("delete from WorkPermitTypes");
		            db.execSQL("delete from InspectionsType");
		            db.execSQL("delete from WorkPermitTypesDetails");
		            db.execSQL("delete from WorkPermitStatus");


					/*-------------------------------------------------------Open Quality Data Deletion-----------------------------------------------------------*/
					db.execSQL("delete from Material");
					/*-------------------------------------------------------Proposed Change Data Deletion-----------------------------------------------------------*/
					db.execSQL("delete from SWNProjectManager");
					db.execSQL("delete from SWNEnggSupervisor");


					/*-------------------------------------------------------Incident Management Data Deletion-----------------------------------------------------------*/

					db.execSQL("delete from IncidentEmployee");
					db.execSQL("delete from ActionByMemberList");
					db.execSQL("delete from HST_ATTENDEE");
					db.execSQL("delete from ActionByMemberList");
					db.execSQL("delete from Functions");
					db.execSQL("delete from Levels");
					db.execSQL("delete from Verticals");
					db.execSQL("delete from VerticalBasedOnAssignment");
					db.execSQL("delete from IncidentNatureOfBusiness");
					db.execSQL("delete from IncidentStatusAfterFirstAid");
					db.execSQL("delete from IncidentInjuredPersonStatus");
					db.execSQL("delete from IncidentContractorList");
					db.execSQL("delete from Incident_Reporting");
					db.execSQL("delete from AddWitnessDetails");
					db.execSQL("delete from DangarousOccurance");
					db.execSQL("delete from OccupationalDiseases");
					db.execSQL("delete from IncidentCause");
					db.execSQL("delete from DetailedInvestigation");
					db.execSQL("delete from AttachmentDetails");

		            
		            
					System.out.println("============================================= All Data Deleted ==========================================="); 			
			} 
		
			// Foreign Key On
			@Override
		    public void onOpen(SQLiteDatabase db){
		        super.onOpen(db);
		        if (!db.isReadOnly()) {
		              // SQLite leaves foreign key enforcement off unless each connection turns it
		              // on, so this runs on every open. Read-only connections are skipped.
		              db.execSQL("PRAGMA foreign_keys=ON;");
        	        String query = "PRAGMA foreign_keys";
  	            	Cursor c = db.rawQuery(query, null);
  	            	if (c != null) {
  	                if (c.getCount() <= 0) {
  	                    if (c.moveToFirst()) {
  	                        c.getInt(0);
  	                    }
  	                }
  	            }
  	        // Making sure the cursor is closed
  	            if (!c.isClosed()) {
  	               c.close();
                }
		        }
		    }
			// Remove Common Search 
			public void delete_Table_Department_UserAssignment() {
				// Empties the whole common search table, not rows for one user.
				SQLiteDatabase db = this.getWritableDatabase();				
					db.execSQL("delete from Department_COMMON_SEARCH_UserAssignmentBase");	
										
				} 
			
		
			/*Delete Drafted data from Table*/
			public void deleteDraftTableRecords(){

                // Empties both draft tables. Each delete commits separately.
                SQLiteDatabase db = this.getWritableDatabase();
                db.execSQL("delete from DraftChecklist");

                db.execSQL("delete from DraftWorkPermit");
            }

		/*	Delete Inspection Work Permit Category Table   */

		public 	void clearWorkPermitTable(){
			SQLiteDatabase db = this.getWritableDatabase();
			// Empties WorkPermitTypesDetails only. The other work permit tables keep their rows.
			db.execSQL("delete from WorkPermitTypesDetails");

		}

		public 	void clearVendorTable(){
			SQLiteDatabase db = this.getWritableDatabase();
			db.execSQL("delete from Vendor");

		}

	public 	void clearMaterialTable(){
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("delete from Material");

	}
	public 	void clearHSTAttendeeTable(){
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("delete from HST_ATTENDEE");

	}
	public 	void clearIncidentEmployeeTable(){
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("delete from IncidentEmployee");

	}
	public 	void clearExistingWitnessTable(){
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("delete from AddWitnessDetails");

	}
	public 	void clearAddedAttachmentTable(){
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("delete from AttachmentDetails");

	}


		@Override	
		protected void finalize() throws Throwable {
				// Closes the helper when the object is finalized. The timing is up to the garbage
				// collector, so nothing should depend on it.
				close();
		        super.finalize();
		}
	

		/****************************
		*
		*
		*  Offline Files Records Functions
		*
		*
		*  *************************/

		public  void addOfflineFileRequest(String jsonRequest) {

			// Each offline file insert adds exactly one files_offline row in its own transaction.
			// Columns it does not put are left to the table default.
			SQLiteDatabase db = this.getWritableDatabase();
			db.beginTransaction();
			try {
				ContentValues cValues = new ContentValues();
				cValues.put("files_json_request", jsonRequest);
				db.insert("files_offline", null, cValues);
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
				db.close();
			}
		}

	/**
	 * Adds module_id, module_name and module_status to the request, the columns
	 * getInspectionAllAttchmentsRecords reads by name.
	 */
	public void addNewOfflineFileRequest(String jsonRequest, String module_id, String module_name, String module_status) {

		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		try {
			ContentValues cValues = new ContentValues();
			cValues.put("files_json_request", jsonRequest);
			cValues.put("module_id", module_id);
			cValues.put("module_name", module_name);
			cValues.put("module_status", module_status);
			db.insert("files_offline", null, cValues);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

 		/**
 		 * Stores files_guid, which getAllAttchmentsRecords and getWorkPermitAttachments filter on.
 		 */
 		public  void addOfflineFileRequest(String jsonRequest,String guid,String type) {

 			SQLiteDatabase db = this.getWritableDatabase();
 			db.beginTransaction();
 			try {
 				ContentValues cValues = new ContentValues();
 				cValues.put("files_json_request", jsonRequest);
 				cValues.put("files_guid", guid);
 				cValues.put("files_file_type", type);
 				db.insert("files_offline", null, cValues);
 				db.setTransactionSuccessful();
 			} finally {
 				db.endTransaction();
 				db.close();
 			}
 		}
	/**
	 * Also ties the file to an observation through observations_guid.
	 */
	public  void addOfflineFileRequest(String jsonRequest,String guid,String type,String observationGUID) {

		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		try {
			ContentValues cValues = new ContentValues();
			cValues.put("files_json_request", jsonRequest);
			cValues.put("files_guid", guid);
			cValues.put("files_file_type", type);
			cValues.put("observations_guid", observationGUID);
			db.insert("files_offline", null, cValues);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * Combines the guid and file type with the module columns.
	 */
	public  void addNewOfflineFileRequest(String jsonRequest,String guid,String type,String module_id, String module_name, String module_status) {

		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		try {
			ContentValues cValues = new ContentValues();
			cValues.put("files_json_request", jsonRequest);
			cValues.put("files_guid", guid);
			cValues.put("files_file_type", type);
			cValues.put("module_id", module_id);
			cValues.put("module_name", module_name);
			cValues.put("module_status", module_status);
			db.insert("files_offline", null, cValues);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * Fills every files_offline column that the other variants write separately.
	 */
	public  void addNewOfflineFileRequest(String jsonRequest,String guid,String type,String observation_guid, String module_id, String module_name, String module_status) {

		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		try {
			ContentValues cValues = new ContentValues();
			cValues.put("files_json_request", jsonRequest);
			cValues.put("files_guid", guid);
			cValues.put("files_file_type", type);
			cValues.put("observations_guid", observation_guid);
			cValues.put("module_id", module_id);
			cValues.put("module_name", module_name);
			cValues.put("module_status", module_status);
			db.insert("files_offline", null, cValues);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			db.close();
		}
	}
	/**
	 * Returns one model per stored file for this guid. No match gives an empty list.
	 */
	public ArrayList<GenericRequestModel> getAllAttchmentsRecords(String guid) {
		String selectQuery = "SELECT  * FROM files_offline WHERE files_guid=?";
		ArrayList<GenericRequestModel> data = new ArrayList<GenericRequestModel>();
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[]{guid});
		// looping through all rows and adding to list
		if (cursor != null && cursor.moveToFirst()) {
			do {
				GenericRequestModel model = new GenericRequestModel();
				model.setPrimaryKeyID(cursor.getInt(0));
				model.setJsonRequest(cursor.getString(1));
				// Column 3 is read by position, so its meaning follows the files_offline column
				// order.
				model.setImageFile(cursor.getString(3));
				data.add(model);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return data;
	}
	// Returns the stored requests that carry a "File"; the others are deleted
	public ArrayList<GenericRequestModel> getInspectionAllAttchmentsRecords() {
		// Select All Query
		String selectQuery = "SELECT  * FROM files_offline";
		ArrayList<GenericRequestModel> data = new ArrayList<GenericRequestModel>();
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list
		if (cursor != null && cursor.moveToFirst()) {
			do {
				GenericRequestModel model = new GenericRequestModel();
				// Columns are looked up by name here, so this part does not depend on the
				// files_offline column order. The JSON itself is still read from column 1.
				model.setPrimaryKeyID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("files_primaryID"))));
				model.setModuleID(cursor.getString(cursor.getColumnIndex("module_id")));
				model.setModuleName(cursor.getString(cursor.getColumnIndex("module_name")));
				model.setModuleStatus(cursor.getString(cursor.getColumnIndex("module_status")));
				try {
					// A stored request that is not valid JSON ends up in the catch. It is neither
					// returned nor deleted and stays in the table.
					JSONObject jsonObject = new JSONObject(cursor.getString(1));
					if (jsonObject.has("File")) {
						model.setJsonRequest(cursor.getString(1));
						data.add(model);
					} else {
						db.delete("files_offline", "files_primaryID = ?",
								new String[]{String.valueOf(Integer.parseInt(cursor.getString(cursor.getColumnIndex("files_primaryID"))))});
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} while (cursor.moveToNext());
		}
		cursor.close();
		return data;
	}

	/**
	 * Same guid filter as getAllAttchmentsRecords, but only the key and the JSON request are
	 * copied.
	 */
	public ArrayList<GenericRequestModel> getWorkPermitAttachments(String guid){
		String selectQuery = "SELECT  * FROM files_offline WHERE files_guid=?";
		ArrayList<GenericRequestModel> data = new ArrayList<GenericRequestModel>();
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[]{guid});
		// looping through all rows and adding to list
		if (cursor != null && cursor.moveToFirst()) {
			do {
				GenericRequestModel model = new GenericRequestModel();
				// files_primaryID is parsed from column 0. A null or non-numeric value throws
				// NumberFormatException.
				model.setPrimaryKeyID(Integer.parseInt(cursor.getString(0)));
				model.setJsonRequest(cursor.getString(1));
				data.add(model);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return data;

	}

	public  void deleteOfflineAttachmentRecord(int recordPrimaryID) {
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "SELECT  * FROM files_offline WHERE files_primaryID=?";
		Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(recordPrimaryID)});
		Log.v("Count"," : "+cursor.getCount());
		if (cursor != null) {
			// The delete runs only when a row with this files_primaryID exists.
			if (cursor.moveToFirst()) {
				db.delete("files_offline", "files_primaryID = ?",
						new String[]{String.valueOf(recordPrimaryID)});
			}
		}
		cursor.close();
	}


	/**
	 * Counts the attachments stored for one module. Both the id and the name must match, and the
	 * result is 0 when nothing does.
	 */
	public int getSpecificModuleAttachemntCount(String module_ID, String module_Name)
	{
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "SELECT  * FROM files_offline WHERE module_id=? AND module_name=?";

		Cursor cursor = db.rawQuery(selectQuery, new String[]{module_ID,module_Name});



		System.out.println("Specific Module Attachment Count :- "+cursor.getCount());
		int count=cursor.getCount();
		cursor.close();
		db.close();

		return count;
	}


	public void updateSameGUIDRecords(String guid_No,String key)
	{
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "SELECT  * FROM files_offline WHERE files_guid=?";
		Cursor cursor = db.rawQuery(selectQuery, new String[]{guid_No});


		// rebuild each stored file request of this GUID with the new process id
		if (cursor != null&&cursor.moveToFirst()){
			do {
				try
				{

					// Column 1 holds the stored request JSON and column 0 the primary id. A fresh
					// object is built, so only the keys copied below survive; any other key in the
					// stored request is dropped. A missing required key makes getString throw, and
					// that row is skipped unchanged while the loop goes on.
					JSONObject  jsonObject = new JSONObject(cursor.getString(1));
					JSONObject param = new JSONObject();
					param.put("FileName", jsonObject.getString("FileName"));
					param.put("ProjectId",jsonObject.getString("ProjectId"));
					param.put("ProcessId", key);
					param.put("ProcessName", jsonObject.getString("ProcessName"));
					param.put("UserId", jsonObject.getString("UserId"));
					param.put("AttachmentDescription", jsonObject.getString("AttachmentDescription"));
					param.put("DepartmentName", jsonObject.getString("DepartmentName"));
					// Section is copied only when it is present and non-null. Requests without it
					// stay without it, and a JSON null is dropped rather than written as the text
					// "null".
					if(jsonObject.has("Section")&& !jsonObject.isNull("Section"))
						param.put("Section", jsonObject.getString("Section"));
					param.put("File", jsonObject.getString("File"));

					ContentValues values = new ContentValues();
					values.put("files_json_request", param.toString());


					// Matching on both the primary id and the guid limits each update to the row
					// the cursor is on. Only files_json_request changes, so the rows still match
					// the guid afterwards.
					db.update("files_offline", values, "files_primaryID = ? AND files_guid = ?",
							new String[] { String.valueOf(cursor.getInt(0)), guid_No });
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}

			} while (cursor.moveToNext());
		}

		cursor.close();
	}


	public void updateSameGUIDRecords(String guid_No, String key, String CheckListId, int i)
	{
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "SELECT  * FROM files_offline WHERE files_guid=?";
		Cursor cursor = db.rawQuery(selectQuery, new String[]{guid_No});


		if (cursor != null&&cursor.moveToFirst()){
			do {
				try
				{

					JSONObject  jsonObject = new JSONObject(cursor.getString(1));
					JSONObject param = new JSONObject();
					param.put("FileName", jsonObject.getString("FileName"));
					param.put("ProjectId",jsonObject.getString("ProjectId"));
					param.put("ProcessId", key);
					param.put("ProcessName", jsonObject.getString("ProcessName"));
					param.put("UserId", jsonObject.getString("UserId"));
					param.put("AttachmentDescription", jsonObject.getString("AttachmentDescription"));
					param.put("DepartmentName", jsonObject.getString("DepartmentName"));
					if(jsonObject.has("Section")&& !jsonObject.isNull("Section"))
						param.put("Section", jsonObject.getString("Section"));

					// only replace the checklist id where the request already carries one
					if(jsonObject.has("CheckListId")&& !jsonObject.isNull("CheckListId"))
						param.put("CheckListId", CheckListId);

					// File is written last, after the optional keys. Its value is copied unchanged
					// from the stored request.
					param.put("File", jsonObject.getString("File"));

					ContentValues values = new ContentValues();
					values.put("files_json_request", param.toString());


					db.update("files_offline", values, "files_primaryID = ? AND files_guid = ?",
							new String[] { String.valueOf(cursor.getInt(0)), guid_No });
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}

			} while (cursor.moveToNext());
		}

		cursor.close();
	}


	public void updateSameGUIDRecords_Incident(String guid_No, String InvestigatedId) {
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "SELECT  * FROM files_offline WHERE files_guid=?";
		Cursor cursor = db.rawQuery(selectQuery, new String[]{guid_No});

		if (cursor != null && cursor.moveToFirst()) {
			do {
				try {

					JSONObject jsonObject = new JSONObject(cursor.getString(1));

					JSONObject param = new JSONObject();
					param.put("FileName", jsonObject.getString("FileName"));
					param.put("ProjectId", jsonObject.getString("ProjectId"));
					// The incident id takes the place of ProcessId in each rebuilt request.
					param.put("ProcessId", InvestigatedId);
					param.put("ProcessName", jsonObject.getString("ProcessName"));
					param.put("UserId", jsonObject.getString("UserId"));
					// The action point list is always reset to an empty array, whatever the stored
					// request held.
					param.put("ActionPointLIst", new JSONArray());
					// Here CheckListId is required. A request without it throws, and that row
					// keeps its old JSON.
					param.put("CheckListId", jsonObject.getString("CheckListId"));
					param.put("AttachmentDescription", jsonObject.getString("AttachmentDescription"));
					param.put("DepartmentName", jsonObject.getString("DepartmentName"));
					if (jsonObject.has("Section") && !jsonObject.isNull("Section"))
						param.put("Section", jsonObject.getString("Section"));
					param.put("File", jsonObject.getString("File"));

					ContentValues values = new ContentValues();
					values.put("files_json_request", param.toString());

					// The where clause again pins the update to the current primary id and guid.
					db.update("files_offline", values, "files_primaryID = ? AND files_guid = ?",
							new String[]{String.valueOf(cursor.getInt(0)), guid_No});
				} catch (JSONException e) {
					e.printStackTrace();
				}

			} while (cursor.moveToNext());
		}
		cursor.close();
		// This overload closes the database once the loop has finished.
		db.close();
	}



	public synchronized void updateSameGUIDRecords(String KEY_MODULE_NAME, String guid_No,String key)
	{
		SQLiteDatabase db = this.getReadableDatabase();
		// This overload matches on observations_guid, not files_guid, so it reaches a different
		// set of rows from the two-argument version.
		String selectQuery = "SELECT  * FROM files_offline WHERE observations_guid=?";
		Cursor cursor = db.rawQuery(selectQuery, new String[]{guid_No});

		if (cursor != null&&cursor.moveToFirst()){
			do {
				try
				{

					JSONObject  jsonObject = new JSONObject(cursor.getString(1));
					JSONObject param = new JSONObject();
					param.put("FileName", jsonObject.getString("FileName"));
					param.put("ProjectId",jsonObject.getString("ProjectId"));
					param.put("ProcessId", key);
					param.put("ProcessName", jsonObject.getString("ProcessName"));
					param.put("UserId", jsonObject.getString("UserId"));
					param.put("AttachmentDescription", jsonObject.getString("AttachmentDescription"));
					param.put("DepartmentName", jsonObject.getString("DepartmentName"));
					if(jsonObject.has("Section")&& !jsonObject.isNull("Section"))
						param.put("Section", jsonObject.getString("Section"));
					param.put("File", jsonObject.getString("File"));

					ContentValues values = new ContentValues();
					values.put("files_json_request", param.toString());

					// The argument order follows the placeholders: guid first, then the primary id
					// of the current row.
					db.update("files_offline", values, "observations_guid = ? AND files_primaryID = ?",
							new String[] {guid_No,  String.valueOf(cursor.getInt(0))});
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}

			} while (cursor.moveToNext());
		}

		cursor.close();
	}
	public synchronized void updateModuleID_ModuleStatusRecords(String KEY_MODULE_NAME, String guid_No,String module_id,String module_status)
	{
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "SELECT  * FROM files_offline WHERE observations_guid=?";
		Cursor cursor = db.rawQuery(selectQuery, new String[]{guid_No});

		if (cursor != null&&cursor.moveToFirst()){
			do {
                // Every row with this observations guid gets the same module id and status.
                ContentValues values = new ContentValues();
				values.put("module_id", module_id);
				values.put("module_status", module_status);


					db.update("files_offline", values, "observations_guid = ? AND files_primaryID = ?",
							new String[] {guid_No,  String.valueOf(cursor.getInt(0))});

			} while (cursor.moveToNext());
		}

		cursor.close();
	}
	/**
	 * Returns the primary keys (column 0) of every offline row with this guid, in query order. The
	 * list is empty when none match.
	 */
	public ArrayList<Integer> fetchAllDupliacteRecords(String guidOrRealKey) {
		SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();

		ArrayList<Integer> recordIDList=new ArrayList<>();
		String selectQuery = "SELECT  * FROM offline WHERE guid=?" ;

		Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{guidOrRealKey});
		Log.v("Count"," : "+cursor.getCount());
		if (cursor != null&&cursor.moveToFirst()){

			do{


				int primary=cursor.getInt(0);
				recordIDList.add(primary);

			}while(cursor.moveToNext());

		}
		cursor.close();
		return recordIDList;
	}

	/**
	 * Returns one guid per draft row, with duplicates kept. The list is empty when the table has
	 * no rows.
	 */
	public ArrayList<String> getAllDraftedWorkPermits() {

		ArrayList<String> workPermitGuid = new ArrayList<String>();

		SQLiteDatabase db = this.getReadableDatabase();

		String selectQuery = "SELECT  * FROM DraftWorkPermit";

		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor != null&&cursor.moveToFirst()){

			do{
				//obtain Guid data
				String guid=cursor.getString(8);
				workPermitGuid.add(guid);
			}
			while(cursor.moveToNext());

		}
		cursor.close();
		return workPermitGuid;
	}


	/**
	 * Same as above, for draft checklists.
	 */
	public ArrayList<String> getAllDraftedChecklists() {

		ArrayList<String> checklistGuid = new ArrayList<String>();

		SQLiteDatabase db = this.getReadableDatabase();

		String selectQuery = "SELECT  * FROM DraftChecklist";

		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor != null&&cursor.moveToFirst()){

			do{
				//obtain Guid data
				String guid=cursor.getString(cursor.getColumnIndex(KEY_DRAFT_CHECKLIST_MAPPING_ID));
				checklistGuid.add(guid);
			}
			while(cursor.moveToNext());

		}
		cursor.close();
		return checklistGuid;
	}


	public void deleteDraftedLinkedOfflineRecord(String realKey) {

		SQLiteDatabase db = this.getReadableDatabase();

		String selectQuery = "SELECT  * FROM offline WHERE guid=?";

		Cursor cursor = db.rawQuery(selectQuery, new String[]{realKey});
		Log.v("Count"," : "+cursor.getCount());

		if (cursor != null&&cursor.moveToFirst()){

			// The select only checks that a matching row exists. The delete then removes every
			// offline row with this guid, not just the first.
			db.delete("offline", "guid = ?",
					new String[]{realKey});
		}
		// A draft's queued request may carry the draft's GUID as its mapping id instead.
		db.delete("offline", "mapping_id = ?", new String[]{realKey});

		cursor.close();
	}


	public void addActionByMemberlist(List<ActionByDetail> memberList) {

		Log.e("TAG", "addActionByMemberlist: "+ Constants.REPORT_URL);

		SPCL_TableCountDB db1=new SPCL_TableCountDB(context);
		System.out.println("addActionByMemberlist");

		SQLiteDatabase db = this.getWritableDatabase();
		// All inserts commit together. An exception thrown inside the loop rolls back every row,
		// and the finally block still closes the database.
		db.beginTransaction();
		try {
			// One ContentValues is reused across rows. This is only correct because every key is
			// set again on each pass, so a key added for one row only would leak into the next.
			ContentValues values = new ContentValues();

			for (ActionByDetail temp : memberList) {
				values.put("actionBy_member_ID", temp.getActionByID());
				values.put("actionBy_member_name", temp.getActionByName());
				values.put("module_name", temp.getModuleName());
				values.put("projectId", temp.getProjectID());
				values.put("project_name", temp.getProject_name());

				values.put("cadre", temp.getCadre());
				values.put("emp_age", temp.getAge());
				values.put("designation", temp.getDesignation());
				values.put("mobile_no", temp.getMobileNo());
				values.put("email", temp.getEmail());
				values.put("key", temp.getKey());
				values.put("dept_id", temp.getDept_id());
				values.put("category", temp.getCategory());
				values.put("sequance_ID", temp.getSequance_ID());
				values.put("status", temp.getStatus());
				values.put("department", temp.getModuleName());

				db.insert("ActionByMemberList", null, values);
			}

			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			db.close();
		}
		// The count is updated only after the transaction closes. If the insert loop throws, this
		// line is never reached.
		db1.update_LocalCount("ActionByMemberList",150+memberList.size());
	}


	// Adding Admin data
	public void addAdminMemberList(List<ActionByDetail> data) {

		Log.e("TAG", "addActionByMemberlist: "+Constants.REPORT_URL);
		SPCL_TableCountDB db1=new SPCL_TableCountDB(context);
		System.out.println("addActionByMemberlist");

		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		try {
			ContentValues values = new ContentValues();
			// The same reuse rule applies here: each pass overwrites every key it set on the pass
			// before.
			for (ActionByDetail temp : data) {

				values.put("dept_id", temp.getAdminDepartmentId());
				values.put("Designation", temp.getAdminDesignation());
				values.put("cadre", temp.getAdminCadre());
				values.put("emp_age", temp.getAdminAge());
				values.put("ProjectName", temp.getAdminProjectName());
				values.put("Department", temp.getAdminDepartment());
				values.put("Email", temp.getAdminEmail());
				values.put("MobileNo", temp.getAdminMobileNo());
				values.put("Status", temp.getAdminStatus());
				values.put("SortSequence", temp.getAdminsortSequence());
				values.put("SortOrderByFirstName", temp.getAdminSortOrderByfirstName());

				System.out.println("#@ Category admin"+temp.getAdminStatus()+","+
						temp.getAdminsortSequence());
				System.out.println("#@ Category1 admin"+temp.getAdminDesignation()+","+
						temp.getAdminDepartment());


				db.insert("ActionByMemberList", null, values);
			}

			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			db.close();
		}
		// The admin insert records exactly the number of entries passed in.
		db1.update_LocalCount("ActionByMemberList",data.size());
	}


	// Get ActionBy Member for Admin
	public List<ActionByDetail> getAllAdminActionByMembersAllData() {
		List<ActionByDetail> memberList = new ArrayList<ActionByDetail>();// Select All Query
		String selectQuery = "SELECT * FROM ActionByMemberList";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list
		if (cursor != null && cursor.moveToFirst()) {
			do {
				ActionByDetail data = new ActionByDetail();
				// getColumnIndex returns -1 for a column the table lacks, and getString(-1) then
				// throws.
				data.setActionByName(cursor.getString(cursor.getColumnIndex("Designation")));
				data.setEmail(cursor.getString(cursor.getColumnIndex("Cadre")));
				data.setProject_name(cursor.getString(cursor.getColumnIndex("ProjectName")));
				data.setProjectID(cursor.getString(cursor.getColumnIndex("Department")));
				data.setDept_id(cursor.getString(cursor.getColumnIndex("Email")));
				data.setModuleName(cursor.getString(cursor.getColumnIndex("MobileNo")));
				data.setCategory(cursor.getString(cursor.getColumnIndex("Status")));
				data.setCategory(cursor.getString(cursor.getColumnIndex("SortSequence")));
				data.setCategory(cursor.getString(cursor.getColumnIndex("SortOrderByFirstName")));
				// Whether duplicates are dropped depends on how ActionByDetail defines equals. The
				// check is also linear, so building the list is quadratic in the number of rows.
				if(!memberList.contains(data))
					memberList.add(data);

			} while (cursor.moveToNext());
		}
		cursor.close();

		return memberList;
	}

	public List<ActionByDetail> getAllActionByMembers(String key, String projectID) {

		List<ActionByDetail> memberList = new ArrayList<ActionByDetail>();

		// Select All Query
		String selectQuery = "SELECT  * FROM ActionByMemberList";

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor != null&&cursor.moveToFirst()) {
			do {

				ActionByDetail data = new ActionByDetail();
				data.setActionByID(cursor.getString(0));
				data.setActionByName(cursor.getString(1));

				memberList.add(data);
			} while (cursor.moveToNext());
		}

		cursor.close();

		return memberList;
	}

	public List<ActionByDetail> getDepartmentActionByMember(String department)
	{

		List<ActionByDetail> memberList = new ArrayList<ActionByDetail>();// Select All Query
		String selectQuery = "SELECT * FROM ActionByMemberList";

		SQLiteDatabase db = this.getReadableDatabase();
		Map<String,String> map = new HashMap<>();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor != null&&cursor.moveToFirst()) {
			do {

				ActionByDetail data = new ActionByDetail();
				data.setActionByID(cursor.getString(cursor.getColumnIndex("key")));
				data.setActionByName(cursor.getString(cursor.getColumnIndex("actionBy_member_name")));
				data.setCategory(cursor.getString(cursor.getColumnIndex("category")));
				data.setSequance_ID(cursor.getInt(cursor.getColumnIndex("sequance_ID")));
				data.setStatus(cursor.getString(cursor.getColumnIndex("status")));
				memberList.add(data);
			} while (cursor.moveToNext());
		}

		cursor.close();

		return memberList;
	}

	/**
	 * Returns every member row. It parses the key, so one bad key fails the whole list.
	 */
	public List<ActionByDetail> getAllActionByMembers() {
		List<ActionByDetail> memberList = new ArrayList<ActionByDetail>();// Select All Query
			String selectQuery = "SELECT * FROM ActionByMemberList";

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list
		if (cursor != null && cursor.moveToFirst()) {
			do {
				ActionByDetail data = new ActionByDetail();
				// The key is parsed and printed back, so "007" becomes "7". A NULL or non-numeric
				// key throws NumberFormatException and aborts the whole read.
				data.setActionByID("" + Integer.parseInt(cursor.getString(cursor.getColumnIndex("key"))));
				data.setActionByName(cursor.getString(cursor.getColumnIndex("actionBy_member_name")));
				data.setCategory(cursor.getString(cursor.getColumnIndex("category")));
				data.setSequance_ID(cursor.getInt(cursor.getColumnIndex("sequance_ID")));
				data.setStatus(cursor.getString(cursor.getColumnIndex("status")));

				data.setEmail(cursor.getString(cursor.getColumnIndex("email")));
				data.setProjectID(cursor.getString(cursor.getColumnIndex("projectId")));
				data.setModuleName(cursor.getString(cursor.getColumnIndex("module_name")));
				data.setKey(cursor.getString(cursor.getColumnIndex("key")));
				data.setAge(cursor.getString(cursor.getColumnIndex("emp_age")));
				data.setCadre(cursor.getString(cursor.getColumnIndex("cadre")));
				data.setDept_id(cursor.getString(cursor.getColumnIndex("dept_id")));
				data.setAge(cursor.getString(cursor.getColumnIndex("emp_age")));
				data.setCadre(cursor.getString(cursor.getColumnIndex("cadre")));
				data.setDept_id(cursor.getString(cursor.getColumnIndex("dept_id")));
				if(!memberList.contains(data))
					memberList.add(data);

			} while (cursor.moveToNext());
		}

		cursor.close();
		return memberList;
	}

	// Selecting ALL ActionByData
	public List<ActionByDetail> getAllActionByMembersAllData() {
		List<ActionByDetail> memberList = new ArrayList<ActionByDetail>();// Select All Query
		String selectQuery = "SELECT * FROM ActionByMemberList";

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list
		if (cursor != null && cursor.moveToFirst()) {
			do {
				ActionByDetail data = new ActionByDetail();
				data.setActionByID("" + Integer.parseInt(cursor.getString(cursor.getColumnIndex("key"))));
				data.setActionByName(cursor.getString(cursor.getColumnIndex("actionBy_member_name")));
				data.setEmail(cursor.getString(cursor.getColumnIndex("email")));
				data.setProject_name(cursor.getString(cursor.getColumnIndex("project_name")));
				data.setProjectID(cursor.getString(cursor.getColumnIndex("projectId")));
				data.setDept_id(cursor.getString(cursor.getColumnIndex("dept_id")));
				data.setModuleName(cursor.getString(cursor.getColumnIndex("module_name")));
				data.setCategory(cursor.getString(cursor.getColumnIndex("category")));

				if(!memberList.contains(data))
					memberList.add(data);

			} while (cursor.moveToNext());
		}

		cursor.close();
		return memberList;
	}
	// Check if database exist and OPEN it

	public boolean checkDataBase(Context context) {

		SQLiteDatabase checkDB = null;


		try {
			// The path is resolved for the database named "spclManager".
			String myPath = context.getDatabasePath("spclManager").getPath();
			System.out.println("Database Path :- "+myPath);
			// Opening read-only avoids creating the file. A missing or unreadable database raises
			// SQLiteException, which leaves checkDB null and the method returns false.
			checkDB = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.OPEN_READONLY);



		} catch (SQLiteException e) {

			// database doesn't exist yet.

		}
		if (checkDB == null) {
			return false;
		} else
			return true;
	}

	public int GetCountFromQueryTable(String query) {
		SQLiteDatabase db = this.getReadableDatabase();
		// The caller's query must be a complete SELECT with no LIMIT of its own, because " limit
		// 10 " is appended. The count is therefore capped: 25 matching rows still return 10.
		String selectQuery = query + " limit 10 ";

		int count = 0;

		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor != null) {
			count = cursor.getCount();
		}

		return count;
	}


	public List<SWNProjectManagerModel> getFirstSWNProjectManagers(String query) {
		List<SWNProjectManagerModel> swnProjectManagerList = new ArrayList<SWNProjectManagerModel>();

		// Because " limit 1 " is appended, the list holds at most one manager and is empty when
		// nothing matches. The same rule applies: the query must not end in its own LIMIT.
		String selectQuery = query + " limit 1 ";

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor != null&&cursor.moveToFirst()) {
			do {

				SWNProjectManagerModel employee = new SWNProjectManagerModel();
				// Column 0 must be integer text, or parseInt throws. Parsing also drops leading
				// zeros, so "012" is stored as "12".
				employee.setSwnProjectManagerID(""
						+ Integer.parseInt(cursor.getString(0)));
				employee.setSwnProjectManagerName(cursor.getString(2));

				swnProjectManagerList.add(employee);
			} while (cursor.moveToNext());
		}

		cursor.close();

		return swnProjectManagerList;
	}

	public void Insert_UserGroup(ArrayList<ActionUserGroup> arractionusergroup) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		try {

			ContentValues values = new ContentValues();
			for (int i = 0; i < arractionusergroup.size(); i++) {
				values.put("Id", arractionusergroup.get(i).getId());
				values.put("name", arractionusergroup.get(i).getName());
				// The column is spelled "fiter_Id". getList_UserGroup reads it under the same
				// spelling, so both must change together.
				values.put("fiter_Id", arractionusergroup.get(i).getFilter_Id());
				values.put("con_name", arractionusergroup.get(i).getConst_Name());
				db.insert("User_Group", null, values);
			}
			db.setTransactionSuccessful();
			db.endTransaction();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public ArrayList<ActionUserGroup> getList_UserGroup() {
		ArrayList<ActionUserGroup> usergroup = new ArrayList<>();

		String selectQuery = "SELECT * FROM User_Group";

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor != null && cursor.moveToFirst()) {
			do {
				ActionUserGroup temUserGroup = new ActionUserGroup();
				// Columns are read by name, matching the keys written in Insert_UserGroup.
				temUserGroup.setId(cursor.getString(cursor.getColumnIndex("Id")));
				temUserGroup.setName(cursor.getString(cursor.getColumnIndex("name")));
				temUserGroup.setFilter_Id(cursor.getString(cursor.getColumnIndex("fiter_Id")));
				temUserGroup.setConst_Name(cursor.getString(cursor.getColumnIndex("con_name")));
				usergroup.add(temUserGroup);
			} while (cursor.moveToNext());
		}
		cursor.close();

		return usergroup;
	}

	



    /**
     * Inserts all rows in one transaction. This table stores the constant and filter id under
     * val_con and afid, and getList_PrirityAction must read them back by those same names.
     */
    public void Insert_Action_Priority(ArrayList<IssuePriorityList> assignmentGroupList) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();

        try {
            ContentValues values = new ContentValues();
            for (int i = 0; i < assignmentGroupList.size(); i++) {

                values.put("key", assignmentGroupList.get(i).getKey());
                values.put("value", assignmentGroupList.get(i).getValue());
                values.put("val_con", assignmentGroupList.get(i).getValueConstant());
                values.put("afid", assignmentGroupList.get(i).getFilterId());

                db.insert("action_issue_priority", null, values);
            }

            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns every stored priority row in table order, or an empty list when the table is empty.
     */
    public ArrayList<IssuePriorityList> getList_PrirityAction() {
        ArrayList<IssuePriorityList> entityListList = new ArrayList<>();

        String query = "SELECT * FROM action_issue_priority";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        if (cursor != null) {

            if (cursor.moveToFirst()) {
                do {

                    IssuePriorityList purpose = new IssuePriorityList();

                    // getColumnIndex returns -1 for a name the table lacks, and getString(-1) then
                    // throws, so these names must match the insert exactly.
                    purpose.setKey(cursor.getString(cursor.getColumnIndex("key")));

                    purpose.setValue(cursor.getString(cursor.getColumnIndex("value")));
                    purpose.setValueConstant(cursor.getString(cursor.getColumnIndex("val_con")));
                    purpose.setFilterId(cursor.getString(cursor.getColumnIndex("afid")));

                    entityListList.add(purpose);
                } while (cursor.moveToNext());
            }
        }

        cursor.close();
        return entityListList;
    }

    public void Insert_Action_Status(ArrayList<IssuePointStatusList> assignmentGroupList) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();

        try {
            ContentValues values = new ContentValues();
            for (int i = 0; i < assignmentGroupList.size(); i++) {

                values.put("key", assignmentGroupList.get(i).getKey());
                values.put("value", assignmentGroupList.get(i).getValue());
                // This table uses valueconstant and filterId, not the val_con and afid names of
                // action_issue_priority. getList_StatusIssue depends on these exact names.
                values.put("valueconstant", assignmentGroupList.get(i).getValueConstant());
                values.put("filterId", assignmentGroupList.get(i).getFilterId());

                db.insert("issue_status_tb", null, values);
            }

            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayList<IssuePointStatusList> getList_StatusIssue() {
        ArrayList<IssuePointStatusList> entityListList = new ArrayList<>();

        String query = "SELECT * FROM issue_status_tb";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        if (cursor != null) {

            if (cursor.moveToFirst()) {
                do {

                    IssuePointStatusList purpose = new IssuePointStatusList();

                    purpose.setKey(cursor.getString(cursor.getColumnIndex("key")));

                    purpose.setValue(cursor.getString(cursor.getColumnIndex("value")));
                    purpose.setValueConstant(cursor.getString(cursor.getColumnIndex("valueconstant")));
                    purpose.setFilterId(cursor.getString(cursor.getColumnIndex("filterId")));

                    entityListList.add(purpose);
                } while (cursor.moveToNext());
            }
        }

        cursor.close();
        return entityListList;
    }

    /**
     * Opens and immediately commits an empty transaction on the writable database. No rows change.
     */
    public void Trascationend() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /* This method will insert values of ExistingWitnessList to data base */
    public void addWitnessDetails(List<ExistingWitnessList> addWitnessList) {
        SQLiteDatabase db = this.getWritableDatabase();

        db.beginTransaction();

        try {
            ContentValues values = new ContentValues();


            int i = 0;
            // The same ContentValues is reused for every row. This works because each pass puts
            // every key again, overwriting the previous row's values, nulls included.
            for (ExistingWitnessList existingWitnessList : addWitnessList) {
                i++;
                values.put("witness_spectator_id", existingWitnessList.getSpectatorId());
                values.put("witness_name_id", existingWitnessList.getWitnessNameId());
                values.put("witness_type", existingWitnessList.getWitnessType());
                values.put("witness_name", existingWitnessList.getExternalWitness());
                values.put("witness_address", existingWitnessList.getWitnessAddress());
                values.put("witness_phone_number", existingWitnessList.getWitnessPhoneNumber());
                values.put("witness_employer", existingWitnessList.getWitnessEmployer());
                values.put("witness_occupation", existingWitnessList.getWitnessOccupation());
                values.put("IsNew", existingWitnessList.getIsNew());

                // insert reports a failed row by returning -1 rather than throwing, so the other
                // rows in the batch still commit.
                db.insert("AddWitnessDetails", null, values);

                // Called once per inserted row with the running 1-based count, so a list of three
                // rows reports 1, 2, then 3. An empty list inserts nothing and never calls it.
                spcl_tableCountDB.update_LocalCount("AddWitnessDetails", i);
            }


            // Marks the batch for commit. If any insert or count update throws before this line,
            // the finally block ends the transaction without the flag, and every row from this
            // call is rolled back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();

            // Closes the connection after the transaction has ended. The next getWritableDatabase
            // or getReadableDatabase call reopens it.
            db.close();
        }
    }

    /*
   This method reads witness data from data base and returns a  ArrayList of ExistingWitnessList
    */
    public ArrayList<ExistingWitnessList> getWitnessesFromDB() {
        // Returns an empty list when the table has no rows.
        ArrayList<ExistingWitnessList> addWitnessList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT  * FROM AddWitnessDetails", null);
        // looping through all rows and adding to list
        if (cursor != null) {

            if (cursor.moveToFirst()) {
                do {

                    ExistingWitnessList witness = new ExistingWitnessList();

                    // Reads by column position, so the table must keep its id column first and the
                    // remaining columns in the order inserted above. Integer.parseInt throws on a
                    // null or non-numeric value in columns 0 to 2.
                    witness.setWitnessColumnId(Integer.parseInt(cursor.getString(0)));
                    witness.setSpectatorId(Integer.parseInt(cursor.getString(1)));
                    witness.setWitnessNameId(Integer.parseInt(cursor.getString(2)));
                    witness.setWitnessType(cursor.getString(3));
                    witness.setExternalWitness(cursor.getString(4));
                    witness.setWitnessAddress(cursor.getString(5));
                    witness.setWitnessPhoneNumber(cursor.getString(6));
                    witness.setWitnessEmployer(cursor.getString(7));
                    witness.setWitnessOccupation(cursor.getString(8));
                    witness.setIsNew(cursor.getString(9));


                    addWitnessList.add(witness);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        db.close();
        return addWitnessList;
    }

    /* This method will delete a particular witness details from local data base */
    public void deleteWitnessFromDB(int columnId) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Checks for a matching row first. The delete runs only when at least one row has
        // column_name equal to columnId, and both queries bind the id as a string parameter.
        Cursor cursor = db.rawQuery("SELECT  * FROM AddWitnessDetails WHERE column_name=?", new String[]{String.valueOf(columnId)});
        if (cursor != null) {

            if (cursor.moveToFirst()) {
                db.delete("AddWitnessDetails", "column_name = ?",
                        new String[]{String.valueOf(columnId)});
            }
        } else {
            Log.v("Cursor", "is null for drafts");
        }
        cursor.close();
        db.close();
    }

    /*
     This method reset the column number of Witness table

     */

    public void resetColumnNumberOfWitnessTable() {
        // Removes every witness row, not just one. Together with the counter reset below, this
        // makes new witnesses number from 1 again.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("AddWitnessDetails", null, null);
        // Runs after the delete. With AUTOINCREMENT the next id is one more than the larger of
        // this counter and the highest id still in the table, so only an emptied table restarts at
        // 1. If the table has no entry in SQLITE_SEQUENCE, this update changes nothing.
        db.execSQL("UPDATE SQLITE_SEQUENCE SET seq = 0 WHERE name = 'AddWitnessDetails'");
    }

    /* This method will insert values of the attachment list to data base */
    public void addAttachmentInDatabase(ArrayList<SD_Best_Practices_Image_Attachments_Model> addWitnessList) {
        SQLiteDatabase db = this.getWritableDatabase();

        db.beginTransaction();

        try {
            ContentValues values = new ContentValues();


            int i = 0;
            for (SD_Best_Practices_Image_Attachments_Model attachmentsModel : addWitnessList) {
                i++;
                values.put("attachmentId", attachmentsModel.getAttachmentID());
                values.put("attachmentdescription", attachmentsModel.getImageDescription());
                values.put("attachmentFileName", attachmentsModel.getFileName());
                // The column named attachmentFilePath holds the Base64 image text, and
                // getAttachmentFromDB reads it back from position 3 into setImageBase64.
                values.put("attachmentFilePath", attachmentsModel.getImageBase64());


                db.insert("AttachmentDetails", null, values);

                spcl_tableCountDB.update_LocalCount("AttachmentDetails", i);
            }


            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();

            db.close();
        }
    }

    /*This method reads attachment data from data base and returns an ArrayList of attachment models
     */
    public ArrayList<SD_Best_Practices_Image_Attachments_Model> getAttachmentFromDB() {
        ArrayList<SD_Best_Practices_Image_Attachments_Model> addWitnessList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT  * FROM AttachmentDetails", null);
        // looping through all rows and adding to list
        if (cursor != null) {

            if (cursor.moveToFirst()) {
                do {

                    SD_Best_Practices_Image_Attachments_Model witness = new SD_Best_Practices_Image_Attachments_Model();

                    // Reads by position with attachmentId first, so the table's column order must
                    // match the insert above.
                    witness.setAttachmentID(cursor.getInt(0));
                    witness.setImageDescription(cursor.getString(1));
                    witness.setFileName(cursor.getString(2));
                    witness.setImageBase64(cursor.getString(3));


                    addWitnessList.add(witness);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        db.close();
        return addWitnessList;
    }

    /**
     * Appends rows without clearing the table first, so existing levels stay alongside the new
     * ones.
     */
    public void addLevels(List<LevelDetails> levelLists) {
        SQLiteDatabase db = this.getWritableDatabase();

        db.beginTransaction();

        try {
            ContentValues values = new ContentValues();


            int i = 0;
            for (LevelDetails existingWitnessList : levelLists) {
                i++;
                values.put("levelID", existingWitnessList.getLevelID());
                values.put("level_name", existingWitnessList.getLevelName());


                db.insert("Levels", null, values);

                spcl_tableCountDB.update_LocalCount("Levels", i);
            }


            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();

            db.close();
        }
    }

    public void addLevelBasedOnAssignment(List<LevelDetails> levelLists) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            int i = 0;
            for (LevelDetails existingWitnessList : levelLists) {
                i++;
                values.put("levelID", existingWitnessList.getLevelID());
                values.put("level_name", existingWitnessList.getLevelName());
                db.insert("LevelBasedOnAssignment", null, values);
                spcl_tableCountDB.update_LocalCount("LevelBasedOnAssignment", i);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    public List<LevelDetails> getLevelBasedOnAssignment() {
        List<LevelDetails> levelList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT  * FROM LevelBasedOnAssignment", null);
        // looping through all rows and adding to list
        if (cursor != null) {

            if (cursor.moveToFirst()) {
                do {

                    LevelDetails level = new LevelDetails();

                    // Round-trips the id through an int, so a stored "007" comes back as "7". A
                    // null or non-numeric id throws NumberFormatException and ends the read.
                    level.setLevelID("" + Integer.parseInt(cursor.getString(0)));
                    level.setLevelName(cursor.getString(1));
                    // Levels read from this table always come back preselected.
                    level.setLevelSelected(true);

                    levelList.add(level);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        db.close();
        return levelList;
    }

    public List<LevelDetails> getLevels() {
        List<LevelDetails> levelList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT  * FROM Levels", null);
        // looping through all rows and adding to list
        if (cursor != null) {

            if (cursor.moveToFirst()) {
                do {

                    LevelDetails level = new LevelDetails();

                    level.setLevelID("" + Integer.parseInt(cursor.getString(0)));
                    level.setLevelName(cursor.getString(1));
                    level.setLevelSelected(true);

                    levelList.add(level);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        db.close();
        return levelList;
    }

    public void addVerticals(List<VerticalDetails> verticalsList) {
        SQLiteDatabase db = this.getWritableDatabase();

        db.beginTransaction();

        try {
            ContentValues values = new ContentValues();


            int i = 0;
            for (VerticalDetails verticalDetails : verticalsList) {
                i++;
                values.put("verticalID", verticalDetails.getVerticalID());
                values.put("vertical_name", verticalDetails.getVerticalName());


                db.insert("Verticals", null, values);

                spcl_tableCountDB.update_LocalCount("Verticals", i);
            }


            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();

            db.close();
        }
    }

    public void addVerticalsBasedOnAssignment(List<VerticalDetails> verticalsList) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            int i = 0;
            for (VerticalDetails verticalDetails : verticalsList) {
                i++;
                values.put("verticalID", verticalDetails.getVerticalID());
                values.put("vertical_name", verticalDetails.getVerticalName());
                db.insert("VerticalBasedOnAssignment", null, values);
                spcl_tableCountDB.update_LocalCount("VerticalBasedOnAssignment", i);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    public void addVerticalsBasedOnAssignment1(List<AssignmentBasedUser> verticalsList1) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            int i = 0;
            for (AssignmentBasedUser item : verticalsList1) {
                i++;
                // The key is stored as a Long in KEY_VERTICALS, with its text value in
                // KEY_VERTICALS_VALUE.
                values.put("KEY_VERTICALS", Long.valueOf(item.getKey()));
                values.put("KEY_VERTICALS_VALUE", item.getValue());
                db.insert("TABLE_VERTICALS_BASED_ON_ASSIGNMENT", null, values);
                spcl_tableCountDB.update_LocalCount("TABLE_VERTICALS_BASED_ON_ASSIGNMENT", i);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public List<VerticalDetails> getVerticalsBasedOnAssignment() {
        List<VerticalDetails> verticalList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT  * FROM VerticalBasedOnAssignment", null);
        // looping through all rows and adding to list
        if (cursor != null) {

            if (cursor.moveToFirst()) {
                do {
                    VerticalDetails verticalDetails = new VerticalDetails();
                    verticalDetails.setVerticalID("" + Integer.parseInt(cursor.getString(0)));
                    verticalDetails.setVerticalName(cursor.getString(1));
                    // Verticals always come back unselected, unlike levels.
                    verticalDetails.setVerticalSelected(false);

                    verticalList.add(verticalDetails);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        db.close();
        return verticalList;
    }

    public List<VerticalDetails> getVerticals() {
        List<VerticalDetails> verticalList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT  * FROM Verticals", null);
        // looping through all rows and adding to list
        if (cursor != null) {

            if (cursor.moveToFirst()) {
                do {

                    VerticalDetails verticalDetails = new VerticalDetails();

                    verticalDetails.setVerticalID("" + Integer.parseInt(cursor.getString(0)));
                    verticalDetails.setVerticalName(cursor.getString(1));
                    verticalDetails.setVerticalSelected(false);

                    verticalList.add(verticalDetails);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        db.close();
        return verticalList;
    }

    public void addFunction(List<FunctionDetails> functionLists) {
        SQLiteDatabase db = this.getWritableDatabase();

        db.beginTransaction();

        try {
            ContentValues values = new ContentValues();


            int i = 0;
            for (FunctionDetails functionDetails : functionLists) {
                i++;
                values.put("functionID", functionDetails.getFunctionID());
                values.put("function_name", functionDetails.getFunctionName());


                db.insert("Functions", null, values);

                spcl_tableCountDB.update_LocalCount("Functions", i);
            }


            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();

            db.close();
        }
    }

    public List<FunctionDetails> getFunctionList() {
        List<FunctionDetails> functionList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT  * FROM Functions", null);
        // looping through all rows and adding to list
        if (cursor != null) {

            if (cursor.moveToFirst()) {
                do {

                    FunctionDetails functionDetails = new FunctionDetails();

                    functionDetails.setFunctionID("" + Integer.parseInt(cursor.getString(0)));
                    functionDetails.setFunctionName(cursor.getString(1));
                    functionDetails.setFunctionSelected(false);

                    functionList.add(functionDetails);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        db.close();
        return functionList;
    }

    public void addIncidentNatureOfBusiness(List<NatureOfBusinessDetails> notureOfBusinessList) {
        SQLiteDatabase db = this.getWritableDatabase();

        db.beginTransaction();

        try {
            ContentValues values = new ContentValues();


            int i = 0;
            for (NatureOfBusinessDetails natureOfBusinessDetails : notureOfBusinessList) {
                i++;
                values.put("natureOfBusinessID", natureOfBusinessDetails.getNatureOfBusinessID());
                values.put("nature_of_business_name", natureOfBusinessDetails.getNatureOfBusinessName());


                db.insert("IncidentNatureOfBusiness", null, values);

                spcl_tableCountDB.update_LocalCount("IncidentNatureOfBusiness", i);
            }


            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();

            db.close();
        }
    }

    public List<NatureOfBusinessDetails> getIncidentNatureOfBusinessList() {
        List<NatureOfBusinessDetails> natureOfBusinessList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT  * FROM IncidentNatureOfBusiness", null);
        // looping through all rows and adding to list
        if (cursor != null) {

            if (cursor.moveToFirst()) {
                do {

                    NatureOfBusinessDetails natureOfBusinessDetails = new NatureOfBusinessDetails();

                    natureOfBusinessDetails.setNatureOfBusinessID("" + Integer.parseInt(cursor.getString(0)));
                    natureOfBusinessDetails.setNatureOfBusinessName(cursor.getString(1));
                    // Nature-of-business entries come back preselected, as do statuses after first
                    // aid.
                    natureOfBusinessDetails.setNatureOfBusinessSelected(true);

                    natureOfBusinessList.add(natureOfBusinessDetails);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        db.close();
        return natureOfBusinessList;
    }

    public void addIncidentStatusAfterFirstAid(List<StatusAfterFirstAidModel> statusAfterFirstAidList) {
        SQLiteDatabase db = this.getWritableDatabase();

        db.beginTransaction();

        try {
            ContentValues values = new ContentValues();


            int i = 0;
            for (StatusAfterFirstAidModel statusAfterFirstAidModel : statusAfterFirstAidList) {
                i++;
                values.put("statusAfterFirstAidID", statusAfterFirstAidModel.getStatusAfterFirstAidID());
                values.put("status_after_first_aid_name", statusAfterFirstAidModel.getStatusAfterFirstAidName());


                db.insert("IncidentStatusAfterFirstAid", null, values);

                spcl_tableCountDB.update_LocalCount("IncidentStatusAfterFirstAid", i);
            }


            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();

            db.close();
        }
    }

    public List<StatusAfterFirstAidModel> getIncidentStatusAfterFirstAidList() {
        List<StatusAfterFirstAidModel> statusAfterFirstAidList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT  * FROM IncidentStatusAfterFirstAid", null);
        // looping through all rows and adding to list
        if (cursor != null) {

            if (cursor.moveToFirst()) {
                do {

                    StatusAfterFirstAidModel statusAfterFirstAidModel = new StatusAfterFirstAidModel();

                    statusAfterFirstAidModel.setStatusAfterFirstAidID("" + Integer.parseInt(cursor.getString(0)));
                    statusAfterFirstAidModel.setStatusAfterFirstAidName(cursor.getString(1));
                    statusAfterFirstAidModel.setStatusAfterFirstAidSelected(true);

                    statusAfterFirstAidList.add(statusAfterFirstAidModel);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        db.close();
        return statusAfterFirstAidList;
    }


    // Incident lookups
    public void addIncidentInjuredPersonStatus(List<InjuredPersonModel> incidentInjuredPersonStatusList) {
        // Appends every item to IncidentInjuredPersonStatus. Existing rows are never removed
        // first, so loading the same list twice stores it twice.
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        int count = 0;
        try {
            // One ContentValues is reused for every row. This works because each pass overwrites
            // the same keys; a column set only for some items would carry over into the rows after
            // it.
            ContentValues values = new ContentValues();
            for (InjuredPersonModel injuredPersonModel : incidentInjuredPersonStatusList) {
                count++;
                values.put("injuredPersonStatusID", injuredPersonModel.getInjuredPersonID());
                values.put("injured_person_status_name", injuredPersonModel.getInjuredPersonName());
                db.insert("IncidentInjuredPersonStatus", null, values);
                // Called after each insert with the running total, so the last call holds the list
                // size. For a list of 3 it is called with 1, 2, then 3. An empty list never calls
                // it.
                spcl_tableCountDB.update_LocalCount("IncidentInjuredPersonStatus", count);
            }
            // Reached only if the loop finished without an exception; otherwise endTransaction
            // rolls back the whole batch. db.insert reports a failed row by returning -1 rather
            // than throwing, so that row does not undo the batch and count still advances.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * Column 0 is the id and column 1 the name. Every returned item is marked selected.
     */
    public List<InjuredPersonModel> getIncidentInjuredPersonStatusList() {
        List<InjuredPersonModel> injuredPersonModelList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM IncidentInjuredPersonStatus";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                InjuredPersonModel model = new InjuredPersonModel();
                // Parsing and rejoining the id normalises it, so "007" becomes "7". A null or
                // non-numeric id throws NumberFormatException.
                model.setInjuredPersonID("" + Integer.parseInt(cursor.getString(0)));
                model.setInjuredPersonName(cursor.getString(1));
                model.setInjuredPersonSelected(true);
                injuredPersonModelList.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return injuredPersonModelList;
    }

    /**
     * Uses the same append-only batch as the injured-person writer. The contractor id is stored
     * through Integer.valueOf.
     */
    public void addIncidentContractor(List<ContractorListDetails> contractorDetails) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        int count = 0;
        try {
            ContentValues values = new ContentValues();
            for (ContractorListDetails details : contractorDetails) {
                count++;
                values.put("incidentContractorID", Integer.valueOf(details.getContractorId()));
                values.put("incident_contractor_name", details.getContractorName());
                values.put("incident_contractor_sap_code", details.getSAPCode());
                values.put("Status", details.getStatus());
                db.insert("IncidentContractorList", null, values);
                spcl_tableCountDB.update_LocalCount("IncidentContractorList", count);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * Columns 0 to 3 are id, name, SAP code and status. Items come back marked selected.
     */
    public List<ContractorListDetails> getIncidentContractorList() {
        List<ContractorListDetails> contactorlList = new ArrayList<ContractorListDetails>();
        String selectQuery = "SELECT  * FROM IncidentContractorList";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                ContractorListDetails details = new ContractorListDetails();
                details.setContractorId(Integer.parseInt("" + cursor.getInt(0)));
                details.setContractorName(cursor.getString(1));
                details.setSAPCode(cursor.getString(2));
                details.setStatus(cursor.getString(3));
                details.setContractorSelected(true);
                contactorlList.add(details);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return contactorlList;
    }

    /**
     * Uses the same append-only batch. getDangarousOccuranceList expects key, value, filter id,
     * sort sequence and value constant as columns 0 to 4.
     */
    public void addDangarousOccurance(List<DangerousOccurrenceDetails> dangerousOccurrenceDetails) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        int count = 0;
        try {
            ContentValues values = new ContentValues();
            for (DangerousOccurrenceDetails rowRef_DO_ID : dangerousOccurrenceDetails) {
                count++;
                values.put("dangarousOccuranceKey", rowRef_DO_ID.getDangerousOccurrenceKey());
                values.put("dangarousOccurance_value", rowRef_DO_ID.getDangerousOccurrenceValue());
                values.put("dangarousOccurance_filter_id", rowRef_DO_ID.getFilterId());
                values.put("dangarousOccurance_sort_sequence", rowRef_DO_ID.getSortSequence());
                values.put("dangarousOccurance_value_constant", rowRef_DO_ID.getValueConstant());
                db.insert("DangarousOccurance", null, values);
                spcl_tableCountDB.update_LocalCount("DangarousOccurance", count);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    public List<DangerousOccurrenceDetails> getDangarousOccuranceList() {

        List<DangerousOccurrenceDetails> dangerousOccurrenceDetailsList = new ArrayList<DangerousOccurrenceDetails>();
        String selectQuery = "SELECT  * FROM DangarousOccurance";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                DangerousOccurrenceDetails details = new DangerousOccurrenceDetails();
                // Key, filter id and sort sequence must be numeric text. Each is parsed and turned
                // back into a string, so "05" returns as "5".
                details.setDangerousOccurrenceKey(Integer.parseInt(cursor.getString(0)) + "");
                details.setDangerousOccurrenceValue(cursor.getString(1));
                details.setFilterId(Integer.parseInt(cursor.getString(2)) + "");
                details.setSortSequence(Integer.parseInt(cursor.getString(3)) + "");
                details.setValueConstant(cursor.getString(4));
                dangerousOccurrenceDetailsList.add(details);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return dangerousOccurrenceDetailsList;
    }

    /**
     * Uses the same append-only batch and the same five-column layout as the dangerous occurrence
     * table.
     */
    public void addOccupationalDiseases(List<OccupationalDeseaseDetails> odDetailsList) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        int count = 0;
        try {
            ContentValues values = new ContentValues();
            for (OccupationalDeseaseDetails rowRef_DO_ID : odDetailsList) {
                count++;
                values.put("occupationalDiseasesKey", rowRef_DO_ID.getOccupationalDeseaseKey());
                values.put("occupationalDiseases_value", rowRef_DO_ID.getOccupationalDeseaseValue());
                values.put("occupationalDiseases_filter_id", rowRef_DO_ID.getFilterId());
                values.put("occupationalDiseases_sort_sequence", rowRef_DO_ID.getSortSequence());
                values.put("occupationalDiseases_value_constant", rowRef_DO_ID.getValueConstant());
                db.insert("OccupationalDiseases", null, values);
                spcl_tableCountDB.update_LocalCount("OccupationalDiseases", count);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    public List<OccupationalDeseaseDetails> getOccupationalDiseasesList() {
        List<OccupationalDeseaseDetails> deseaseDetailsList = new ArrayList<OccupationalDeseaseDetails>();
        String selectQuery = "SELECT  * FROM OccupationalDiseases";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                OccupationalDeseaseDetails details = new OccupationalDeseaseDetails();
                // Key, filter id and sort sequence must be numeric text or parsing throws.
                details.setOccupationalDeseaseKey(Integer.parseInt(cursor.getString(0)) + "");
                details.setOccupationalDeseaseValue(cursor.getString(1));
                details.setFilterId(Integer.parseInt(cursor.getString(2)) + "");
                details.setSortSequence(Integer.parseInt(cursor.getString(3)) + "");
                details.setValueConstant(cursor.getString(4));
                deseaseDetailsList.add(details);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return deseaseDetailsList;
    }

    /**
     * Uses the same append-only batch and five-column layout as the other lookup tables.
     */
    public void addIncidentCauseValue(List<IncidentCauseDetails> incidentCauseDetailsList) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        int count = 0;
        try {
            ContentValues values = new ContentValues();
            for (IncidentCauseDetails ref_IncidentCause_ID : incidentCauseDetailsList) {
                count++;
                values.put("IncidentCauseKey", ref_IncidentCause_ID.getIncidentCauseKey());
                values.put("IncidentCause_value", ref_IncidentCause_ID.getIncidentCauseValue());
                values.put("IncidentCause_filter_id", ref_IncidentCause_ID.getFilterId());
                values.put("IncidentCause_sort_sequence", ref_IncidentCause_ID.getSortSequence());
                values.put("IncidentCause_value_constant", ref_IncidentCause_ID.getValueConstant());
                db.insert("IncidentCause", null, values);
                spcl_tableCountDB.update_LocalCount("IncidentCause", count);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    public List<IncidentCauseDetails> getIncidentCauseList() {
        List<IncidentCauseDetails> incidentCauseDetailsList = new ArrayList<IncidentCauseDetails>();
        String selectQuery = "SELECT  * FROM IncidentCause";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                IncidentCauseDetails details = new IncidentCauseDetails();
                // Key, filter id and sort sequence must be numeric text or parsing throws.
                details.setIncidentCauseKey(Integer.parseInt(cursor.getString(0)) + "");
                details.setIncidentCauseValue(cursor.getString(1));
                details.setFilterId(Integer.parseInt(cursor.getString(2)) + "");
                details.setSortSequence(Integer.parseInt(cursor.getString(3)) + "");
                details.setValueConstant(cursor.getString(4));
                incidentCauseDetailsList.add(details);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return incidentCauseDetailsList;
    }

    /**
     * Uses the same append-only batch as the other lookup writers.
     */
    public void addDetailedInvestigationValue(List<DetailedInvestigationDetails> detailedInvestigationDetailsList) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        int count = 0;
        try {
            ContentValues values = new ContentValues();
            for (DetailedInvestigationDetails details : detailedInvestigationDetailsList) {
                count++;
                values.put("DetailedInvestigationKey", details.getDetailedInvestigationKey());
                values.put("DetailedInvestigation_value", details.getDetailedInvestigationValue());
                // This table names these columns DetailedInvestigation_id and
                // DetailedInvestigation_sequence, not the _filter_id and _sort_sequence names of
                // the other lookup tables.
                values.put("DetailedInvestigation_id", details.getFilterId());
                values.put("DetailedInvestigation_sequence", details.getSortSequence());
                values.put("DetailedInvestigation_constant", details.getValueConstant());
                db.insert("DetailedInvestigation", null, values);
                spcl_tableCountDB.update_LocalCount("DetailedInvestigation", count);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    public List<DetailedInvestigationDetails> getDetailedInvestigationList() {
        List<DetailedInvestigationDetails> detailedInvestigationDetailsList = new ArrayList<DetailedInvestigationDetails>();
        String selectQuery = "SELECT  * FROM DetailedInvestigation";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                DetailedInvestigationDetails details = new DetailedInvestigationDetails();
                // Key, filter id and sort sequence must be numeric text or parsing throws.
                details.setDetailedInvestigationKey(Integer.parseInt(cursor.getString(0)) + "");
                details.setDetailedInvestigationValue(cursor.getString(1));
                details.setFilterId(Integer.parseInt(cursor.getString(2)) + "");
                details.setSortSequence(Integer.parseInt(cursor.getString(3)) + "");
                details.setValueConstant(cursor.getString(4));
                detailedInvestigationDetailsList.add(details);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return detailedInvestigationDetailsList;
    }

    /**
     * Reads members by position. All five fields stay as raw strings, including age.
     */
    public List<ActionByDetail> getAllMembersListIncident() {
        List<ActionByDetail> memberList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM ActionByMemberList";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                ActionByDetail contractorMember = new ActionByDetail();
                contractorMember.setActionByID(cursor.getString(0));
                contractorMember.setActionByName(cursor.getString(1));
                contractorMember.setAdminDepartment(cursor.getString(2));
                contractorMember.setAdminCadre(cursor.getString(3));
                contractorMember.setAdminAge(cursor.getString(4));
                memberList.add(contractorMember);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return memberList;
    }

    /*Template Category
    * */
    public List<ChkwpSubmissionStatus> fetchTemplateCategoryDetails() {
        // This reader closes the cursor and database in finally, so both are released even if
        // reading a row throws.
        List<ChkwpSubmissionStatus> list = new ArrayList<>();
        String selectQuery = "SELECT  * FROM TemplateCategory";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        ChkwpSubmissionStatus status = new ChkwpSubmissionStatus();
                        status.setKey(cursor.getLong(0));
                        status.setValue(cursor.getString(1));
                        status.setFilterId(cursor.getLong(2));
                        status.setSortSequence(cursor.getLong(3));
                        status.setValueConstant(cursor.getString(4));
                        list.add(status);
                    } while (cursor.moveToNext());
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        return list;
    }

    /**
     * Clears the work permit table, then the member table. They are separate statements, so if the
     * first throws the second never runs.
     */
    public void deleteChecklistWorkpermitLocalsData() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from TABLE_NEW_CHECKLIST_WORK_PERMIT");
        db.execSQL("delete from TABLE_NEW_CHECKLIST_MEMBERS");
    }
    /**
     * Clears only the member table.
     */
    public void deleteWorkPermitLocalMemberAddedData() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from TABLE_NEW_CHECKLIST_MEMBERS");
        db.close();
    }

    // ---------//// FETCHING ALL TEMPLATES ////---------
    public List<CheckListWorkpermitTemplateModel> fetchAllTemplateData() {
        List<CheckListWorkpermitTemplateModel> CheckList = new ArrayList<CheckListWorkpermitTemplateModel>();
        // The match on 'Done' is exact. Rows whose status is NULL are excluded as well, because
        // NULL != 'Done' is not true in SQL.
        String selectQuery = "SELECT  * FROM TABLE_ALL_TEMPLATES WHERE KEY_ALL_TEMPLATE_STATUS != 'Done'";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (db != null && db.isOpen() && cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    CheckListWorkpermitTemplateModel templateModel = new CheckListWorkpermitTemplateModel();
                    // The template id must be numeric text or parsing throws.
                    templateModel.setTemplateID(Integer.parseInt(cursor.getString(0)) + "");
                    templateModel.setTemplateName(cursor.getString(2));
                    templateModel.setTemplateFrequency(cursor.getString(3));
                    templateModel.setTemplateStatus(cursor.getString(1));
                    templateModel.setTemplateTypeID(cursor.getString(4));
                    templateModel.setTemplateModuleName(cursor.getString(5));
                    // Category is read as a long from column 6.
                    templateModel.setTemplateCategory(cursor.getLong(6));
                    CheckList.add(templateModel);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return CheckList;
    }

    public List<CHKWPSubmissionMemberDtoListObservationModel> getCheckListMembersListAddNew(String scheduleLocation) {
        List<CHKWPSubmissionMemberDtoListObservationModel> CheckList = new ArrayList<CHKWPSubmissionMemberDtoListObservationModel>();
        // Matches the location exactly. Only the first six columns are read, so the active,
        // submission id and existing fields keep the model's defaults.
        String selectQuery = "SELECT  * FROM TABLE_NEW_CHECKLIST_MEMBERS WHERE KEY_CHECKLIST_LOCATION=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{scheduleLocation});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    Log.d("getCheckList", "");
                    CHKWPSubmissionMemberDtoListObservationModel obsListModel = new CHKWPSubmissionMemberDtoListObservationModel();
                    obsListModel.setMemberColumnId(cursor.getInt(0));
                    obsListModel.setMemberUserName(cursor.getString(1));
                    obsListModel.setMemberEmail(cursor.getString(2));
                    obsListModel.setMemberType(cursor.getString(3));
                    obsListModel.setMemberLocation(cursor.getString(4));
                    obsListModel.setMemberUserId(cursor.getInt(5));
                    CheckList.add(obsListModel);
                    Log.d("getCheckList", "");
                } while (cursor.moveToNext());
            }
        }
        Log.d("getCheckList CheckList", CheckList.toString());
        cursor.close();
        return CheckList;
    }

    public List<CHKWPSubmissionMemberDtoListObservationModel> getCheckListMembersList(String scheduleName, String schedule_location, String location, int templateId) {
        List<CHKWPSubmissionMemberDtoListObservationModel> CheckList = new ArrayList<CHKWPSubmissionMemberDtoListObservationModel>();
        // insertCheckListMembersList stores flags as the text "true" or "false", so the filter
        // compares against the string "true". ORDER BY ROWID DESC returns the most recently
        // inserted rows first.
        String selectQuery = "SELECT  * FROM TABLE_NEW_CHECKLIST_MEMBERS where KEY_CHECKLIST_MEMBER_ISACTIVE=? ORDER BY ROWID DESC";


        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{"true"});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    Log.d("getCheckList", "");
                    CHKWPSubmissionMemberDtoListObservationModel obsListModel = new CHKWPSubmissionMemberDtoListObservationModel();
                    obsListModel.setMemberColumnId(cursor.getInt(0));
                    obsListModel.setMemberUserName(cursor.getString(1));
                    obsListModel.setMemberEmail(cursor.getString(2));
                    obsListModel.setMemberType(cursor.getString(3));
                    obsListModel.setMemberLocation(cursor.getString(4));
                    obsListModel.setMemberUserId(cursor.getInt(5));
                    obsListModel.setIsActive(Boolean.parseBoolean(cursor.getString(6)));
                    // Column 7 must hold numeric text; Long.parseLong throws on null or anything
                    // else.
                    obsListModel.setSubmissionMemberId(Long.parseLong(cursor.getString(7)));
                    // Boolean.parseBoolean gives false for null and for any text other than "true"
                    // in any case.
                    obsListModel.setMemberExisting(Boolean.parseBoolean(cursor.getString(8)));
                    CheckList.add(obsListModel);
                    Log.d("getCheckList", "");
                } while (cursor.moveToNext());
            }
        }
        Log.d("getCheckList CheckList", CheckList.toString());
        cursor.close();
        return CheckList;
    }

    /**
     * Returns true when any row has exactly this email, whether that member is active or not.
     */
    public boolean checkMemberInDatabase(String email) {
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT * FROM TABLE_NEW_CHECKLIST_MEMBERS WHERE KEY_CHECKLIST_MEMBER_EMAIL = ?";
        Cursor cursor = db.rawQuery(query, new String[]{email});
        boolean exists = cursor.getCount() > 0;
        cursor.close();
        db.close();
        return exists;
    }

    // ---------//// INSERTING CHECKLIST MEMBERS ////---------



    public void insertCheckListMembersList(List<CHKWPSubmissionMemberDtoListObservationModel> list) {
        // Appends each member in one transaction. Nothing here checks whether the email is already
        // stored, and the database is left open afterwards.
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            for (CHKWPSubmissionMemberDtoListObservationModel obsListModel : list) {
                values.put("KEY_CHECKLIST_MEMBER_NAME", obsListModel.getMemberUserName());
                values.put("KEY_CHECKLIST_MEMBER_EMAIL", obsListModel.getMemberEmail());
                values.put("KEY_CHECKLIST_MEMBER_TYPE", obsListModel.getMemberType());
                values.put("KEY_CHECKLIST_LOCATION", obsListModel.getMemberLocation());
                values.put("KEY_CHECKLIST_MEMBER_USER_ID", String.valueOf(obsListModel.getMemberUserId()));
                // Flags and ids are written as text. getCheckListMembersList parses them back with
                // Boolean.parseBoolean and Long.parseLong, so they must stay in that form.
                values.put("KEY_CHECKLIST_MEMBER_ISACTIVE", String.valueOf(obsListModel.getIsActive()));
                values.put("KEY_CHECKLIST_MEMBER_SUBMISSION_MEMBER_ID", String.valueOf(obsListModel.getSubmissionMemberId()));
                values.put("KEY_CHECKLIST_MEMBER_EXISTING", String.valueOf(obsListModel.isMemberExisting()));
                // A failing insert is logged and skipped, so the remaining members are still
                // written and the batch still commits.
                try {
                    db.insert("TABLE_NEW_CHECKLIST_MEMBERS", null, values);
                } catch (Exception e){
                    Log.d("Sqlite Member insert",e.toString());
                }
            }
            db.setTransactionSuccessful();
            Log.d("insert CheckList", "");
        } finally {
            db.endTransaction();
        }
    }


    /**
     * Queues a request for later sending by writing it to the offline table. It writes one row per
     * attachment, or a single row when there are none.
     */
    public void addOfflineNewCheckListRequest(GenericRequestModel requestModel) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            int count = requestModel.getNoOfAttachments();

            // Each of the count rows gets the same column values, because nothing differs between
            // loop passes except the index. For example, 3 attachments give 3 identical rows with
            // one shared guid.
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    // json_request is put only on the first pass, but values is never cleared, so
                    // it stays set for every later row as well.
                    if (i == 0) {
                        values.put("json_request", requestModel.getJsonRequest());
                    }

                    values.put("trsactionID", "");
                    values.put("observationID", "");
                    values.put("guid", requestModel.getGuid());
                    values.put("attachment_path", "");
                    values.put("attachment_description", "");
                    values.put("url", requestModel.getRequestURL());
                    values.put("request_type", requestModel.getRequestType());

                    // In this branch a null or empty mapping ID is stored as "". The no-attachment
                    // branch below stores getMappingID() as it is, so null can reach the table
                    // from there.
                    if (requestModel.getMappingID() != null && !requestModel.getMappingID().isEmpty()) {
                        values.put("mapping_id", requestModel.getMappingID());
                    } else {
                        values.put("mapping_id", "");
                    }

                    values.put("observation_id", requestModel.getObservationGUID());

                    db.insert("offline", null, values);
                }
            } else {
                // With zero or negative attachments exactly one row is written. attachment_path,
                // attachment_description and observation_id are not put here, so they take
                // whatever the table gives unset columns.
                values.put("json_request", requestModel.getJsonRequest());
                values.put("trsactionID", "");
                values.put("observationID", "");
                values.put("guid", requestModel.getGuid());
                values.put("url", requestModel.getRequestURL());
                values.put("request_type", requestModel.getRequestType());
                values.put("mapping_id", requestModel.getMappingID());

                db.insert("offline", null, values);
            }
            // All rows from this call commit together. An exception skips this line, and
            // endTransaction then rolls back every row. db.insert reports its own failure by
            // returning -1 rather than throwing, so a failed insert does not undo the others.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Inserts every question in one transaction and then closes the database. An empty list
     * commits with no rows written.
     */
    public void insertCheckListQuestionsList(List<CHKWPSubmissionOtherQuestionDtoListObservationModel> checkListModel) {

        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();

            for (CHKWPSubmissionOtherQuestionDtoListObservationModel checklistModel : checkListModel) {

                values.put("KEY_CHECKLIST_QUESTION", checklistModel.getQuestion());
                values.put("KEY_CHECKLIST_ANSWER", checklistModel.getRemark());
                values.put("KEY_CREATED_BY", checklistModel.getCreatedBy());
                values.put("KEY_OTHERQUESTIONID", checklistModel.getOtherQuestionId());
                values.put("KEY_SUBMITIONID", checklistModel.getSubmissionId());
                // Booleans are stored as the text "true" or "false".
                // getCheckListQuestionsListUpdated matches KEY_ISACTIVE against the literal
                // "true", so this encoding must not change.
                values.put("KEY_ISACTIVE", String.valueOf(checklistModel.getIsActive()));
                values.put("KEY_ISEXISTING", String.valueOf(checklistModel.isExisting()));
                db.insert("TABLE_NEW_CHECKLIST_WORK_PERMIT", null, values);
            }


            db.setTransactionSuccessful();
            Log.d("insert CheckList", "");
        } finally {
            db.endTransaction();
        }
        db.close();
    }

    /**
     * Returns every stored question regardless of the arguments passed in. isActive and isExisting
     * are not read here.
     */
    public List<CHKWPSubmissionOtherQuestionDtoListObservationModel> getCheckListQuestionsList(String where, String locations, int status) {

        List<CHKWPSubmissionOtherQuestionDtoListObservationModel> lookupKeyValuesList = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT  * FROM TABLE_NEW_CHECKLIST_WORK_PERMIT", null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    Log.d("getCheckList", "");
                    CHKWPSubmissionOtherQuestionDtoListObservationModel lookupKeyValue = new CHKWPSubmissionOtherQuestionDtoListObservationModel();
                    // Columns are read by position, so the select depends on the table's column
                    // order. Reordering or inserting a column shifts every index below.
                    lookupKeyValue.setLocationValue(cursor.getInt(0));
                    lookupKeyValue.setQuestion(cursor.getString(1));
                    lookupKeyValue.setRemark(cursor.getString(2));
                    lookupKeyValue.setCreatedBy(cursor.getInt(3));
                    lookupKeyValue.setOtherQuestionId(cursor.getInt(4));
                    lookupKeyValue.setSubmissionId(cursor.getInt(5));
                    lookupKeyValuesList.add(lookupKeyValue);
                    Log.d("getCheckList", "");


                } while (cursor.moveToNext());
            }
        }
        Log.d("getCheckList CheckList", "");
        Log.d("getCheckList CheckList", lookupKeyValuesList.toString());
        cursor.close();
        db.close();
        return lookupKeyValuesList;
    }

    public List<CHKWPSubmissionOtherQuestionDtoListObservationModel> getCheckListQuestionsListUpdated() {

        List<CHKWPSubmissionOtherQuestionDtoListObservationModel> lookupKeyValuesList = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();

        // Only rows whose KEY_ISACTIVE text is exactly "true" are returned, highest
        // KEY_AUTO_GENRATED first.
        Cursor cursor = db.rawQuery("SELECT * FROM TABLE_NEW_CHECKLIST_WORK_PERMIT WHERE KEY_ISACTIVE=? ORDER BY KEY_AUTO_GENRATED DESC", new String[]{"true"});

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    Log.d("getCheckList", "");
                    CHKWPSubmissionOtherQuestionDtoListObservationModel lookupKeyValue = new CHKWPSubmissionOtherQuestionDtoListObservationModel();
                    lookupKeyValue.setLocationValue(cursor.getInt(0));
                    lookupKeyValue.setQuestion(cursor.getString(1));
                    lookupKeyValue.setRemark(cursor.getString(2));
                    lookupKeyValue.setCreatedBy(cursor.getInt(3));
                    lookupKeyValue.setOtherQuestionId(cursor.getInt(4));
                    lookupKeyValue.setSubmissionId(cursor.getInt(5));
                    // Boolean.parseBoolean returns true only for "true", ignoring case. A null or
                    // any other text reads as false.
                    lookupKeyValue.setIsActive(Boolean.parseBoolean(cursor.getString(6)));
                    lookupKeyValue.setExisting(Boolean.parseBoolean(cursor.getString(7)));
                    lookupKeyValuesList.add(lookupKeyValue);
                    Log.d("getCheckList", "");


                } while (cursor.moveToNext());
            }
        }
        Log.d("getCheckList CheckList", "");
        Log.d("getCheckList CheckList", lookupKeyValuesList.toString());
        cursor.close();
        db.close();
        return lookupKeyValuesList;
    }

    public List<CHKWPSubmissionOtherQuestionDtoListObservationModel> getAllQuestionsFromCKWP() {

        List<CHKWPSubmissionOtherQuestionDtoListObservationModel> lookupKeyValuesList = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT  * FROM TABLE_NEW_CHECKLIST_WORK_PERMIT", null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    Log.d("getCheckList", "");
                    CHKWPSubmissionOtherQuestionDtoListObservationModel lookupKeyValue = new CHKWPSubmissionOtherQuestionDtoListObservationModel();
                    lookupKeyValue.setLocationValue(cursor.getInt(0));
                    lookupKeyValue.setQuestion(cursor.getString(1));
                    lookupKeyValue.setRemark(cursor.getString(2));
                    lookupKeyValue.setCreatedBy(cursor.getInt(3));
                    lookupKeyValue.setOtherQuestionId(cursor.getInt(4));
                    lookupKeyValue.setSubmissionId(cursor.getInt(5));
                    // Unlike the filtered query, this one leaves isExisting unset, so it keeps the
                    // model's default value.
                    lookupKeyValue.setIsActive(Boolean.parseBoolean(cursor.getString(6)));
                    lookupKeyValuesList.add(lookupKeyValue);
                    Log.d("getCheckList", "");


                } while (cursor.moveToNext());
            }
        }
        Log.d("getCheckList CheckList", "");
        Log.d("getCheckList CheckList", lookupKeyValuesList.toString());
        cursor.close();
        db.close();
        return lookupKeyValuesList;
    }

    public List<zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus> getCheckListWorkPermitTemplateSubmissionStatus() {

        List<zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus> templateSubmissionList = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT  * FROM TemplateSubmissionStatus", null);

        // The finally block closes the cursor and database even if a getter throws partway through
        // the rows.
        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus templateSubmissionObj = new zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus();

                        templateSubmissionObj.setKey(cursor.getLong(0));
                        templateSubmissionObj.setValue(cursor.getString(1));
                        templateSubmissionObj.setFilterId(cursor.getLong(2));
                        templateSubmissionObj.setSortSequence(cursor.getLong(3));
                        templateSubmissionObj.setValueConstant(cursor.getString(4));

                        templateSubmissionList.add(templateSubmissionObj);

                    } while (cursor.moveToNext());
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        Log.d("templateSubrayList", templateSubmissionList.toString());
        return templateSubmissionList;
    }

    public String getSpecificChecklistDefinition(String templateId) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT  * FROM TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION WHERE KEY_DEFINITION_TEMPLATE_ID=?", new String[]{templateId});

        String checklistDefinition = "";

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    // When several rows share the template ID, each pass overwrites the result, so
                    // the last row read wins. No match leaves "".
                    checklistDefinition = cursor.getString(1);

                } while (cursor.moveToNext());
            }
        }

        cursor.close();
        return checklistDefinition;
    }

    /**
     * The layout differs from TemplateSubmissionStatus: category is column 1, value is column 3
     * and sort sequence is column 5.
     */
    public List<zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus> getAllChecklistNamesList() {

        List<zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus> chklistName = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT  * FROM TemplateChecklistNames", null);

        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus chklistNameObj = new zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus();

                        chklistNameObj.setKey(cursor.getLong(0));
                        chklistNameObj.setCategoryId(cursor.getInt(1));
                        chklistNameObj.setFilterId(cursor.getLong(2));
                        chklistNameObj.setValue(cursor.getString(3));
                        chklistNameObj.setValueConstant(cursor.getString(4));
                        chklistNameObj.setSortSequence(cursor.getInt(5));

                        chklistName.add(chklistNameObj);

                    } while (cursor.moveToNext());
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        System.out.println("fetching checklist names success");
        return chklistName;
    }

    /**
     * Same column layout as TemplateSubmissionStatus: key, value, filter, sort sequence, value
     * constant.
     */
    public List<zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus> fetchTemplateType() {
        List<zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus> templateTypeList = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT  * FROM TemplateType", null);

        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus templateTypeObj = new zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus();

                        templateTypeObj.setKey(cursor.getLong(0));
                        templateTypeObj.setValue(cursor.getString(1));
                        templateTypeObj.setFilterId(cursor.getLong(2));
                        templateTypeObj.setSortSequence(cursor.getLong(3));
                        templateTypeObj.setValueConstant(cursor.getString(4));

                        templateTypeList.add(templateTypeObj);

                    } while (cursor.moveToNext());
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }


        return templateTypeList;
    }

    public List<zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser> getFunctionsBasedOnAssignement() {

        List<AssignmentBasedUser> functionsList = new ArrayList<>();

        String selectQuery = "SELECT  * FROM TABLE_FUNCTIONS_BASED_ON_ASSIGNMENT";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser displayList = new zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser();
                    // Column 0 must hold text that parses as an int. Anything non-numeric, null or
                    // outside int range throws NumberFormatException. For example, "42" becomes 42
                    // and then 42L.
                    displayList.setKey(Long.parseLong("" + Integer.parseInt(cursor.getString(0))));
                    displayList.setValue(cursor.getString(1));

                    functionsList.add(displayList);

                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return functionsList;
    }

    /**
     * Returns levels in the order the query yields them, with no ORDER BY. An empty table gives an
     * empty list.
     */
    public List<LevelDetails> getAllLevels() {
        List<LevelDetails> listLevelDetails = new ArrayList<LevelDetails>();
        // Select All Query
        String selectQuery = "SELECT  * FROM Levels";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    LevelDetails levelDetails = new LevelDetails();
                    // Going through Integer.parseInt normalises the ID text. For example, "007" is
                    // stored as "7", while " 7" with a space throws.
                    levelDetails.setLevelID("" + Integer.parseInt(cursor.getString(0)));
                    levelDetails.setLevelName(cursor.getString(1));
                    // Every level starts unselected, whatever was chosen earlier.
                    levelDetails.setLevelSelected(false);
                    listLevelDetails.add(levelDetails);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        db.close();
        return listLevelDetails;
    }

    /**
     * Writes all rows in one transaction. If anything throws before setTransactionSuccessful, none
     * of the inserted rows are kept.
     */
    public void addLevelsBasedOnAssignment(List<zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser> list) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();

            int i = 0;
            for (zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser assignmentBasedUser : list) {
                // i is the number of rows inserted so far. update_LocalCount receives 1, 2, ...,
                // n, so the last call passes the list size. An empty list never calls it.
                i++;

                values.put("KEY_LEVELS", assignmentBasedUser.getKey());
                values.put("KEY_LEVELS_VALUE", assignmentBasedUser.getValue());


                // Rows are appended and nothing is deleted first, so calling this twice keeps both
                // sets of rows.
                db.insert("TABLE_LEVELS_BASED_ON_ASSIGNMENT", null, values);

                spcl_tableCountDB.update_LocalCount("TABLE_LEVELS_BASED_ON_ASSIGNMENT", i);
            }

            // Both columns are overwritten on every pass, so the reused ContentValues carries
            // nothing over from the previous item.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public List<zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser> getLevelsBasedOnAssignement() {

        List<zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser> levelsList = new ArrayList<>();

        String selectQuery = "SELECT  * FROM TABLE_LEVELS_BASED_ON_ASSIGNMENT";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser displayList = new zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser();
                    displayList.setKey(Long.parseLong("" + Integer.parseInt(cursor.getString(0))));
                    displayList.setValue(cursor.getString(1));

                    levelsList.add(displayList);

                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return levelsList;
    }

    public List<zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser> getVerticalsBasedOnAssignement() {

        List<zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser> verticalsList = new ArrayList<>();

        String selectQuery = "SELECT  * FROM TABLE_VERTICALS_BASED_ON_ASSIGNMENT";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser displayList = new zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser();
                    displayList.setKey(Long.parseLong("" + Integer.parseInt(cursor.getString(0))));
                    displayList.setValue(cursor.getString(1));

                    verticalsList.add(displayList);

                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return verticalsList;
    }

    public List<ChkwpSubmissionStatus> getAllWorkeprmitNamesList() {

        List<zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus> workpermitName = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT  * FROM TABLE_TEMPLATE_WORKPERMIT_NAMES", null);

        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus workpermitNameObj = new zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus();

                        workpermitNameObj.setKey(cursor.getLong(0));
                        workpermitNameObj.setCategoryId(cursor.getInt(1));
                        workpermitNameObj.setFilterId(cursor.getLong(2));
                        workpermitNameObj.setValue(cursor.getString(3));
                        workpermitNameObj.setValueConstant(cursor.getString(4));
                        workpermitNameObj.setSortSequence(cursor.getInt(5));

                        workpermitName.add(workpermitNameObj);

                    } while (cursor.moveToNext());
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        System.out.println("fetching getAllWorkeprmitNamesList success" + workpermitName);
        return workpermitName;
    }

    public List<zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser> getSubLocationListFromDatabase() {

        List<zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser> subLocationList = new ArrayList<>();

        String selectQuery = "SELECT  * FROM TABLE_SUBLOCATION_BASED_ON_ASSIGNMENT";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser subLocationobj = new zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser();
                    subLocationobj.setKey(Long.parseLong("" + Integer.parseInt(cursor.getString(0))));
                    subLocationobj.setValue(cursor.getString(1));
                    // Column 2 holds the location that this sub-location belongs to. The
                    // by-location queries filter on it.
                    subLocationobj.setFilterID(cursor.getLong(2));

                    subLocationList.add(subLocationobj);

                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return subLocationList;
    }

    /**
     * Returns only the sub-locations whose KEY_SUBLOCATION_FILTER_ID equals the given location ID
     * as text.
     */
    public List<zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser> getSubLocationListFromLocation(String strLocationID) {
        List<zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser> subLocationList = new ArrayList<>();

        String selectQuery = "SELECT  * FROM TABLE_SUBLOCATION_BASED_ON_ASSIGNMENT WHERE KEY_SUBLOCATION_FILTER_ID =?";

        SQLiteDatabase db = this.getReadableDatabase();
        // String.valueOf turns a null ID into the text "null", so a null argument becomes a search
        // for that literal string.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(strLocationID)});
        // looping through all rows and adding to list
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser subLocationobj = new zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser();
                    subLocationobj.setKey(Long.parseLong("" + Integer.parseInt(cursor.getString(0))));
                    subLocationobj.setValue(cursor.getString(1));
                    subLocationobj.setFilterID(cursor.getLong(2));

                    subLocationList.add(subLocationobj);

                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return subLocationList;
    }

    public List<zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser> getSubLocationListFromDatabaseUpdated(String strLocationID) {

        List<zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser> subLocationList1 = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();

        // The ID is bound directly here. A null ID makes the SQLite binding throw
        // IllegalArgumentException instead of running the query.
        Cursor cursor = db.rawQuery("SELECT  * FROM TABLE_SUBLOCATION_BASED_ON_ASSIGNMENT WHERE KEY_SUBLOCATION_FILTER_ID=?", new String[]{strLocationID});

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser subLocationobj = new zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser();
                    subLocationobj.setKey(Long.parseLong("" + Integer.parseInt(cursor.getString(0))));
                    subLocationobj.setValue(cursor.getString(1));
                    subLocationobj.setFilterID(cursor.getLong(2));

                    subLocationList1.add(subLocationobj);

                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return subLocationList1;
    }

    public List<TemplateDetail> getChecklistDetailsByTemplateID(long templateId) {
        List<TemplateDetail> templateList = new ArrayList<>();

        Cursor cursor;

        SQLiteDatabase db = this.getReadableDatabase();
        // The long ID is bound as text, and SQLite applies the column's affinity to compare it
        // with stored values.
        cursor = db.rawQuery("SELECT * FROM TemplateDetails WHERE KEY_TEMPLATE_ID=?", new String[]{String.valueOf(templateId)});
        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        TemplateDetail templateDetailObj = new TemplateDetail();

                        templateDetailObj.setTemplateId(cursor.getLong(0));
                        templateDetailObj.setSubType(cursor.getString(1));
                        templateDetailObj.setFrequency(cursor.getString(2));
                        templateDetailObj.setProcessNumber(cursor.getString(3));
                        templateDetailObj.setAnnexureNumber(cursor.getString(4));
                        templateDetailObj.setWeightage(cursor.getString(5));

                        templateList.add(templateDetailObj);
                    } while (cursor.moveToNext());
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        System.out.println("getChecklistDetailsByTemplate  success");
        return templateList;
    }

    /**
     * This table keeps category in column 4, where the other lookup tables keep the value
     * constant. Reusing another reader's indices would swap those fields.
     */
    public List<zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus> getTemplatesByFilterId() {

        List<zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus> templateName = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT  * FROM TemplateName", null);

        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus templateNameObj = new zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus();

                        templateNameObj.setKey(cursor.getLong(0));
                        templateNameObj.setValue(cursor.getString(1));
                        templateNameObj.setFilterId(cursor.getLong(2));
                        templateNameObj.setSortSequence(cursor.getLong(3));
                        templateNameObj.setCategoryId(cursor.getInt(4));

                        templateName.add(templateNameObj);

                    } while (cursor.moveToNext());
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        return templateName;
    }

    /**
     * Receives the running count of rows this class adds to TemplateChecklistNames.
     */

    /**
     * Add the list of Checklist Names in a database i.e "TemplateChecklistNames".
     *
     * @param checklistNames declare list of type "ChkwpSubmissionStatus" it contains the list of checklist names and other  members.
     */
    public void insertChecklistNames(List<ChkwpSubmissionStatus> checklistNames) {
        SQLiteDatabase db = this.getWritableDatabase();
        // All inserts share one transaction: unless setTransactionSuccessful is reached,
        // endTransaction rolls every row back, so an exception part way through leaves
        // TemplateChecklistNames as it was.
        db.beginTransaction();
        try {
            // One ContentValues is reused for every row. Each row puts the same six keys, so every
            // value from the previous row is overwritten and none carries over.
            ContentValues checklistNameValues = new ContentValues();
            System.out.println("insertChecklistNames list" + checklistNames.size());
            int count = 0;
            for (ChkwpSubmissionStatus data : checklistNames) {
                String newCheckListName = String.valueOf(data.getKey());
                // Keys are checked in their string form. A key that isChecklistNameExists reports
                // as present is skipped and does not raise count.
                if (!isChecklistNameExists(db, newCheckListName)) {
                    // count grows only for rows inserted by this call. For example, 5 items of
                    // which 2 already exist give update_LocalCount the values 1, 2 and 3 in turn,
                    // and the last call carries the total.
                    count = count + 1;
                    checklistNameValues.put("KEY_CHECKLIST_NAMES", data.getKey());
                    checklistNameValues.put("KEY_CEHCKLIST_CATEGORY_ID", data.getCategoryId());
                    checklistNameValues.put("KEY_CEHCKLIST_FILTER_ID", data.getFilterId());
                    checklistNameValues.put("KEY_CEHCKLIST_VALUE", data.getValue());
                    checklistNameValues.put("KEY_CEHCKLIST_VALUE_CONSTANT", data.getValueConstant());
                    checklistNameValues.put("KEY_CEHCKLIST_SORT_SEQUENCE", data.getSortSequence());
                    db.insert("TemplateChecklistNames", null, checklistNameValues);
                    // Called once per inserted row with the running count, not once per call with
                    // the final total.
                    spcl_tableCountDB.update_LocalCount("TemplateChecklistNames", count);
                }
            }
            db.setTransactionSuccessful();
            System.out.println("insertChecklistNames success" + checklistNames);
        } finally {
            // endTransaction runs in the finally block before close, so the transaction is always
            // ended, committed or rolled back, even when an insert or update_LocalCount throws.
            db.endTransaction();
            db.close();
        }
    }

    /**
     * Returns the list of checklist Members.
     *
     * @return it contains list of checklist members.
     */
    public List<CHKWPSubmissionMemberDtoListObservationModel> getAllCheckListMembersList() {
        // Columns are read by position 0 to 7, so the member mapping depends on the column order
        // of TABLE_NEW_CHECKLIST_MEMBERS.
        List<CHKWPSubmissionMemberDtoListObservationModel> member_list = new ArrayList<>();
        String selectQuery = "SELECT  * FROM TABLE_NEW_CHECKLIST_MEMBERS";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                Log.d("getCheckList", "");
                CHKWPSubmissionMemberDtoListObservationModel new_Model = new CHKWPSubmissionMemberDtoListObservationModel();
                new_Model.setMemberColumnId(cursor.getInt(0));
                new_Model.setMemberUserName(cursor.getString(1));
                new_Model.setMemberEmail(cursor.getString(2));
                new_Model.setMemberType(cursor.getString(3));
                new_Model.setMemberLocation(cursor.getString(4));
                new_Model.setMemberUserId(cursor.getInt(5));
                // The active flag is stored as text. Boolean.parseBoolean gives true only for
                // "true" in any letter case, and false for anything else, including null.
                new_Model.setIsActive(Boolean.parseBoolean(cursor.getString(6)));
                // Long.parseLong throws on null or non-numeric text in column 7, which ends the
                // read with no list returned.
                new_Model.setSubmissionMemberId(Long.parseLong(cursor.getString(7)));
                member_list.add(new_Model);
                Log.d("getCheckList", "");

            } while (cursor.moveToNext());
        }
        Log.d("getCheckList CheckList", member_list.toString());
        cursor.close();
        return member_list;
    }


    /**
     * Returns the list of functions
     *
     * @return it contains the list function.
     */

    public List<FunctionDetails> getAllFunction() {
        List<FunctionDetails> totalFunction = new ArrayList<FunctionDetails>();
        String selectQuery = "SELECT  * FROM Functions";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                FunctionDetails new_Function = new FunctionDetails();
                // The id goes through Integer.parseInt and back to text, so "007" comes back as
                // "7". A non-numeric, blank or out-of-int-range id throws NumberFormatException.
                new_Function.setFunctionID("" + Integer.parseInt(cursor.getString(0)));
                new_Function.setFunctionName(cursor.getString(1));
                // Every function starts unselected, whatever was chosen before.
                new_Function.setFunctionSelected(false);
                totalFunction.add(new_Function);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return totalFunction;
    }

    /**
     * Returns the list of Vericals
     *
     * @return contains the list of vertical.
     */
    public List<VerticalDetails> getAllVerticals() {
        List<VerticalDetails> totalVertical = new ArrayList<>();
        String selectQuery = "SELECT  * FROM Verticals";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                VerticalDetails new_Vertical = new VerticalDetails();
                // Vertical ids are normalised through an int in the same way, so stored ids must
                // parse as plain ints.
                new_Vertical.setVerticalID("" + Integer.parseInt(cursor.getString(0)));
                new_Vertical.setVerticalName(cursor.getString(1));
                // Every vertical starts unselected.
                new_Vertical.setVerticalSelected(false);
                totalVertical.add(new_Vertical);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return totalVertical;
    }

    /**
     * Returns workpermit definition
     *
     * @param templateId declare the template Id.
     * @return returns the definition of workpermit definition
     */

    public String getSpecificWorkpermitDefinition(String templateId) {
        String workpermit_definition = "";
        String selectQuery = "SELECT  * FROM TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION"
                + " WHERE KEY_DEFINITION_TEMPLATE_ID=?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{templateId});
        if (cursor != null && cursor.moveToFirst()) {
            do {
                // Each matching row overwrites the previous value, so when several rows share
                // templateId, column 1 of the last row returned wins. No match leaves the empty
                // string.
                workpermit_definition = cursor.getString(1);
            } while (cursor.moveToNext());
        } else {
            workpermit_definition = "";
        }
        cursor.close();
        return workpermit_definition;
    }

    /**
     * Returns the list of templateName along with id's
     *
     * @return contains the checklistName List.
     */

    public List<SD_Checklist_Name_Model> getCheckListWorkPermitTemplateName() {

        // Column 0 is taken as the template id and column 1 as its name. Any further columns in
        // TemplateName are ignored.
        List<SD_Checklist_Name_Model> templateNameArrayList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM TemplateName";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    SD_Checklist_Name_Model Model = new SD_Checklist_Name_Model();
                    Model.setChecklistNameID(cursor.getString(0));
                    Model.setChecklistName(cursor.getString(1));
                    templateNameArrayList.add(Model);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) cursor.close();
            db.close();
        }
        Log.d("templateNameArrayList", templateNameArrayList.toString());
        return templateNameArrayList;
    }

    /**
     * insert the checkList Fields data
     *
     * @param lacalChecklistArrayList_List it contains the list of checklistFields data
     */

    public void insertCheckListFieldsData(List<ChecklistDataModel> lacalChecklistArrayList_List) {
        // All field rows commit together or none do. This method makes no duplicate check, so
        // passing the same list twice inserts every row twice.
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            for (ChecklistDataModel values : lacalChecklistArrayList_List) {
                // A new ContentValues per row keeps each record's twenty-three columns separate.
                ContentValues field_values = new ContentValues();
                field_values.put("KEY_CHECKLIST_FUNCTION", values.getFunctionName());
                field_values.put("KEY_CHECKLIST_FUNCTION_ID", values.getFunctionID());
                field_values.put("KEY_CHECKLIST_LEVEL", values.getLevelName());
                field_values.put("KEY_CHECKLIST_LEVEL_ID", values.getLevelID());
                field_values.put("KEY_CHECKLIST_VERTICAL", values.getVerticalName());
                field_values.put("KEY_CHECKLIST_VERTICAL_ID", values.getVerticalID());
                field_values.put("KEY_CHECKLIST_REGION", values.getRegionName());
                field_values.put("KEY_CHECKLIST_REGION_ID", values.getRegionID());
                field_values.put("KEY_CHECKLIST_PROJECT", values.getProjectName());
                field_values.put("KEY_CHECKLIST_PROJECT_ID", values.getProjectID());
                field_values.put("KEY_CHECKLIST_LOCATION", values.getLocationName());
                field_values.put("KEY_CHECKLIST_LOCATION_ID", values.getLocationID());
                field_values.put("KEY_CHECKLIST_LOCATION_DETAILS", values.getLocationDetailName());
                field_values.put("KEY_CHECKLIST_TYPE", values.getCheckListType());
                field_values.put("KEY_NEW_CHECKLIST_NAME", values.getCheckListName());
                field_values.put("KEY_CHECKLIST_SUB_TYPE", values.getChecklistSubType());
                field_values.put("KEY_CHECKLIST_ANNEXURE_NUMBER", values.getChecklistAnnexureNum());
                field_values.put("KEY_CHECKLIST_FREQUENCY", values.getChecklistFrequency());
                field_values.put("KEY_CHECKLIST_PROCESS_NUMBER", values.getChecklistProcessNum());
                field_values.put("KEY_CHECKLIST_WEIGTAGE", values.getChecklistWeightage());
                field_values.put("KEY_CHECKLIST_CAPTURE_DATE", values.getCheckListCaptureDate());
                field_values.put("KEY_CHECKLIST_NUMBER", values.getChecklistNumber());
                field_values.put("KEY_CHECKLIST_FINAL_REMARKS", values.getCheckListRemarks());
                db.insert("TABLE_NEW_CHECKLIST_FEILDS_DATA", null, field_values);
            }
            db.setTransactionSuccessful();
            Log.d("insert CheckList", "success");
        } finally {
            db.endTransaction();
        }

    }

    /**
     * returns the step 2 template name ex : Area,Project
     *
     * @return contains the list of TempleteType.
     */
    public List<Issue_Search_Model_Project> getCheckListWorkPermitTemplateType() {

        List<Issue_Search_Model_Project> templateTypeArrayList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM TemplateType";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    Issue_Search_Model_Project CKWPModel = new Issue_Search_Model_Project();
                    // Column 0 becomes the key and column 1 the value shown for each template
                    // type.
                    CKWPModel.setKey(cursor.getString(0));
                    CKWPModel.setValue(cursor.getString(1));
                    templateTypeArrayList.add(CKWPModel);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) cursor.close();
            db.close();
        }
        Log.d("templateTypeArrayList", templateTypeArrayList.toString());
        return templateTypeArrayList;
    }

    /**
     * returns the regions list as project details
     *
     * @return returns the project detail List
     */

    public List<ProjectDetail> getAllRegionDetailsForCKWP() {
        List<ProjectDetail> projectDetails = new ArrayList<>();
        String selectQuery = "SELECT  * FROM Regions";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // The isClosed check skips the read entirely for a cursor that is already closed, and the
        // result is an empty list.
        if (cursor != null && !cursor.isClosed()) {
            if (cursor.moveToFirst()) {
                do {
                    ProjectDetail new_Project = new ProjectDetail();
                    // Region id and name are placed in the project id and name fields, so callers
                    // receive regions as ProjectDetail objects.
                    new_Project.setProjectID("" + Integer.parseInt(cursor.getString(0)));
                    new_Project.setProjectName(cursor.getString(1));
                    new_Project.setProjectSelected(false);
                    projectDetails.add(new_Project);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return projectDetails;
    }

    /**
     * returns projects list
     *
     * @return returns the project detail List
     */

    public List<ProjectDetail> getAllProjectDetailsForCKWP() {
        List<ProjectDetail> projectDetails = new ArrayList<>();
        String selectQuery = "SELECT  * FROM Projects";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                ProjectDetail new_Project = new ProjectDetail();
                new_Project.setProjectID("" + Integer.parseInt(cursor.getString(0)));
                new_Project.setProjectName(cursor.getString(1));
                // Column 2 of Projects is kept as the region id, the same value
                // getAllProjectDetailsAsRegionForCKWP filters on through regionID.
                new_Project.setRegionID(cursor.getString(2));
                new_Project.setProjectSelected(false);
                projectDetails.add(new_Project);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return projectDetails;
    }

    /**
     * returns functions
     *
     * @return returns the function list
     */

    //fetch CHKWP functions from DB
    public List<ChkwpSubmissionStatus> getCHKWP_Functions() {

        List<ChkwpSubmissionStatus> chkwpArrayList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM CHKWPFunction";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ChkwpSubmissionStatus Model = new ChkwpSubmissionStatus();
                    // Columns 0 to 4 map in order to key, value, filter id, sort sequence and
                    // value constant, so the CHKWPFunction column order must stay the same.
                    Model.setKey(cursor.getLong(0));
                    Model.setValue(cursor.getString(1));
                    Model.setFilterId(cursor.getLong(2));
                    Model.setSortSequence(cursor.getLong(3));
                    Model.setValueConstant(cursor.getString(4));
                    chkwpArrayList.add(Model);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) cursor.close();
            db.close();
        }
        Log.d("templateSubrayList", chkwpArrayList.toString());
        return chkwpArrayList;
    }

    /**
     * filter the functions
     *
     * @param filtetId the filter id the functions are matched against
     * @return returns the functions list
     */
    //fetch CHKWP functions from DB filtered by ID
    public List<ChkwpSubmissionStatus> getCHKWP_Functions_WithCategory (String filtetId) {
        List<ChkwpSubmissionStatus> chkwpArrayList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM CHKWPFunction WHERE KEY_TEMPLATE_SUBMISSION_STATUS_TYPE_FILTER_ID=?";
        SQLiteDatabase db = this.getReadableDatabase();
        // String.valueOf turns a null filtetId into the text "null" instead of passing null to the
        // binding. The query then runs and matches only a filter id stored as that text.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(filtetId)});
        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ChkwpSubmissionStatus Model = new ChkwpSubmissionStatus();
                    // Same positional mapping as getCHKWP_Functions, so both methods change
                    // together if CHKWPFunction's columns change.
                    Model.setKey(cursor.getLong(0));
                    Model.setValue(cursor.getString(1));
                    Model.setFilterId(cursor.getLong(2));
                    Model.setSortSequence(cursor.getLong(3));
                    Model.setValueConstant(cursor.getString(4));
                    chkwpArrayList.add(Model);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) cursor.close();
            db.close();
        }
        Log.d("templateSubrayList", chkwpArrayList.toString());
        return chkwpArrayList;
    }

    /**
     * returns list of checklistName
     *
     * @return return the checkListName List
     */

    public List<Issue_Search_Model_Project> getCheckListWorkPermitTemplateNameUpdated() {

        List<Issue_Search_Model_Project> templateNameArrayList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM TemplateName";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    Issue_Search_Model_Project CKWPModel = new Issue_Search_Model_Project();
                    // Same TemplateName rows as getCheckListWorkPermitTemplateName, returned as
                    // key/value pairs instead.
                    CKWPModel.setKey(cursor.getString(0));
                    CKWPModel.setValue(cursor.getString(1));
                    templateNameArrayList.add(CKWPModel);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) cursor.close();
            db.close();
        }
        Log.d("CheckListWorkPermit", templateNameArrayList.toString());
        return templateNameArrayList;
    }

    /**
     * returns the list of project details based on regions
     *
     * @param verticalId the region ids to filter by; all projects when empty
     * @return returns the list of projectDetails
     */

    public List<ProjectDetail> getAllProjectDetailsAsRegionForCKWP(String[] verticalId) {
        SQLiteDatabase db = this.getReadableDatabase();
        List<ProjectDetail> projectDetailArrayList = new ArrayList<>();

        Cursor cursor = null;
        try {
            // An empty array returns every project. Otherwise one query runs per region id and the
            // results are appended in array order, so an id repeated in the array adds its
            // projects twice.
            if (verticalId.length > 0) {
                for (int i = 0; i < verticalId.length; i++) {
                    String string = verticalId[i];
                    String selectQuery = "SELECT  * FROM Projects WHERE regionID=?";
                    cursor = db.rawQuery(selectQuery, new String[]{verticalId[i]});
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            ProjectDetail new_Project = new ProjectDetail();
                            new_Project.setProjectID("" + Integer.parseInt(cursor.getString(0)));
                            new_Project.setProjectName(cursor.getString(1));
                            new_Project.setRegionID(cursor.getString(2));
                            projectDetailArrayList.add(new_Project);
                        } while (cursor.moveToNext());
                    }

                }
            } else {
                // With no region ids the whole Projects table is returned, with region ids taken
                // from column 2.
                String selectQuery = "SELECT  * FROM Projects";
                cursor = db.rawQuery(selectQuery, null);
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        ProjectDetail new_Project = new ProjectDetail();
                        new_Project.setProjectID("" + Integer.parseInt(cursor.getString(0)));
                        new_Project.setProjectName(cursor.getString(1));
                        new_Project.setRegionID(cursor.getString(2));
                        projectDetailArrayList.add(new_Project);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Throwable e) {
            // errors are swallowed; the rows read so far are returned
        } finally {
            if (cursor != null) {
                cursor.close();
                db.close();
            }
        }
        Log.d("msg==", "projectDetailArrayList_size==" + projectDetailArrayList.size());
        return projectDetailArrayList;
    }

    /**
     * returns the list of region details based on verticals
     *
     * @param verticalId the vertical ids to filter by; all regions when empty
     * @return returns the list of regionDetails
     */
    public List<ProjectDetail> getAllRegionsDetailsAsRVerticalForCKWP(String[] verticalId) {
        SQLiteDatabase db = this.getReadableDatabase();
        List<ProjectDetail> projectDetailArrayList = new ArrayList<>();
        Cursor cursor = null;
        try {
            if (verticalId.length > 0) {
                for (int i = 0; i < verticalId.length; i++) {
                    String string = verticalId[i];
                    String selectQuery = "SELECT  * FROM Regions WHERE verticalID=?";
                    cursor = db.rawQuery(selectQuery, new String[]{verticalId[i]});
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            ProjectDetail new_Project = new ProjectDetail();
                            // Regions are returned as ProjectDetail here, with column 2 of the
                            // Regions row kept in the region id field.
                            new_Project.setProjectID("" + Integer.parseInt(cursor.getString(0)));
                            new_Project.setProjectName(cursor.getString(1));
                            new_Project.setRegionID(cursor.getString(2));
                            projectDetailArrayList.add(new_Project);
                        } while (cursor.moveToNext());
                    }

                }
            } else {
                // With no vertical ids the whole Regions table is returned.
                String selectQuery = "SELECT  * FROM Regions";
                cursor = db.rawQuery(selectQuery, null);
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        ProjectDetail new_Project = new ProjectDetail();
                        new_Project.setProjectID("" + Integer.parseInt(cursor.getString(0)));
                        new_Project.setProjectName(cursor.getString(1));
                        new_Project.setRegionID(cursor.getString(2));
                        projectDetailArrayList.add(new_Project);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Throwable e) {
            // errors are swallowed; the rows read so far are returned
        } finally {
            if (cursor != null) {
                cursor.close();
                db.close();
            }
        }
        Log.d("msg==", "projectDetailArrayList_size==" + projectDetailArrayList.size());
        return projectDetailArrayList;
    }

    /**
     * return the list Region Details
     *
     * @param arrayString the vertical ids to filter by
     * @return the regions of the given verticals
     */

    public List<RegionDetail> getAllRegionDetails_withArray(String[] arrayString) {
        List<RegionDetail> totalRegion = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // An empty array returns an empty list here, unlike the ForCKWP variants, which return
        // every row when given no ids.
        for (int i = 0; i < arrayString.length; i++) {
            Log.d("ArrayStringValues: ", arrayString[i]);
            String selectQuery = "SELECT  * FROM Regions WHERE verticalID=?";
            Cursor cursor = db.rawQuery(selectQuery, new String[]{arrayString[i]});
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    RegionDetail new_Region = new RegionDetail();
                    new_Region.setRegionID("" + Integer.parseInt(cursor.getString(0)));
                    new_Region.setRegionName(cursor.getString(1));
                    // Every region starts unselected.
                    new_Region.setRegionSelected(false);
                    totalRegion.add(new_Region);
                } while (cursor.moveToNext());
            }
            // Each per-vertical cursor is closed before the next query opens another.
            cursor.close();
        }
        db.close();
        return totalRegion;
    }

    /**
     * return the list of Region Details
     *
     * @return return the list of Region Details
     */

    public List<RegionDetail> getAllRegionDetailsCommonSearch() {
        // Returns every region, unselected and unfiltered by vertical.
        List<RegionDetail> totalRegion = new ArrayList<>();
        String selectQuery = "SELECT  * FROM Regions";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && !cursor.isClosed()) {
            if (cursor.moveToFirst()) {
                do {
                    RegionDetail new_Region = new RegionDetail();
                    new_Region.setRegionID("" + Integer.parseInt(cursor.getString(0)));
                    new_Region.setRegionName(cursor.getString(1));
                    new_Region.setRegionSelected(false);
                    totalRegion.add(new_Region);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        db.close();
        return totalRegion;
    }

    /**
     * returns the list of CheckListName
     *
     * @param categoryId the category id the template names are matched against
     * @return returns the list of checkListName based on categoryId
     */
    public ArrayList<Issue_Search_Model_Project> getCheckListWorkPermitTemplateNameUpdated_WithCondition(String categoryId) {
        ArrayList<Issue_Search_Model_Project> templateNameArrayList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM TemplateName WHERE KEY_TEMPLATE_NAME_CATEGORY_ID=?";
        SQLiteDatabase db = this.getReadableDatabase();
        // As with the filter query, a null categoryId is bound as the text "null", not as SQL
        // NULL.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(categoryId)});
        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    Issue_Search_Model_Project Model = new Issue_Search_Model_Project();
                    Model.setKey(cursor.getString(0));
                    Model.setValue(cursor.getString(1));
                    templateNameArrayList.add(Model);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) cursor.close();
            db.close();
        }
        Log.d("CheckListWorkPermit", templateNameArrayList.toString());
        return templateNameArrayList;
    }


    /**
     * Inserts the definition row and marks the template DONE inside one transaction.
     * updateTemplate calls getWritableDatabase again, and SQLiteOpenHelper returns the same open
     * connection, so its UPDATE joins this transaction. Both changes commit together, or both roll
     * back if an SQLiteException skips setTransactionSuccessful.
     */
    public  void addChecklistDefinitionDetails(String templates_ID, String defnition_query) {
        SQLiteDatabase dbs = this.getWritableDatabase();
        // If the database cannot be opened, the call writes nothing and reports nothing.
        if (dbs != null && dbs.isOpen() ) {
            dbs.beginTransaction();
            try {
                ContentValues values = new ContentValues();
                values.put("KEY_DEFINITION_TEMPLATE_ID", templates_ID);
                values.put("KEY_ADDITIONAL_CHECKLIST_WORKPERMIT_DEFINITION", defnition_query);
                values.put("KEY_ADDITIONAL_CHECKLIST_WORKPERMIT_STATUS", "DONE");
                // insert returns -1 on a constraint failure instead of throwing, so the template
                // is still marked DONE when this row is not written.
                dbs.insert("TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION", null, values);

                FetchChecklistDefinitionServices checklistDefinitionServices = new FetchChecklistDefinitionServices();
                updateTemplate("DONE", templates_ID, Constants.getModulename());
                dbs.setTransactionSuccessful();
            } catch (SQLiteException e) {
                e.printStackTrace();

            } finally {
                dbs.endTransaction();
            }
        }
    }

    /**
     * Updates only rows that match both the template id and the module name. It changes nothing if
     * neither matches, and it returns true in every case that does not throw.
     */
    public boolean updateTemplate(String status, String templateId, String modulename) {
        SQLiteDatabase db = this.getWritableDatabase();

        db.execSQL("UPDATE TABLE_ALL_TEMPLATES SET KEY_ALL_TEMPLATE_STATUS = ? WHERE KEY_ALL_TEMPLATE_ID = ? AND KEY_ALL_TEMPLATE_FILTER_MODULE_NAME = ?",
                new Object[]{status, templateId, modulename});
        return true;
    }

    /**
     * Stores every template with status Initiate in one transaction. An exception from any row
     * rolls back all rows. Unlike the other bulk inserts, it leaves the connection open.
     */
    public void insertAllTemplateData(List<CheckListWorkpermitTemplateModel> listAllTemplateData) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {

            // The running row number passed to update_LocalCount: 1, 2, 3 for a list of three.
            int i = 1;
            // The same ContentValues is reused. All seven keys are put on every pass, so each row
            // gets only its own item's values.
            ContentValues values = new ContentValues();
            for (CheckListWorkpermitTemplateModel allTemplateData : listAllTemplateData) {
                values.put("KEY_ALL_TEMPLATE_ID", allTemplateData.getTemplateID());
                values.put("KEY_ALL_TEMPLATE_NAME", allTemplateData.getTemplateName());
                values.put("KEY_ALL_TEMPLATE_FREQUENCY_NAME", allTemplateData.getTemplateFrequency());
                values.put("KEY_ALL_TEMPLATE_FILTER_ID", allTemplateData.getTemplateTypeID());
                values.put("KEY_ALL_TEMPLATE_FILTER_MODULE_NAME", allTemplateData.getTemplateModuleName());
                values.put("KEY_TEMPLATE_CATEGORY_ID", allTemplateData.getTemplateCategory());
                values.put("KEY_ALL_TEMPLATE_STATUS", "Initiate");

                db.insert("TABLE_ALL_TEMPLATES", null, values);
                spcl_tableCountDB.update_LocalCount("TABLE_ALL_TEMPLATES", i++);

                updateTemplateDataRecord("UPDATE TABLE_ALL_TEMPLATES SET Status = 'Initiate' WHERE Id = " + allTemplateData.getTemplateID(), "DONE");
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public int updateTemplateDataRecord(String trsactionID, String guid) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("trsactionID", trsactionID);


        return db.update("offline", values, "guid = ?", new String[]{String.valueOf(guid)});
    }

    /**
     * Keys already in TemplateType are skipped. The check runs on the same connection inside the
     * open transaction, so it sees rows inserted earlier in this loop. A key repeated in the list
     * is therefore stored only once.
     */
    public void insertTemplateType(List<ChkwpSubmissionStatus> statuses) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {

            for (ChkwpSubmissionStatus status : statuses) {
                // Check if this specific template type already exists
                boolean exists = isTemplateTypeExists(db, String.valueOf(status.getKey()));

                // Only insert if it doesn't exist
                if (!exists) {
                    ContentValues values = new ContentValues();
                    values.put("KEY_TEMPLATE_TYPE_KEY", status.getKey());
                    values.put("KEY_TEMPLATE_TYPE_VALUE", status.getValue());
                    values.put("KEY_TEMPLATE_TYPE_FILTER_ID", status.getFilterId());
                    values.put("KEY_TEMPLATE_TYPE_SORT_SEQUENCE", status.getSortSequence());
                    values.put("KEY_TEMPLATE_TYPE_VALUE_CONSTANT", status.getValueConstant());

                    // Insert the row if it doesn't exist
                    db.insert("TemplateType", null, values);
                }
            }
            db.setTransactionSuccessful();
            System.out.println("insertTemplateType success");

        } finally {
            // Ensure the transaction is ended
            db.endTransaction();
            // Closing here means later callers get a freshly opened connection from
            // getWritableDatabase.
            db.close();
        }
    }


    /**
     * True when at least one TemplateType row has this key. The key is bound as text, so numeric
     * keys are compared through String.valueOf.
     */
    private boolean isTemplateTypeExists(SQLiteDatabase db, String key) {
        Cursor cursor = null;
        try {
            String[] selectionArgs = {key};

            cursor = db.rawQuery("SELECT KEY_TEMPLATE_TYPE_KEY FROM TemplateType"
                    + " WHERE KEY_TEMPLATE_TYPE_KEY = ?", selectionArgs);

            int count = cursor.getCount();
            return count > 0;
        } finally {
            // Ensure the cursor is closed if it was opened
            if (cursor != null) {
                // Closed in finally so the cursor is released even when rawQuery or getCount
                // throws.
                cursor.close();
            }
        }
    }

    /**
     * Same pattern as insertTemplateType: category keys already present, including ones inserted
     * earlier in this call, are skipped.
     */
    public void insertTemplateCategory(List<ChkwpSubmissionStatus> statuses) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {

            db.beginTransaction();
            for (ChkwpSubmissionStatus status : statuses) {
                // Check if the template category has already been inserted
                boolean isAlreadyInserted = isTemplateCategoryAlreadyInserted(db, String.valueOf(status.getKey()));

                // Insert only if not already inserted
                if (!isAlreadyInserted) {
                    ContentValues values = new ContentValues();
                    values.put("KEY_TEMPLATE_CATEGORY_KEY", status.getKey());
                    values.put("KEY_TEMPLATE_CATEGORY_VALUE", status.getValue());
                    values.put("KEY_TEMPLATE_CATEGORY_FILTER_ID", status.getFilterId());
                    values.put("KEY_TEMPLATE_CATEGORY_SORT_SEQUENCE", status.getSortSequence());
                    values.put("KEY_TEMPLATE_CATEGORY_VALUE_CONSTANT", status.getValueConstant());

                    // Insert the row if it has not been inserted before
                    db.insert("TemplateCategory", null, values);
                }
            }
            db.setTransactionSuccessful();
            System.out.println("insertTemplateCategory success");

        } finally {
            // Ensure the transaction is ended
            db.endTransaction();
            db.close(); // Close the database connection

        }
    }

    /**
     * True when at least one TemplateCategory row has this key, compared as text.
     */
    private boolean isTemplateCategoryAlreadyInserted(SQLiteDatabase db, String key) {
        Cursor cursor = null;
        try {
            String[] selectionArgs = {key};

            cursor = db.rawQuery("SELECT KEY_TEMPLATE_CATEGORY_KEY FROM TemplateCategory"
                    + " WHERE KEY_TEMPLATE_CATEGORY_KEY = ?", selectionArgs);

            int count = cursor.getCount();
            return count > 0;
        } finally {
            // Ensure the cursor is closed if it was opened
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    /**
     * Every item is inserted with no existence check, so calling this twice stores duplicates. The
     * row number given to update_LocalCount runs 1 to n.
     */
    public void insertTemplateName(List<ChkwpSubmissionStatus> statuses) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            int i = 1;
            // Reused across rows. All thirteen keys are put on each pass, so nothing leaks between
            // items.
            ContentValues values = new ContentValues();
            for (ChkwpSubmissionStatus status : statuses) {

                {
                    values.put("KEY_TEMPLATE_NAME_KEY", status.getKey());
                    values.put("KEY_TEMPLATE_NAME_VALUE", status.getValue());
                    values.put("KEY_TEMPLATE_NAME_FILTER_ID", status.getFilterId());
                    values.put("KEY_TEMPLATE_NAME_SORT_SEQUENCE", status.getSortSequence());
                    values.put("KEY_TEMPLATE_NAME_CATEGORY_ID", status.getCategoryId());
                    values.put("KEY_TEMPLATE_NAME_FUNCTION_ID", status.getFunctionId());
                    values.put("KEY_TEMPLATE_NAME_LEVEL_ID", status.getLevelId());
                    values.put("KEY_TEMPLATE_NAME_VERTICAL_ID", status.getVerticalId());
                    values.put("KEY_TEMPLATE_NAME_REGION_ID", status.getRegionId());
                    values.put("KEY_TEMPLATE_NAME_PROJECT_ID", status.getProjectId());
                    // The three isForAll flags are stored as booleans, which SQLite keeps as 0 or
                    // 1.
                    values.put("KEY_TEMPLATE_NAME_ISFORALLVERTICAL", status.isForAllVerticals());
                    values.put("KEY_TEMPLATE_NAME_ISFORALLREGION", status.isForAllRegions());
                    values.put("KEY_TEMPLATE_NAME_ISFORALLPROJECT", status.isForAllProjects());

                    // Insert the row
                    db.insert("TemplateName", null, values);

                    spcl_tableCountDB.update_LocalCount("TemplateName", i++);


                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close(); // Close the database connection

        }
    }


    /**
     * True when TemplateChecklistNames holds at least one row with this name, compared as text.
     */
    boolean isChecklistNameExists(SQLiteDatabase db, String key) {
        Cursor cursor = null;
        try {
            String[] selectionArgs = {key};

            cursor = db.rawQuery("SELECT KEY_CHECKLIST_NAMES FROM TemplateChecklistNames"
                    + " WHERE KEY_CHECKLIST_NAMES = ?", selectionArgs);

            int count = cursor.getCount();
            return count > 0;
        } finally {
            // Ensure the cursor is closed if it was opened
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Inserts every status with no existence check. A null list throws after the transaction has
     * begun, and the finally block then rolls it back.
     */
    public void insertTemplateStatus(List<ChkwpSubmissionStatus> statuses) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();

        try {

            ContentValues values = new ContentValues();
            System.out.println("insertTemplateStatus list" + statuses.size());

            // Row number for update_LocalCount, starting at 1 and increasing after each insert.
            int i = 1;
            for (ChkwpSubmissionStatus status : statuses) {

                {
                    values.put("KEY_TEMPLATE_STATUS_KEY", status.getKey());
                    values.put("KEY_TEMPLATE_STATUS_VALUE", status.getValue());
                    values.put("KEY_TEMPLATE_STATUS_FILTER_ID", status.getFilterId());
                    values.put("KEY_TEMPLATE_STATUS_SORT_SEQUENCE", status.getSortSequence());
                    values.put("KEY_TEMPLATE_STATUS_VALUE_CONSTANT", status.getValueConstant());


                    db.insert("TemplateStatus", null, values);
                    spcl_tableCountDB.update_LocalCount("TemplateStatus", i++);
                }
            }
            db.setTransactionSuccessful();
            System.out.println("insertTemplateStatus success");


        } finally {
            db.endTransaction();
            db.close();

        }
    }


    /**
     * Deletes every member row whose KEY_CHECKLIST_COLUMN_NAME equals data_id as text. It does
     * nothing when no row matches.
     */
    public void deleteCheckListMemberViaState(int data_id) {
        SQLiteDatabase db = this.getReadableDatabase();


        Cursor cursor = db.rawQuery("SELECT  * FROM TABLE_NEW_CHECKLIST_MEMBERS WHERE  KEY_CHECKLIST_COLUMN_NAME=?", new String[]{String.valueOf(data_id)});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                db.delete("TABLE_NEW_CHECKLIST_MEMBERS", " KEY_CHECKLIST_COLUMN_NAME = ?", new String[]{String.valueOf(data_id)});
            }
        } else {
            Log.v("Cursor", "is null for drafts");

        }
        cursor.close();
        // Closes the shared connection, so the next caller reopens it.
        db.close();
    }


    /**
     * Template ids already in TemplateDetails are skipped. The check sees rows added earlier in
     * the same call, so a repeated id is stored once.
     */
    public void insertTemplateDetails(List<TemplateDetail> templateDetails) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {

            for (TemplateDetail detail : templateDetails) {
                // Check if this specific template already exists
                boolean exists = isTemplateDetailExists(db, String.valueOf(detail.getTemplateId()));

                // Only insert if it doesn't exist
                if (!exists) {
                    ContentValues values = new ContentValues();
                    values.put("KEY_TEMPLATE_ID", detail.getTemplateId());
                    values.put("KEY_SUB_TYPE", detail.getSubType());
                    values.put("KEY_FREQUENCY", detail.getFrequency());
                    values.put("KEY_PROCESS_NUMBER", detail.getProcessNumber());
                    values.put("KEY_ANNEXURE_NUMBER", detail.getAnnexureNumber());
                    values.put("KEY_WEIGHTAGE", detail.getWeightage());

                    // Insert the row if it doesn't exist
                    db.insert("TemplateDetails", null, values);
                }
            }
            db.setTransactionSuccessful();
            System.out.println("insertTemplateDetails success");

        } finally {
            // Ensure the transaction is ended
            db.endTransaction();
            db.close();
        }
    }


    // Deletes the checklist question row with the given auto-generated id
    public void deleteCheckListQuestion(int data_id) {
        SQLiteDatabase db = this.getReadableDatabase();

        // data_id is bound as text against KEY_AUTO_GENRATED. The delete runs only when at least
        // one row matches.
        Cursor cursor = db.rawQuery("SELECT  * FROM TABLE_NEW_CHECKLIST_WORK_PERMIT WHERE KEY_AUTO_GENRATED=?", new String[]{String.valueOf(data_id)});

        Log.d("deleteCheckListQuestion", "is null for drafts");
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                db.delete("TABLE_NEW_CHECKLIST_WORK_PERMIT", "KEY_AUTO_GENRATED = ?", new String[]{String.valueOf(data_id)});
                Log.v("deleted successfully", "is null for drafts");

            }

        } else {
            Log.v("Cursor", "is null for drafts");

        }

        // This variant leaves the database connection open.
        cursor.close();

    }

    /**
     * Same delete as deleteCheckListQuestion, but it also closes the connection afterwards.
     */
    public void deleteCheckListQuestionFromList(int data_id) {
        SQLiteDatabase db = this.getReadableDatabase();


        Cursor cursor = db.rawQuery("SELECT  * FROM TABLE_NEW_CHECKLIST_WORK_PERMIT WHERE KEY_AUTO_GENRATED=?", new String[]{String.valueOf(data_id)});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                db.delete("TABLE_NEW_CHECKLIST_WORK_PERMIT", "KEY_AUTO_GENRATED = ?", new String[]{String.valueOf(data_id)});
            }
        } else {
            Log.v("Cursor", "is null for drafts");

        }
        cursor.close();
        db.close();
    }

    /**
     * True when TemplateDetails already has a row for this template id, compared as text.
     */
    private boolean isTemplateDetailExists(SQLiteDatabase db, String key) {
        Cursor cursor = null;
        try {
            String[] selectionArgs = {key};

            cursor = db.rawQuery("SELECT KEY_TEMPLATE_ID FROM TemplateDetails"
                    + " WHERE KEY_TEMPLATE_ID = ?", selectionArgs);

            int count = cursor.getCount();
            return count > 0;
        } finally {
            // Ensure the cursor is closed if it was opened
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public void insertSubmissionStatus(List<ChkwpSubmissionStatus> submissionStatuses) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();

        try {

            for (ChkwpSubmissionStatus status : submissionStatuses) {
                // Check if this specific template type already exists
                boolean exists = isTemplateTypeExists(db, String.valueOf(status.getKey()));

                // Only insert if it doesn't exist
                if (!exists) {
                    ContentValues values = new ContentValues();
                    values.put("KEY_TEMPLATE_SUBMISSION_STATUS_TYPE_KEY", status.getKey());
                    values.put("KEY_TEMPLATE_SUBMISSION_STATUS_TYPE_VALUE", status.getValue());
                    values.put("KEY_TEMPLATE_SUBMISSION_STATUS_TYPE_FILTER_ID", status.getFilterId());
                    values.put("KEY_TEMPLATE_SUBMISSION_STATUS_TYPE_SORT_SEQUENCE", status.getSortSequence());
                    values.put("KEY_TEMPLATE_SUBMISSION_STATUS_TYPE_VALUE_CONSTANT", status.getValueConstant());

                    // Insert the row if it doesn't exist
                    db.insert("TemplateSubmissionStatus", null, values);
                }
            }
            db.setTransactionSuccessful();
            System.out.println("insertTemplateType success");

        } finally {
            // Ensure the transaction is ended
            db.endTransaction();
            db.close();
        }
    }

    /**
     * Fills CHKWPFunction with the submission-status column names. The filter id comes from
     * getFilterId_new, not getFilterId.
     */
    public void insertCHKWPFunction(List<ChkwpSubmissionStatus> submissionStatuses) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();

        try {

            for (ChkwpSubmissionStatus status : submissionStatuses) {
                // Check if this specific template type already exists
                boolean exists = isTemplateTypeExists(db, String.valueOf(status.getKey()));

                // Only insert if it doesn't exist
                if (!exists) {
                    ContentValues values = new ContentValues();
                    values.put("KEY_TEMPLATE_SUBMISSION_STATUS_TYPE_KEY", status.getKey());
                    values.put("KEY_TEMPLATE_SUBMISSION_STATUS_TYPE_VALUE", status.getValue());
                    values.put("KEY_TEMPLATE_SUBMISSION_STATUS_TYPE_FILTER_ID", status.getFilterId_new());
                    values.put("KEY_TEMPLATE_SUBMISSION_STATUS_TYPE_SORT_SEQUENCE", status.getSortSequence());
                    values.put("KEY_TEMPLATE_SUBMISSION_STATUS_TYPE_VALUE_CONSTANT", status.getValueConstant());

                    // Insert the row if it doesn't exist
                    db.insert("CHKWPFunction", null, values);
                }
            }
            db.setTransactionSuccessful();
            System.out.println("insertTemplateType success");

        } finally {
            // Ensure the transaction is ended
            db.endTransaction();
            db.close();
        }
    }


    /**
     * Same flow as addChecklistDefinitionDetails: the definition row and the status change share
     * one transaction and roll back together on an SQLiteException.
     */
    public  void addWorkpermitDefinitionDetails(String templates_ID, String defnition_query) {
        SQLiteDatabase dbs = this.getWritableDatabase();
        if (dbs != null && dbs.isOpen() ) {
            dbs.beginTransaction();
            try {
                ContentValues values = new ContentValues();
                values.put("KEY_DEFINITION_TEMPLATE_ID", templates_ID);
                values.put("KEY_ADDITIONAL_CHECKLIST_WORKPERMIT_DEFINITION", defnition_query);
                values.put("KEY_ADDITIONAL_CHECKLIST_WORKPERMIT_STATUS", "DONE");
                dbs.insert("TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION", null, values);

                update("DONE", templates_ID, Constants.getModulename());
                dbs.setTransactionSuccessful();
            } catch (SQLiteException e) {
                e.printStackTrace();

            } finally {
                dbs.endTransaction();
            }
        }
    }

    /**
     * The existence check reads TemplateChecklistNames, while rows are written to
     * TABLE_TEMPLATE_WORKPERMIT_NAMES.
     */
    public void insertWorkpermitNames(List<ChkwpSubmissionStatus> statuses) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {

            // Counts only the rows actually inserted, so update_LocalCount receives 1, 2, 3 … over
            // the inserted rows. For example, a list of five with two skipped reports 1, 2 and 3.
            int i = 0;
            // One ContentValues is reused for every row. All six keys are overwritten on each
            // pass, so no value carries over from the previous item.
            ContentValues values = new ContentValues();

            System.out.println("insertWorkpermitNames list" + statuses.size());

            for (ChkwpSubmissionStatus status : statuses) {
                // The key is compared as text via String.valueOf.
                if (!isChecklistNameExists(db, String.valueOf(status.getKey()))) {
                    i++;
                    values.put("KEY_WORKPERMIT_NAMES", status.getKey());
                    values.put("KEY_WORKPERMIT_CATEGORY_ID", status.getCategoryId());
                    values.put("KEY_WORKPERMIT_FILTER_ID", status.getFilterId());
                    values.put("KEY_WORKPERMIT_VALUE", status.getValue());
                    values.put("KEY_WORKPERMIT_VALUE_CONSTANT", status.getValueConstant());
                    values.put("KEY_WORKPERMIT_SORT_SEQUENCE", status.getSortSequence());

                    // Insert the row
                    db.insert("TABLE_TEMPLATE_WORKPERMIT_NAMES", null, values);


                    spcl_tableCountDB.update_LocalCount("TABLE_TEMPLATE_WORKPERMIT_NAMES", i);
                }
            }
            // Marks the transaction for commit. endTransaction in the finally block commits it, or
            // rolls it back if an exception skipped this line.
            db.setTransactionSuccessful();
            System.out.println("insertWorkpermitNames success" + statuses);

        } finally {
            db.endTransaction();
            db.close();
        }
    }


    /*------------------------Checklist/NonWorkPermit Template Names------------------------*/
    // Getting the template names of one checklist type
    public List<ChkwpSubmissionStatus> getChecklistByTypeID(String checklistTypeID ) {
        List<ChkwpSubmissionStatus> templateNames = new ArrayList<ChkwpSubmissionStatus>();
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "SELECT * FROM TemplateChecklistNames WHERE KEY_CEHCKLIST_FILTER_ID=?";
        // The type ID is bound as a parameter, not joined into the SQL text.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{checklistTypeID});
        try
        {
            if (cursor != null) {
                // looping through all rows and adding to list
                if (cursor.moveToFirst()) {
                    do {
                        ChkwpSubmissionStatus templateNamesList = new ChkwpSubmissionStatus();
                        // Columns are read by position 0 to 5. Adding or reordering columns in
                        // TemplateChecklistNames shifts every setter.
                        templateNamesList.setKey(cursor.getLong(0));
                        templateNamesList.setCategoryId(cursor.getInt(1));
                        templateNamesList.setFilterId(cursor.getLong(2));
                        templateNamesList.setValue(cursor.getString(3));
                        templateNamesList.setValueConstant(cursor.getString(4));
                        templateNamesList.setSortSequence(cursor.getInt(5));
                        templateNames.add(templateNamesList);
                    }
                    while (cursor.moveToNext());
                }
            }
        }
        finally {
            if (cursor != null)
            {
                cursor.close();
            }
            // The database is closed after each read, so later calls have to reopen it through
            // getReadableDatabase.
            db.close();
        }

        // return template name list
        System.out.println("getChecklistByTypeID names success");
        return templateNames;
    }


    /*ActionByMembers*/


    public List<CheckListActionByDetails> getCheckListActionByMember( ) {
        List<CheckListActionByDetails> actionByMemberList = new ArrayList<CheckListActionByDetails>();

        SQLiteDatabase db = this.getReadableDatabase();

        // Select All Query
        String selectQuery = "SELECT * FROM ActionByMemberList";

        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                CheckListActionByDetails actionByDetails = new CheckListActionByDetails();

                // The key is parsed to int and turned back into text, so "007" becomes "7". A
                // null, non-numeric or out-of-int-range key throws NumberFormatException.
                actionByDetails.setActionByID(""+(Integer.parseInt(cursor.getString(cursor.getColumnIndex("key")))));
                // getColumnIndex returns -1 for a missing column, so renaming any of these columns
                // breaks the read.
                actionByDetails.setActionByName(cursor.getString(cursor.getColumnIndex("actionBy_member_name")));
                actionByDetails.setCategory(cursor.getString(cursor.getColumnIndex("category")));
                actionByDetails.setSequance_ID(cursor.getInt(cursor.getColumnIndex("sequance_ID")));
                actionByDetails.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                // Whether duplicate rows are dropped depends on how CheckListActionByDetails
                // defines equals.
                if(!actionByMemberList.contains(actionByDetails)) {
                    actionByMemberList.add(actionByDetails);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();

        return actionByMemberList;
    }

    /*All action by members; the category argument is not used as a filter*/
    public List<CheckListActionByDetails> getCheckListDepartmentActionByMember( String category ) {
        List<CheckListActionByDetails> checkListActionByDetails = new ArrayList<CheckListActionByDetails>();
        HashMap<String,HashMap<String, String>> listOfActionStatus = new HashMap<String, HashMap<String, String>>();
        // Select All Query
        String selectQuery = "SELECT * FROM ActionByMemberList";
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                CheckListActionByDetails actionByDetails = new CheckListActionByDetails();
                // Unlike getCheckListActionByMember, the key is stored as raw text and duplicate
                // rows are kept.
                actionByDetails.setActionByID(cursor.getString(cursor.getColumnIndex("key")));
                actionByDetails.setActionByName(cursor.getString(cursor.getColumnIndex("actionBy_member_name")));
                actionByDetails.setCategory(cursor.getString(cursor.getColumnIndex("category")));
                actionByDetails.setSequance_ID(cursor.getInt(cursor.getColumnIndex("sequance_ID")));
                actionByDetails.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                checkListActionByDetails.add(actionByDetails);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return checkListActionByDetails;
    }

    /*Add functions based on assignment*/
    public void addFunctionsBasedOnAssignment(List<AssignmentBasedUser> assignedProjectList) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();

        try {
            // One ContentValues is reused for every row. This works because each iteration puts
            // the same keys, overwriting the previous row's values.
            ContentValues values = new ContentValues();
            int count = 0;
            for (AssignmentBasedUser projectSelected : assignedProjectList) {
                count++;
                values.put("KEY_FUNCTIONS", projectSelected.getKey());
                values.put("KEY_FUNCTIONS_VALUE", projectSelected.getValue());

                // Inserting Row
                db.insert("TABLE_FUNCTIONS_BASED_ON_ASSIGNMENT", null, values);
                // count runs from 1 to the list size, so the last call passes the number of rows
                // inserted in this batch. spcl_tableCountDB must be non-null before any add method
                // runs. An exception inside the loop skips setTransactionSuccessful, so every
                // insert in the batch is rolled back.
                spcl_tableCountDB.update_LocalCount("TABLE_FUNCTIONS_BASED_ON_ASSIGNMENT", count);
            }
            // An empty list inserts nothing and never updates the local count, but still commits
            // an empty transaction.
            db.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached. Otherwise it
            // rolls back.
            db.endTransaction();
        }
    }

 /*Add sublocation*/

    public void addSubLocation(List<AssignmentBasedUser> location) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            int count = 0;
            for (AssignmentBasedUser data : location) {
                count++;
                values.put("KEY_SUBLOCATION", data.getKey());
                values.put("KEY_SUBLOCATION_VALUE", data.getValue());
                // The filter ID is written so that readers can select sublocations for one parent
                // key.
                values.put("KEY_SUBLOCATION_FILTER_ID", data.getFilterID());

                db.insert("TABLE_SUBLOCATION_BASED_ON_ASSIGNMENT", null, values);
                spcl_tableCountDB.update_LocalCount("TABLE_SUBLOCATION_BASED_ON_ASSIGNMENT", count);
            }
            db.setTransactionSuccessful();
            System.out.println("sublocationInserted successfully");
        } finally {
            db.endTransaction();
        }
    }
    /*Add notification priority*/
    public void addNotificationPriority(List<AssignmentBasedUser> npriority) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            int count = 0;
            for (AssignmentBasedUser data : npriority) {
                count++;
                values.put("KEY_NPRIORITY", data.getKey());
                values.put("KEY_NPRIORITY_VALUE", data.getValue());
                values.put("KEY_NPRIORITY_VALUE_CONSTANT", data.getValueConstant());
                // Column order here must match the positional reads in
                // getNotificationPriorityDatabaseUpdated: key, value, value constant, filter ID.
                values.put("KEY_NPRIORITY_FILTER_ID", data.getFilterID());

                db.insert("TABLE_NPRIORITY_BASED_ON_ASSIGNMENT", null, values);
                spcl_tableCountDB.update_LocalCount("TABLE_NPRIORITY_BASED_ON_ASSIGNMENT", count);
            }
            db.setTransactionSuccessful();
            System.out.println("notificationPriorityInserted successfully");
        } finally {
            db.endTransaction();
        }
    }

    /*Get Notification priority*/
    public ArrayList<AssignmentBasedUser> getNotificationPriorityDatabaseUpdated() {

        ArrayList<AssignmentBasedUser> npriorityArrayList = new ArrayList<AssignmentBasedUser>();

        // Select All Query
        String selectQuery = "SELECT  * FROM TABLE_NPRIORITY_BASED_ON_ASSIGNMENT";
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                AssignmentBasedUser priority_list = new AssignmentBasedUser();
                // The key passes through Integer.parseInt before Long.parseLong. It must therefore
                // fit in an int even though it ends up as a long. For example, "42" gives 42L,
                // while "3000000000" throws.
                priority_list.setKey(((Long.parseLong("" + (Integer.parseInt(cursor.getString(0)))))));
                priority_list.setValue(cursor.getString(1));
                priority_list.setValueConstant(cursor.getString(2));
                // Columns are read by position, so this relies on the table's column order being
                // key, value, value constant, filter ID.
                priority_list.setFilterID(cursor.getLong(3));

                npriorityArrayList.add(priority_list);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // return npriorityArrayList
        return npriorityArrayList;
    }


    /*Get template names for a category, function, level, vertical, region and filter*/
    public ArrayList<Issue_Search_Model_Project> getCheckListWorkPermitTemplateNameWithCategoryID( String categoryID, String projectID, String functionID, String levelID, String verticalID, String regionID, String currentProjectId ) {
        ArrayList<Issue_Search_Model_Project> templatenamesArrayList = new ArrayList<Issue_Search_Model_Project>();
        String ACTIONBY_SELECT_QUERY;
        Cursor cursor;
        SQLiteDatabase db = this.getReadableDatabase();
        // An empty currentProjectId or "0" drops the project condition. Any other value also
        // requires the project column to contain it as a substring. A null currentProjectId throws
        // here.
        if(currentProjectId.length()==0 || currentProjectId.equals("0")){
            // instr(column, ?) > 0 is a substring test, not an equality test. A vertical ID of "1"
            // matches a stored list such as "12,21", so IDs that are prefixes or parts of other
            // IDs also match.
            ACTIONBY_SELECT_QUERY = "SELECT  * FROM TemplateName WHERE KEY_TEMPLATE_NAME_CATEGORY_ID =? AND KEY_TEMPLATE_NAME_FUNCTION_ID =? AND KEY_TEMPLATE_NAME_LEVEL_ID =? AND instr(KEY_TEMPLATE_NAME_VERTICAL_ID, ?) > 0 AND instr(KEY_TEMPLATE_NAME_REGION_ID, ?) >0 AND KEY_TEMPLATE_NAME_FILTER_ID =?";
            // The argument order must follow the placeholders. projectID binds to
            // KEY_TEMPLATE_NAME_FILTER_ID, not to a project column.
            cursor = db.rawQuery(ACTIONBY_SELECT_QUERY, new String[]{categoryID,functionID , levelID ,verticalID , regionID ,projectID});
        }else{
            ACTIONBY_SELECT_QUERY = "SELECT  * FROM TemplateName WHERE KEY_TEMPLATE_NAME_CATEGORY_ID =? AND KEY_TEMPLATE_NAME_FUNCTION_ID =? AND KEY_TEMPLATE_NAME_LEVEL_ID =? AND instr(KEY_TEMPLATE_NAME_VERTICAL_ID, ?) > 0 AND instr(KEY_TEMPLATE_NAME_REGION_ID, ?) >0 AND KEY_TEMPLATE_NAME_FILTER_ID =? AND instr(KEY_TEMPLATE_NAME_PROJECT_ID, ?)>0 ";
            cursor = db.rawQuery(ACTIONBY_SELECT_QUERY, new String[]{categoryID,functionID , levelID ,verticalID , regionID ,projectID, currentProjectId });
        }

        try
        {
            // looping through all rows and adding to list
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    Issue_Search_Model_Project templatenamelist = new Issue_Search_Model_Project();
                    // Only the first two columns are used as key and value. The filter columns
                    // serve only the WHERE clause.
                    templatenamelist.setKey(cursor.getString(0));
                    templatenamelist.setValue(cursor.getString(1));
                    templatenamesArrayList.add(templatenamelist);
                } while (cursor.moveToNext());
            }
        }
        finally {
            if (cursor != null)
            {
                cursor.close();
            }
            db.close();
        }
        //Fetching templates for isForAllVertical, isForAllRegion and isForAllProject into the list
        SQLiteDatabase dbCursor = this.getReadableDatabase();
        Cursor cursorCurrentProject ;
        // Only an empty currentProjectId takes this branch, which needs both all-vertical and
        // all-region set. Unlike the first query, "0" goes to the else branch, where any one of
        // the three all-flags is enough.
        if(currentProjectId.length()==0){
            String ACTIONBY_CURRENT_PROJECT_SELECT_QUERY = "SELECT  * FROM TemplateName WHERE KEY_TEMPLATE_NAME_CATEGORY_ID =? AND KEY_TEMPLATE_NAME_FUNCTION_ID =? AND KEY_TEMPLATE_NAME_LEVEL_ID =? AND KEY_TEMPLATE_NAME_ISFORALLVERTICAL =? AND KEY_TEMPLATE_NAME_ISFORALLREGION =? AND KEY_TEMPLATE_NAME_FILTER_ID =?";
            cursorCurrentProject = dbCursor.rawQuery(ACTIONBY_CURRENT_PROJECT_SELECT_QUERY, new String[]{categoryID,functionID , levelID , "1", "1", projectID});
        }else{
            String ACTIONBY_CURRENT_PROJECT_SELECT_QUERY = "SELECT  * FROM TemplateName WHERE KEY_TEMPLATE_NAME_CATEGORY_ID =? AND KEY_TEMPLATE_NAME_FUNCTION_ID =? AND KEY_TEMPLATE_NAME_LEVEL_ID =? AND KEY_TEMPLATE_NAME_FILTER_ID =? AND (KEY_TEMPLATE_NAME_ISFORALLVERTICAL =? OR KEY_TEMPLATE_NAME_ISFORALLREGION =? OR KEY_TEMPLATE_NAME_ISFORALLPROJECT=? )";

            // Here projectID is bound fourth, again to KEY_TEMPLATE_NAME_FILTER_ID, followed by
            // the three "1" flag values.
            cursorCurrentProject = dbCursor.rawQuery(ACTIONBY_CURRENT_PROJECT_SELECT_QUERY, new String[]{categoryID,functionID , levelID , projectID , "1", "1", "1"});
        }

        try {
            if (cursorCurrentProject != null && cursorCurrentProject.moveToFirst()) {
                do {
                    Issue_Search_Model_Project templatenamelist = new Issue_Search_Model_Project();
                    templatenamelist.setKey(cursorCurrentProject.getString(0));
                    templatenamelist.setValue(cursorCurrentProject.getString(1));
                    // skip templates whose key is already in the list
                    boolean alreadyAdded = false;
                    String newKey = templatenamelist.getKey();
                    for (Issue_Search_Model_Project added : templatenamesArrayList) {
                        if (newKey == null ? added.getKey() == null : newKey.equals(added.getKey())) {
                            alreadyAdded = true;
                            break;
                        }
                    }
                    if(!alreadyAdded) {
                        templatenamesArrayList.add(templatenamelist);
                    }
                } while (cursorCurrentProject.moveToNext());
            }
        }catch (Exception e){
            if (cursorCurrentProject != null)
            {
                cursorCurrentProject.close();
            }
            dbCursor.close();
        }

        Log.d("templateTypeArrayList", templatenamesArrayList.toString());
        return templatenamesArrayList;
    }

    /*Add UserGroups*/
    public void addUserGroup(ArrayList<UserGroups> templatetype) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            int count = 0;
            for (UserGroups data : templatetype) {
                count++;
                // UserGroups, MeetingType, MeetingSubType and MeetingCategory share this column
                // layout. The getters read them back by these same names.
                values.put("KEY", data.getKey());
                values.put("KEY_TEMPLATE_STATUS_VALUE", data.getValue());
                values.put("KEY_TEMPLATE_STATUS_FILTER_ID", data.getFilterId());
                values.put("KEY_TEMPLATE_STATUS_SORT_SEQUENCE", data.getSortSequence());
                values.put("KEY_TEMPLATE_STATUS_VALUE_CONSTANT", data.getValueConstant());
                db.insert("UserGroups", null, values);
                // count is the running row number, so the last call passes the batch size. An
                // exception here rolls back the whole batch.
                spcl_tableCountDB.update_LocalCount("UserGroups", count);
            }
            db.setTransactionSuccessful();
            System.out.println("sublocationInserted successfully");
        } finally {
            db.endTransaction();
        }
    }


    /**
     * Same layout and count rule as addUserGroup, applied to MeetingType.
     */
    public void addMeetingType(ArrayList<UserGroups> templatetype) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            int count = 0;
            for (UserGroups data : templatetype) {
                count++;
                values.put("KEY", data.getKey());
                values.put("KEY_TEMPLATE_STATUS_VALUE", data.getValue());
                values.put("KEY_TEMPLATE_STATUS_FILTER_ID", data.getFilterId());
                values.put("KEY_TEMPLATE_STATUS_SORT_SEQUENCE", data.getSortSequence());
                values.put("KEY_TEMPLATE_STATUS_VALUE_CONSTANT", data.getValueConstant());
                db.insert("MeetingType", null, values);
                spcl_tableCountDB.update_LocalCount("MeetingType", count);
            }
            db.setTransactionSuccessful();
            System.out.println("sublocationInserted successfully");
        } finally {
            db.endTransaction();
        }
    }

    /*Gets data from MeetingType*/
    public ArrayList<UserGroups> getMeetingType()
    {
        ArrayList<UserGroups> usergroup_values = new ArrayList<UserGroups>();

        // Select All Query
        String selectQuery = "SELECT * FROM MeetingType";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                UserGroups usergroup_value = new UserGroups();
                // KEY is read as text and parsed to int. A null or non-numeric value throws.
                usergroup_value.setKey(Integer.parseInt(cursor.getString(cursor.getColumnIndex("KEY"))));
                usergroup_value.setValue(cursor.getString(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_VALUE")));
                usergroup_value.setFilterId(cursor.getString(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_FILTER_ID")));
                usergroup_value.setSortSequence(cursor.getInt(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_SORT_SEQUENCE")));
                usergroup_value.setValueConstant(cursor.getString(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_VALUE_CONSTANT")));

                usergroup_values.add(usergroup_value);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return usergroup_values;
    }

    /////////////////////////////////////////////////////MeetingSubType////////////////////////////////////////////////////

    /*Add MeetingSubType*/
    public void addMeetingSubType(ArrayList<UserGroups> templatetype) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            int count = 0;
            for (UserGroups data : templatetype) {
                count++;
                values.put("KEY", data.getKey());
                values.put("KEY_TEMPLATE_STATUS_VALUE", data.getValue());
                values.put("KEY_TEMPLATE_STATUS_FILTER_ID", data.getFilterId());
                values.put("KEY_TEMPLATE_STATUS_SORT_SEQUENCE", data.getSortSequence());
                values.put("KEY_TEMPLATE_STATUS_VALUE_CONSTANT", data.getValueConstant());
                db.insert("MeetingSubType", null, values);
                spcl_tableCountDB.update_LocalCount("MeetingSubType", count);
            }
            db.setTransactionSuccessful();
            System.out.println("sublocationInserted successfully");
        } finally {
            db.endTransaction();
        }
    }

    /*Gets data from MeetingSubType*/
    public ArrayList<UserGroups> getMeetingSubType()
    {
        ArrayList<UserGroups> usergroup_values = new ArrayList<UserGroups>();

        // Select All Query
        String selectQuery = "SELECT * FROM MeetingSubType";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                UserGroups usergroup_value = new UserGroups();
                usergroup_value.setKey(Integer.parseInt(cursor.getString(cursor.getColumnIndex("KEY"))));
                usergroup_value.setValue(cursor.getString(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_VALUE")));
                usergroup_value.setFilterId(cursor.getString(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_FILTER_ID")));
                usergroup_value.setSortSequence(cursor.getInt(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_SORT_SEQUENCE")));
                usergroup_value.setValueConstant(cursor.getString(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_VALUE_CONSTANT")));

                usergroup_values.add(usergroup_value);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return usergroup_values;
    }

    /*Gets the meeting sub types whose filter id matches the given key*/
    public ArrayList<UserGroups> getMeetingSubTypeWithCondition(String key) {
        ArrayList<UserGroups> meetingSbArrayList = new ArrayList<UserGroups>();

        // The filter ID is compared as text, so "5" and "05" are different filters.
        String selectQueryWithKey = "SELECT * FROM MeetingSubType WHERE KEY_TEMPLATE_STATUS_FILTER_ID =?";
        SQLiteDatabase db = this.getReadableDatabase();

        // For a String, String.valueOf returns "null" when key is null, so a null key matches only
        // rows whose filter ID is that text.
        Cursor cursor = db.rawQuery(selectQueryWithKey, new String[] {String.valueOf(key)});
        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                UserGroups meetingZBean = new UserGroups();
                meetingZBean.setKey(Integer.parseInt(cursor.getString(cursor.getColumnIndex("KEY"))));
                meetingZBean.setValue(cursor.getString(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_VALUE")));
                meetingZBean.setFilterId(cursor.getString(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_FILTER_ID")));
                meetingZBean.setSortSequence(cursor.getInt(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_SORT_SEQUENCE")));
                meetingZBean.setValueConstant(cursor.getString(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_VALUE_CONSTANT")));
                meetingSbArrayList.add(meetingZBean);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return meetingSbArrayList;
    }

    // ///////////////Meeting category

    public void addMeetingCategory(ArrayList<UserGroups> templatetype) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            int count = 0;
            for (UserGroups data : templatetype) {
                count++;
                values.put("KEY", data.getKey());
                values.put("KEY_TEMPLATE_STATUS_VALUE", data.getValue());
                values.put("KEY_TEMPLATE_STATUS_FILTER_ID", data.getFilterId());
                values.put("KEY_TEMPLATE_STATUS_SORT_SEQUENCE", data.getSortSequence());
                values.put("KEY_TEMPLATE_STATUS_VALUE_CONSTANT", data.getValueConstant());
                db.insert("MeetingCategory", null, values);
                spcl_tableCountDB.update_LocalCount("MeetingCategory", count);
            }
            db.setTransactionSuccessful();
            System.out.println("sublocationInserted successfully");
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Reads every MeetingCategory row in table order, with no filter and no sort.
     */
    public ArrayList<UserGroups> getMeetingCatagory() {
        ArrayList<UserGroups> usergroup_values = new ArrayList<UserGroups>();
        // Select All Query
        String selectQuery = "SELECT * FROM MeetingCategory";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                UserGroups usergroup_value = new UserGroups();
                // Same rule as the other meeting readers: KEY must parse as an int.
                usergroup_value.setKey(Integer.parseInt(cursor.getString(cursor.getColumnIndex("KEY"))));
                usergroup_value.setValue(cursor.getString(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_VALUE")));
                usergroup_value.setFilterId(cursor.getString(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_FILTER_ID")));
                usergroup_value.setSortSequence(cursor.getInt(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_SORT_SEQUENCE")));
                usergroup_value.setValueConstant(cursor.getString(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_VALUE_CONSTANT")));
                usergroup_values.add(usergroup_value);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return usergroup_values;
    }

	/**
	 * Must be assigned before any add method runs, because every insert loop calls into it.
	 */

	/**
	 * Inserts all meeting roles in one transaction. The same pattern is repeated for the
	 * observation type, meeting status, point status and priority lists.
	 */
	public void addMeetingRoles(ArrayList<UserGroups> MeetingRolesList) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		try {
			ContentValues values = new ContentValues();
			int count=0;
			UserGroups task;
			Iterator<UserGroups> iterator = MeetingRolesList.iterator();

			while (iterator.hasNext()) {
				task = iterator.next();
				count=count + 1;
				// All five columns are put again on every pass, so the ContentValues object reused
				// across the loop never carries a value from the previous row into this insert.
				values.put("KEY", task.getKey());
				values.put("KEY_TEMPLATE_STATUS_VALUE", task.getValue());
				values.put("KEY_TEMPLATE_STATUS_FILTER_ID", task.getFilterId());
				values.put("KEY_TEMPLATE_STATUS_SORT_SEQUENCE", task.getSortSequence());
				values.put("KEY_TEMPLATE_STATUS_VALUE_CONSTANT", task.getValueConstant());
				db.insert("MeetingRoles", null, values);
				// Called after each insert with the running total. A list of three rows passes 1,
				// 2 and 3, so the last call equals the list size. An empty list never calls it.
				spcl_tableCountDB.update_LocalCount("MeetingRoles", count);
			}
			// If an insert throws, this line is skipped and endTransaction rolls back every row of
			// the batch. db.insert reports a failed row by returning -1 rather than throwing, so
			// such a row is dropped and the rest still commit.
			db.setTransactionSuccessful();
			System.out.println("Meeting Roles Added Successfully successfully");
		} finally {
			db.endTransaction();
		}
	}
	public ArrayList<UserGroups> getMeetingRole(){
		ArrayList<UserGroups> registrationList = new ArrayList<UserGroups>();
		SQLiteDatabase db = this.getReadableDatabase();
		String query = "SELECT * FROM MeetingRoles";
		Cursor cursor = db.rawQuery(query, null);
		// An empty table leaves moveToFirst false and returns an empty list.
		if (cursor != null && cursor.moveToFirst()) {
			do {
				UserGroups registrationDetail = new UserGroups();
				// KEY is read as text and parsed, so a null or non-numeric value throws out of
				// this method before the cursor is closed.
				registrationDetail.setKey(Integer.parseInt(cursor.getString(cursor.getColumnIndex("KEY"))));
				registrationDetail.setValue(cursor.getString(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_VALUE")));
				registrationDetail.setFilterId(cursor.getString(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_FILTER_ID")));
				// Sort sequence is read with getInt, where the other text columns use getString.
				registrationDetail.setSortSequence(cursor.getInt(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_SORT_SEQUENCE")));
				registrationDetail.setValueConstant(cursor.getString(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_VALUE_CONSTANT")));
				registrationList.add(registrationDetail);
			}while(cursor.moveToNext());
		}
		cursor.close();
		return registrationList;
	}
	public void addMeetingInspectionObservationType(ArrayList<UserGroups> MeetingInspectionObservationTypeList) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		try {
			ContentValues values = new ContentValues();
			int count=0;
			UserGroups task;
			Iterator<UserGroups> iterator = MeetingInspectionObservationTypeList.iterator();
			while (iterator.hasNext()) {
				task = iterator.next();
				count=count + 1;
				values.put("KEY", task.getKey());
				values.put("KEY_TEMPLATE_STATUS_VALUE", task.getValue());
				values.put("KEY_TEMPLATE_STATUS_FILTER_ID", task.getFilterId());
				values.put("KEY_TEMPLATE_STATUS_SORT_SEQUENCE", task.getSortSequence());
				values.put("KEY_TEMPLATE_STATUS_VALUE_CONSTANT", task.getValueConstant());
				db.insert("MeetingTypeInspectionObservationType", null, values);
				spcl_tableCountDB.update_LocalCount("MeetingTypeInspectionObservationType", count);
			}
			db.setTransactionSuccessful();
			System.out.println("Inspection Observation successfully");
		} finally {
			db.endTransaction();
		}
	}
	public void addMeetingStatus(ArrayList<UserGroups> MeetingStatusList) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		try {
			ContentValues values = new ContentValues();
			int count=0;
			UserGroups task;
			Iterator<UserGroups> iterator = MeetingStatusList.iterator();
			while (iterator.hasNext()) {
				task = iterator.next();
				count=count + 1;
				values.put("KEY", task.getKey());
				values.put("KEY_TEMPLATE_STATUS_VALUE", task.getValue());
				values.put("KEY_TEMPLATE_STATUS_FILTER_ID", task.getFilterId());
				values.put("KEY_TEMPLATE_STATUS_SORT_SEQUENCE", task.getSortSequence());
				values.put("KEY_TEMPLATE_STATUS_VALUE_CONSTANT", task.getValueConstant());
				// Rows go to the table named "addMeetingStatus", the same name getMeetingStatus
				// reads from, so the two strings must change together.
				db.insert("addMeetingStatus", null, values);
				spcl_tableCountDB.update_LocalCount("addMeetingStatus", count);
			}
			db.setTransactionSuccessful();
			System.out.println("Meeting status successfully");
		} finally {
			db.endTransaction();
		}
	}
	public void addPointStatusList(ArrayList<UserGroups> PointStatusList) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		try {
			ContentValues values = new ContentValues();
			int count=0;
			UserGroups task;
			Iterator<UserGroups> iterator = PointStatusList.iterator();
			while (iterator.hasNext()) {
				task = iterator.next();
				count=count + 1;
				values.put("KEY", task.getKey());
				values.put("KEY_TEMPLATE_STATUS_VALUE", task.getValue());
				values.put("KEY_TEMPLATE_STATUS_FILTER_ID", task.getFilterId());
				values.put("KEY_TEMPLATE_STATUS_SORT_SEQUENCE", task.getSortSequence());
				values.put("KEY_TEMPLATE_STATUS_VALUE_CONSTANT", task.getValueConstant());
				db.insert("PointStatusList", null, values);
				spcl_tableCountDB.update_LocalCount("PointStatusList", count);
			}
			db.setTransactionSuccessful();
			System.out.println("Meeting status successfully");
		} finally {
			db.endTransaction();
		}
	}
	public ArrayList<UserGroups> getPointStatusList(){
		ArrayList<UserGroups> registrationList = new ArrayList<UserGroups>();
		SQLiteDatabase db = this.getReadableDatabase();
		String query = "SELECT * FROM PointStatusList";
		Cursor cursor = db.rawQuery(query, null);
		if (cursor != null && cursor.moveToFirst()) {
			do {
				UserGroups registrationDetail = new UserGroups();
				registrationDetail.setKey(Integer.parseInt(cursor.getString(cursor.getColumnIndex("KEY"))));
				registrationDetail.setValue(cursor.getString(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_VALUE")));
				registrationDetail.setFilterId(cursor.getString(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_FILTER_ID")));
				registrationDetail.setSortSequence(cursor.getInt(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_SORT_SEQUENCE")));
				registrationDetail.setValueConstant(cursor.getString(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_VALUE_CONSTANT")));
				registrationList.add(registrationDetail);
			}while(cursor.moveToNext());
		}
		cursor.close();
		return registrationList;
	}
	public void addPriorityList(ArrayList<UserGroups> PriorityList) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		try {
			ContentValues values = new ContentValues();
			int count=0;
			UserGroups task;
			Iterator<UserGroups> iterator = PriorityList.iterator();
			while (iterator.hasNext()) {
				task = iterator.next();
				count=count + 1;
				values.put("KEY", task.getKey());
				values.put("KEY_TEMPLATE_STATUS_VALUE", task.getValue());
				values.put("KEY_TEMPLATE_STATUS_FILTER_ID", task.getFilterId());
				values.put("KEY_TEMPLATE_STATUS_SORT_SEQUENCE", task.getSortSequence());
				values.put("KEY_TEMPLATE_STATUS_VALUE_CONSTANT", task.getValueConstant());
				db.insert("PriorityList", null, values);
				spcl_tableCountDB.update_LocalCount("PriorityList", count);
			}
			db.setTransactionSuccessful();
			System.out.println("Meeting status successfully");
		} finally {
			db.endTransaction();
		}
	}

	public ArrayList<UserGroups> getMeetingStatus(){
		ArrayList<UserGroups> registrationList = new ArrayList<UserGroups>();
		SQLiteDatabase db = this.getReadableDatabase();
		String query = "SELECT * FROM addMeetingStatus";
		Cursor cursor = db.rawQuery(query, null);
		if (cursor != null && cursor.moveToFirst()) {
			do {
				UserGroups registrationDetail = new UserGroups();
				registrationDetail.setKey(Integer.parseInt(cursor.getString(cursor.getColumnIndex("KEY"))));
				registrationDetail.setValue(cursor.getString(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_VALUE")));
				registrationDetail.setFilterId(cursor.getString(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_FILTER_ID")));
				registrationDetail.setSortSequence(cursor.getInt(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_SORT_SEQUENCE")));
				registrationDetail.setValueConstant(cursor.getString(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_VALUE_CONSTANT")));
				registrationList.add(registrationDetail);
			}while(cursor.moveToNext());
		}
		cursor.close();
		return registrationList;
	}
	public ArrayList<UserGroups> getMeetingTypeInspectionObservationType(){
		ArrayList<UserGroups> registrationList = new ArrayList<UserGroups>();
		SQLiteDatabase db = this.getReadableDatabase();
		String query = "SELECT * FROM MeetingTypeInspectionObservationType";
		Cursor cursor = db.rawQuery(query, null);
		if (cursor != null && cursor.moveToFirst()) {
			do {
				UserGroups registrationDetail = new UserGroups();
				registrationDetail.setKey(Integer.parseInt(cursor.getString(cursor.getColumnIndex("KEY"))));
				registrationDetail.setValue(cursor.getString(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_VALUE")));
				registrationDetail.setFilterId(cursor.getString(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_FILTER_ID")));
				registrationDetail.setSortSequence(cursor.getInt(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_SORT_SEQUENCE")));
				registrationDetail.setValueConstant(cursor.getString(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_VALUE_CONSTANT")));
				registrationList.add(registrationDetail);
			}while(cursor.moveToNext());
		}
		cursor.close();
		return registrationList;
	}

	/**
	 * Rows for each vertical ID are appended in the order the IDs are given. A repeated ID adds
	 * its regions twice, and an empty array returns every region. Column 0 is read as the ID and
	 * column 1 as the name.
	 */
	public List<RegionDetail> getRegionList_BasedOnVertical_ForMeetingInspection(String[] verticalID) {

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = null;
		List<RegionDetail> projectDetailArrayList = new ArrayList<RegionDetail>();
		try
		{
			if( verticalID.length>0)
			{
				for (int i = 0; i < verticalID.length; i++)
				{
					String verticalID_new = verticalID[i];
					// Each vertical ID runs its own query, and the cursor variable is reassigned
					// to the newest one.
					cursor = db.rawQuery("SELECT  * FROM Regions WHERE verticalID=?", new String[]{verticalID[i]});

					if (cursor != null && cursor.moveToFirst()) {
						do {
							RegionDetail projectDetail = new RegionDetail();
							// The ID goes through parseInt and back to text, so a stored "007"
							// comes out as "7". A non-numeric ID throws and is swallowed by the
							// catch below.
							projectDetail.setRegionID("" +Integer.parseInt(cursor.getString(0)) );
							projectDetail.setRegionName(cursor.getString(1));
							projectDetailArrayList.add(projectDetail);

						} while (cursor.moveToNext());
					}
				}
			}
			else
			{
				cursor = db.rawQuery("SELECT  * FROM Regions",null);
				if (cursor != null && cursor.moveToFirst()) {
					do {
						RegionDetail projectDetail = new RegionDetail();
						projectDetail.setRegionID("" +Integer.parseInt(cursor.getString(0)) );
						projectDetail.setRegionName(cursor.getString(1));
						projectDetailArrayList.add(projectDetail);
					} while (cursor.moveToNext());
				}
			}

		}
		catch (Throwable e)
		{
			// on any failure the rows read so far are returned
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
				db.close();
			}
		}

		Log.d("msg==", "projectDetailArrayList_size==" + projectDetailArrayList.size());
		return projectDetailArrayList;

	}
	public List<ProjectDetail> getRegionList_BasedOnVertical_ForMeetingInspection_Updated(String[] verticalID) {

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = null;
		List<ProjectDetail> projectDetailArrayList = new ArrayList<ProjectDetail>();
		try
		{
			if( verticalID.length>0)
			{
				for (int i = 0; i < verticalID.length; i++)
				{
					String verticalID_new = verticalID[i];
					cursor = db.rawQuery("SELECT  * FROM Regions WHERE verticalID=?", new String[]{verticalID[i]});

					if (cursor != null && cursor.moveToFirst()) {
						do {
							ProjectDetail projectDetail = new ProjectDetail();
							projectDetail.setProjectID("" +Integer.parseInt(cursor.getString(0)) );
							projectDetail.setProjectName(cursor.getString(1));
							projectDetailArrayList.add(projectDetail);

						} while (cursor.moveToNext());
					}
				}
			}
			else
			{
				cursor = db.rawQuery("SELECT  * FROM Regions",null);
				if (cursor != null && cursor.moveToFirst()) {
					do {
						ProjectDetail projectDetail = new ProjectDetail();
						// In this unfiltered branch the parsed ID is stored as the region ID. In
						// the filtered branch above it is stored as the project ID.
						projectDetail.setRegionID("" +Integer.parseInt(cursor.getString(0)) );
						projectDetail.setProjectName(cursor.getString(1));
						projectDetailArrayList.add(projectDetail);
					} while (cursor.moveToNext());
				}
			}

		}
		catch (Throwable e)
		{
			// on any failure the rows read so far are returned
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
				db.close();
			}
		}

		Log.d("msg==", "projectDetailArrayList_size==" + projectDetailArrayList.size());
		return projectDetailArrayList;

	}
	public List<ProjectDetail> getProjectList_BasedOnRegion_ForMeetingInspection(String[] regionID) {

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = null;
		List<ProjectDetail> projectDetailArrayList = new ArrayList<ProjectDetail>();
		try
		{
			if( regionID.length>0)
			{
				for (int i = 0; i < regionID.length; i++)
				{
					String regionID_value = regionID[i];
					// Column 2 is taken as the region ID as stored, without the parseInt
					// normalisation the project ID gets.
					cursor = db.rawQuery("SELECT  * FROM Projects WHERE regionID=?", new String[]{regionID[i]});

					if (cursor != null && cursor.moveToFirst()) {
						do {
							ProjectDetail projectDetail = new ProjectDetail();
							projectDetail.setProjectID("" +Integer.parseInt(cursor.getString(0)) );
							projectDetail.setProjectName(cursor.getString(1));
							projectDetail.setRegionID(cursor.getString(2));
							projectDetailArrayList.add(projectDetail);

						} while (cursor.moveToNext());
					}
				}
			}
			else
			{
				// With no region filter, every project row is read.
				cursor = db.rawQuery("SELECT  * FROM Projects",null);
				if (cursor != null && cursor.moveToFirst()) {
					do {
						ProjectDetail projectDetail = new ProjectDetail();
						projectDetail.setProjectID("" +Integer.parseInt(cursor.getString(0)) );
						projectDetail.setProjectName(cursor.getString(1));
						projectDetail.setRegionID(cursor.getString(2));
						projectDetailArrayList.add(projectDetail);
					} while (cursor.moveToNext());
				}
			}

		}
		catch (Throwable e)
		{
			// on any failure the rows read so far are returned
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
				db.close();
			}
		}

		Log.d("msg==", "projectDetailArrayList_size==" + projectDetailArrayList.size());
		return projectDetailArrayList;

	}
	/**
	 * Unlike the method above, an empty array gives an empty list here, not every project.
	 */
	public List<ProjectDetail> getProjectList_BasedOnRegion_ForMeetingInspectionUpdated(String[] regionID) {

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = null;
		List<ProjectDetail> projectDetailArrayList = new ArrayList<ProjectDetail>();
		try
		{
			if( regionID.length>0)
			{
				for (int i = 0; i < regionID.length; i++)
				{
					String regionID_value = regionID[i];
					cursor = db.rawQuery("SELECT  * FROM Projects WHERE regionID=?", new String[]{regionID[i]});

					if (cursor != null && cursor.moveToFirst()) {
						do {
							ProjectDetail projectDetail = new ProjectDetail();
							projectDetail.setProjectID("" +Integer.parseInt(cursor.getString(0)) );
							projectDetail.setProjectName(cursor.getString(1));
							projectDetail.setRegionID(cursor.getString(2));
							projectDetailArrayList.add(projectDetail);

						} while (cursor.moveToNext());
					}
				}
			}
		}
		catch (Throwable e)
		{
			// on any failure the rows read so far are returned
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
				db.close();
			}
		}

		Log.d("msg==", "projectDetailArrayList_size==" + projectDetailArrayList.size());
		return projectDetailArrayList;

	}
	public List<SD_LocationDetails> getAllDefects_HSE(String HseObservationType_ID) {
		List<SD_LocationDetails> personList = new ArrayList<SD_LocationDetails>();
		SQLiteDatabase db = this.getWritableDatabase();
		// Returns only defects listed as children of the given observation type in
		// pickListMappingDTOs. DISTINCT drops a defect mapped more than once. A null type ID is
		// bound as the text "null".
		Cursor cursor = db.rawQuery("SELECT DISTINCT HSEObservationDefects_ID,HSEObservationDefects_name FROM HSEObservationDefects WHERE HSEObservationDefects_ID IN  (SELECT PickListItemChildId FROM pickListMappingDTOs where PickListItemParentId =?)", new String[]{String.valueOf(HseObservationType_ID)});
		if (cursor != null && cursor.moveToFirst()) {
			do {
				SD_LocationDetails locationDetailsObj = new SD_LocationDetails();
				locationDetailsObj.setLocationID("" +Integer.parseInt(cursor.getString(0)));
				locationDetailsObj.setLocationName(cursor.getString(1));
				personList.add(locationDetailsObj);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return personList;
	}
	public List<SD_LocationDetails> getAllDefects_Quality(String QualityObservationType_ID) {
		List<SD_LocationDetails> personList = new ArrayList<SD_LocationDetails>();
		SQLiteDatabase db = this.getWritableDatabase();
		// Same lookup as the HSE variant, against the quality defect table and the same mapping
		// table.
		Cursor cursor = db.rawQuery("SELECT DISTINCT QualityObservationDefects_ID,QualityObservationDefects_name FROM QualityObservationDefects WHERE QualityObservationDefects_ID IN  (SELECT PickListItemChildId FROM pickListMappingDTOs where PickListItemParentId =?)", new String[]{String.valueOf(QualityObservationType_ID)});
		if (cursor != null && cursor.moveToFirst()) {
			do {
				SD_LocationDetails locationDetailsObj = new SD_LocationDetails();
				locationDetailsObj.setLocationID("" +Integer.parseInt(cursor.getString(0)));
				locationDetailsObj.setLocationName(cursor.getString(1));
				personList.add(locationDetailsObj);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return personList;
	}

	public List<RootCauseDetails> getRootCauseDetails_AsPerDefectID(String defectID)  {
		List<RootCauseDetails> rootCauseDetailsArrayListObj = new ArrayList<RootCauseDetails>();
		SQLiteDatabase db = this.getReadableDatabase();
		// Matches rows whose filter ID equals the defect ID. Column 0 is taken as the root cause
		// ID and column 1 as its name. No match gives an empty list.
		Cursor cursor = db.rawQuery("SELECT  * FROM dropdownMappingDtos WHERE dropdownMappingDtos_FilterId=?", new String[]{String.valueOf(defectID)});
		if (cursor != null && cursor.moveToFirst()) {
			do {
				RootCauseDetails locationDetailsObj = new RootCauseDetails();
				// Like the other lists, the ID is normalised through parseInt, so "012" becomes
				// "12".
				locationDetailsObj.setRootCauseID(""+Integer.parseInt(cursor.getString(0)));
				locationDetailsObj.setRootCauseName(cursor.getString(1));
				rootCauseDetailsArrayListObj.add(locationDetailsObj);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return rootCauseDetailsArrayListObj;

	}
}
