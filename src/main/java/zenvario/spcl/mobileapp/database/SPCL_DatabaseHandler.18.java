package zenvario.spcl.mobileapp.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.CheckListActionByDetails;
import zenvario.spcl.mobileapp.model.action_meeting.UserGroups;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SPCL_DatabaseHandler extends SQLiteOpenHelper {

    SPCL_TableCountDB spcl_tableCountDB;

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
}
