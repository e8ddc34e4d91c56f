package zenvario.spcl.mobileapp.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the app's local SQLite tables for issue priority and status lists, incident
 * witnesses, attachments, and lookup lists. Each add method writes its whole list in one
 * transaction and reports a running row count per table to spcl_tableCountDB.
 */
public class SPCL_DatabaseHandler extends SQLiteOpenHelper {

    SPCL_TableCountDB spcl_tableCountDB;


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

}
