package zenvario.spcl.mobileapp.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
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

/**
 * Local SQLite store for the app's offline data: master lists (cadres, departments, checklist
 * types, training types, injury causes), checklists with their status, and incident reports. The
 * write methods insert each list in one transaction. The read methods return an empty list, never
 * null, when a table has no rows.
 */
public class SPCL_DatabaseHandler extends SQLiteOpenHelper {

    /**
     * Used by the add methods to record how many rows they have inserted into each table, keyed by
     * table name.
     */
    SPCL_TableCountDB spcl_tableCountDB;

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
                db.execSQL("UPDATE Checklist SET Status = 'Initiate' WHERE Id = ?",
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
     * the first four columns are read, by position.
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
                    checklist.setChecklistTypeID(cursor.getString(3));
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
}
