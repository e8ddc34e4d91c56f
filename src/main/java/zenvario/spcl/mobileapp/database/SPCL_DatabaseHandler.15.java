package zenvario.spcl.mobileapp.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.TemplateDetail;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.CHKWPSubmissionOtherQuestionDtoListObservationModel;
import zenvario.spcl.mobileapp.model.GenericRequestModel;
import zenvario.spcl.mobileapp.model.incidentReporting.LevelDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the app's local SQLite tables for checklists, work permits, levels and
 * locations. Every reader maps columns by position, so each method is tied to its table's column
 * order.
 */
public class SPCL_DatabaseHandler extends SQLiteOpenHelper {

    SPCL_TableCountDB spcl_tableCountDB;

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
}
