package zenvario.spcl.mobileapp.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's local SQLite store and defines every table it holds. None of the tables declares
 * a foreign key, and most have no primary key, so the schema itself never stops duplicate or
 * orphaned rows.
 */
public class SPCL_DatabaseHandler extends
		SQLiteOpenHelper {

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
	}
