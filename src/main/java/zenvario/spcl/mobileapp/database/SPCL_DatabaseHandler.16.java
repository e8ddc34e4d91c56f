package zenvario.spcl.mobileapp.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.ChecklistDataModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.CHKWPSubmissionMemberDtoListObservationModel;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.SD_Checklist_Name_Model;
import zenvario.spcl.mobileapp.model.incidentReporting.FunctionDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.VerticalDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes checklist, workpermit, region, project and function data in SQLite.
 */
public class SPCL_DatabaseHandler extends SQLiteOpenHelper {
    /**
     * Receives the running count of rows this class adds to TemplateChecklistNames.
     */
    SPCL_TableCountDB spcl_tableCountDB;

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

}
