package zenvario.spcl.mobileapp.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.TemplateDetail;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.CheckListWorkpermitTemplateModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.services.FetchChecklistDefinitionServices;
import zenvario.spcl.mobileapp.util.Constants;
import java.util.List;

/**
 * The spcl_tableCountDB field must be set before calling insertAllTemplateData,
 * insertTemplateName, insertTemplateStatus or insertWorkpermitNames. Each of these dereferences it
 * for every inserted row.
 */
public class SPCL_DatabaseHandler extends SQLiteOpenHelper {
    SPCL_TableCountDB spcl_tableCountDB;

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


}
