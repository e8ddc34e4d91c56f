package zenvario.spcl.mobileapp.database;

import android.database.sqlite.SQLiteOpenHelper;

/**
 * Column names for the app's local SQLite tables, kept as string constants. SQL only ever sees the
 * value, never the constant's name, and the two often differ (KEY_ISNEW is "IsNew").
 * SQLiteOpenHelper runs onCreate only when the database file does not exist yet, so editing a
 * value here does not rename a column in a database already on a device.
 */
public class SPCL_DatabaseHandler extends SQLiteOpenHelper {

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


}
