package zenvario.spcl.mobileapp.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.CheckListWorkpermitTemplateModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.CHKWPSubmissionMemberDtoListObservationModel;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.incidentReporting.ContractorListDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.DangerousOccurrenceDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.DetailedInvestigationDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.IncidentCauseDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.InjuredPersonModel;
import zenvario.spcl.mobileapp.model.incidentReporting.OccupationalDeseaseDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * Each method opens its own database handle. The lookup writers append rows in one transaction and
 * report a running row count to spcl_tableCountDB. The readers map columns by position, so each
 * table's column order must match the indexes its reader uses.
 */
public class SPCL_DatabaseHandler extends SQLiteOpenHelper {
    SPCL_TableCountDB spcl_tableCountDB;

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
                    templateModel.setTemplateName(cursor.getString(1));
                    templateModel.setTemplateFrequency(cursor.getString(2));
                    templateModel.setTemplateStatus(cursor.getString(3));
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


}
