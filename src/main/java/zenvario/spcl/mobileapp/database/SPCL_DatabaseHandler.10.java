package zenvario.spcl.mobileapp.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import zenvario.spcl.mobileapp.model.DraftChecklistRequestDetails;
import zenvario.spcl.mobileapp.model.GenericRequestModel;
import zenvario.spcl.mobileapp.model.GetGUIDModel;
import zenvario.spcl.mobileapp.model.InspectionTypesModel;
import zenvario.spcl.mobileapp.model.SD_Checklist_Search_Item_Model;
import zenvario.spcl.mobileapp.model.SD_Work_Permit_RefNoDropDown_Model;
import zenvario.spcl.mobileapp.model.SD_Work_Permit_Status_Model;
import zenvario.spcl.mobileapp.model.birthday_anniversary.BirthdayAnniversary_Events.BirthdayAnniversary_Event_Model;
import zenvario.spcl.mobileapp.model.birthday_anniversary.BirthdayAnniversary_Events.BirthdayAnniversary_Occurrence_Model;
import zenvario.spcl.mobileapp.model.quality.checklist.QD_Material_Model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SPCL_DatabaseHandler extends SQLiteOpenHelper {

    /**
     * The add methods for birthday, anniversary, inspection type and work permit status call this,
     * so it must be set before any of them runs.
     */
    SPCL_TableCountDB spcl_tableCountDB;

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

}
