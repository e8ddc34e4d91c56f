package zenvario.spcl.mobileapp.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import zenvario.spcl.mobileapp.model.CategoryDetail;
import zenvario.spcl.mobileapp.model.CorrectiveActionDetail;
import zenvario.spcl.mobileapp.model.DefectDetails;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.ProjectDetail1;
import zenvario.spcl.mobileapp.model.QD_CC_ConstructionActivityModel;
import zenvario.spcl.mobileapp.model.QD_CC_HSEObservationDefectsModel;
import zenvario.spcl.mobileapp.model.QD_CC_QualityObservationDefectsModel;
import zenvario.spcl.mobileapp.model.RegionDetail1;
import zenvario.spcl.mobileapp.model.RootCauseDetails;
import zenvario.spcl.mobileapp.model.SD_LocationDetails;
import zenvario.spcl.mobileapp.model.dropdownMappingDtosModel;
import zenvario.spcl.mobileapp.model.pickListMappingDTOsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite cache for the inspection reference lists. Each add method writes one list inside a single
 * transaction. Readers map SELECT * rows by column position, so each table's column order is part
 * of the contract with the code below.
 */
public class SPCL_DatabaseHandler extends SQLiteOpenHelper {

    SPCL_TableCountDB spcl_tableCountDB;

    public void addHSEObservationDefects(List<QD_CC_HSEObservationDefectsModel> hseObservationDefectsModel_list) {
        SQLiteDatabase db = this.getWritableDatabase();

        db.beginTransaction();
        try {
            // One ContentValues is reused for every row. Each pass overwrites the same keys, so
            // nothing from an earlier row carries over. A column put only for some rows would keep
            // the previous row's value.
            ContentValues values = new ContentValues();
            int HSEOBSERVATIONDEFECT_Table_count = 0;
            for (QD_CC_HSEObservationDefectsModel hseObservationDefectsModel : hseObservationDefectsModel_list) {
                HSEOBSERVATIONDEFECT_Table_count++;
                values.put("HSEObservationDefects_ID", hseObservationDefectsModel.getHSEOBSERVATIONDEFECTID());
                values.put("HSEObservationDefects_name", hseObservationDefectsModel.getHSEOBSERVATIONDEFECTName());

                // Inserting Row
                db.insert("HSEObservationDefects", null, values);
                // The count passed is the number of rows handled so far in this call, not the
                // table total. Three models give calls with 1, 2 and 3. It still rises when insert
                // returns -1 for a row that failed. spcl_tableCountDB must be set before any add
                // method runs.
                spcl_tableCountDB.update_LocalCount("HSEObservationDefects", HSEOBSERVATIONDEFECT_Table_count);
            }
            // Only reached when no exception left the loop. Otherwise endTransaction rolls back
            // every insert of this call together.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // The connection is closed after each batch, so the next call opens it again.
            db.close(); // Closing database connection
        }

    }

    public void addQUALITYObservationDefects(List<QD_CC_QualityObservationDefectsModel> qualityObservationDefectsModel_list) {
        SQLiteDatabase db = this.getWritableDatabase();

        db.beginTransaction();
        try {
            // The same reused ContentValues rule applies. The filter id stored here is what
            // getDefectAsPerConstructionActivity matches on.
            ContentValues values = new ContentValues();
            int QUALITYOBSERVATIONDEFECT_Table_count = 0;
            for (QD_CC_QualityObservationDefectsModel qualityObservationDefectsModel : qualityObservationDefectsModel_list) {
                QUALITYOBSERVATIONDEFECT_Table_count++;
                values.put("QualityObservationDefects_ID", qualityObservationDefectsModel.getQUALITYOBSERVATIONDEFECTID());
                values.put("QualityObservationDefects_name", qualityObservationDefectsModel.getQUALITYOBSERVATIONDEFECTName());
                values.put("QualityObservationDefects_FilterId", qualityObservationDefectsModel.getKEY_QUALITY_OBSERVATIONDEFECTS_FILTERID());

                // Inserting Row
                db.insert("QualityObservationDefects", null, values);
                spcl_tableCountDB.update_LocalCount("QualityObservationDefects", QUALITYOBSERVATIONDEFECT_Table_count);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close(); // Closing database connection
        }
    }

    public void addpickListMappingDTOs(List<pickListMappingDTOsModel> pickListMappingDTOsModel_list) {
        SQLiteDatabase db = this.getWritableDatabase();

        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            // The counter climbs 1, 2, 3... for this batch only and is reported under the
            // pickListMappingDTOs table.
            int QUALITYOBSERVATIONDEFECT_Table_count = 0;
            for (pickListMappingDTOsModel pickListmodel : pickListMappingDTOsModel_list) {
                QUALITYOBSERVATIONDEFECT_Table_count++;

                values.put("PickListItemMappingId", pickListmodel.getPickListItemMappingId());
                values.put("PickListItemParentId", pickListmodel.getPickListItemParentId());
                values.put("PickListItemChildId", pickListmodel.getPickListItemChildId());

                // Inserting Row
                db.insert("pickListMappingDTOs", null, values);
                spcl_tableCountDB.update_LocalCount("pickListMappingDTOs", QUALITYOBSERVATIONDEFECT_Table_count);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close(); // Closing database connection
        }
    }

    public void adddropdownMappingDtos(List<dropdownMappingDtosModel> dropdownMappingDtosModel_list) {
        SQLiteDatabase db = this.getWritableDatabase();

        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            // Per-batch running count, reported under the dropdownMappingDtos table.
            int QUALITYOBSERVATIONDEFECT_Table_count = 0;
            for (dropdownMappingDtosModel dropdownmodel : dropdownMappingDtosModel_list) {
                QUALITYOBSERVATIONDEFECT_Table_count++;

                values.put("dropdownMappingDtos_KEY", dropdownmodel.getKey());
                values.put("dropdownMappingDtos_Value", dropdownmodel.getValue());
                values.put("dropdownMappingDtos_FilterId", dropdownmodel.getFilterId());
                // getRootCause_PICKLIST_DefectID matches on this column to find the entries under
                // a pick-list mapping id.
                values.put("dropdownMappingDtos_ParentPickListItemMappingId", dropdownmodel.getParentPickListItemMappingId());

                // Inserting Row
                db.insert("dropdownMappingDtos", null, values);
                spcl_tableCountDB.update_LocalCount("dropdownMappingDtos", QUALITYOBSERVATIONDEFECT_Table_count);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close(); // Closing database connection
        }
    }


    public void addregion(List<RegionDetail1> regionDetails1_list) {
        SQLiteDatabase db = this.getWritableDatabase();

        db.beginTransaction();
        try {
            // The condition holds for any list, so the table is always emptied first. An empty
            // list leaves it with no rows. The delete is inside the transaction, so an exception
            // before commit brings the old rows back.
            if (!regionDetails1_list.isEmpty() || regionDetails1_list.isEmpty()) {

                // Deleting all rows
                db.delete("region_for_inspection", null, null);
            }

            // The same values object is reused; all four keys are overwritten on every row.
            ContentValues values = new ContentValues();
            for (RegionDetail1 regionDetails1 : regionDetails1_list) {
                values.put("region_key", regionDetails1.getKey());
                values.put("region_value", regionDetails1.getValue());
                values.put("region_filterID", regionDetails1.getFilterId());
                values.put("region_ValueConstant", regionDetails1.getValueConstant());

                DatabaseUtils.queryNumEntries(db, "region_for_inspection");
                // Inserting Row
                db.insert("region_for_inspection", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close(); // Closing database connection
        }
    }

    public void addproject(List<ProjectDetail1> projectDetails_list) {
        SQLiteDatabase db = this.getWritableDatabase();

        db.beginTransaction();
        try {
            // As in addregion, the table is always emptied first, and an empty list leaves it
            // empty.
            if (!projectDetails_list.isEmpty() || projectDetails_list.isEmpty()) {

                // Deleting all rows
                db.delete("project_for_inspection", null, null);
            }

            ContentValues values = new ContentValues();
            for (ProjectDetail1 projectDetail1 : projectDetails_list) {
                values.put("project_key", projectDetail1.getKey());
                values.put("project_value", projectDetail1.getValue());
                values.put("project_filterID", projectDetail1.getFilterId());
                values.put("project_ValueConstant", projectDetail1.getValueConstant());

                DatabaseUtils.queryNumEntries(db, "project_for_inspection");
                // Inserting Row
                db.insert("project_for_inspection", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close(); // Closing database connection
        }
    }

    public List<QD_CC_ConstructionActivityModel> getAllConstructionActivity() {
        List<QD_CC_ConstructionActivityModel> constructionActivityModel_list = new ArrayList<QD_CC_ConstructionActivityModel>();
        // Select All Query
        String selectQuery = "SELECT  * FROM ConstructionActivity";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                QD_CC_ConstructionActivityModel constructionActivityModel = new QD_CC_ConstructionActivityModel();
                // The id is parsed and turned back into text, so "007" becomes "7". Null,
                // non-numeric or out-of-int-range values throw NumberFormatException. The other
                // parsed ids below behave the same way.
                constructionActivityModel.setConstructionActivityID("" + Integer.parseInt(cursor.getString(0)));
                constructionActivityModel.setConstructionActivityName(cursor.getString(1));
                constructionActivityModel_list.add(constructionActivityModel);
            } while (cursor.moveToNext());

        }

        cursor.close();
        return constructionActivityModel_list;
    }


    public String getConstructionActivitybyid(String activityId) {
        List<QD_CC_ConstructionActivityModel> constructionActivityModel_list = new ArrayList<QD_CC_ConstructionActivityModel>();

        String sss = null;

        String selectQuery = "SELECT  * FROM ConstructionActivity where construction_activity_ID =?";

        SQLiteDatabase db = this.getReadableDatabase();
        // String.valueOf turns a null activityId into the text "null", which is then bound as the
        // parameter.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(activityId)});

        // keeps the name from the last matching row
        if (cursor != null && cursor.moveToFirst()) {
            do {
                // Column 1 is the activity name.
                sss = cursor.getString(1);
            } while (cursor.moveToNext());

        }
        cursor.close();
        // Null when no row matches.
        return sss;
    }

    public List<QD_CC_ConstructionActivityModel> getConstructionActivity() {
        List<QD_CC_ConstructionActivityModel> constructionActivityModel_list = new ArrayList<QD_CC_ConstructionActivityModel>();
        // Select All Query
        String selectQuery = "SELECT  * FROM ConstructionActivity";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                QD_CC_ConstructionActivityModel constructionActivityModel = new QD_CC_ConstructionActivityModel();
                // Unlike getAllConstructionActivity, the id is kept as stored and not parsed, so
                // "007" stays "007".
                constructionActivityModel.setConstructionActivityID(cursor.getString(0));
                constructionActivityModel.setConstructionActivityName(cursor.getString(1));
                constructionActivityModel_list.add(constructionActivityModel);
            } while (cursor.moveToNext());

        }

        cursor.close();
        // SQLiteOpenHelper hands out one cached database object, so this close also affects any
        // caller still holding it. Readers that skip db.close() leave it open.
        db.close();
        return constructionActivityModel_list;
    }

    public List<CategoryDetail> getAllCategory() {
        List<CategoryDetail> categoryDetailList = new ArrayList<CategoryDetail>();
        // Select All Query
        String selectQuery = "SELECT  * FROM Category";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                CategoryDetail categoryDetail = new CategoryDetail();
                categoryDetail.setCategoryID("" + Integer.parseInt(cursor.getString(0)));
                categoryDetail.setCategoryName(cursor.getString(1));
                categoryDetailList.add(categoryDetail);
            } while (cursor.moveToNext());

        }

        cursor.close();
        return categoryDetailList;
    }

    public List<ProjectDetail> getAllProjectDetails() {
        List<ProjectDetail> project_list = new ArrayList<ProjectDetail>();
        // Select All Query
        String selectQuery = "SELECT  * FROM Projects";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                ProjectDetail project = new ProjectDetail();
                // Reads by position: SELECT * must give id, name and regionID in that order.
                // Reordering the Projects columns changes what lands in each field.
                project.setProjectID("" + Integer.parseInt(cursor.getString(0)));
                project.setProjectName(cursor.getString(1));
                project.setRegionID(cursor.getString(2));
                // Projects from this method are marked selected. The regionID overload and
                // getAllProjectDetails_withArray mark them unselected.
                project.setProjectSelected(true);
                project_list.add(project);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return project_list;
    }

    public List<ProjectDetail> getAllProjectDetails_RegionWise(String[] regionID) {
        List<ProjectDetail> project_list = new ArrayList<ProjectDetail>();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor;
        // Results are appended region by region in array order. A region id given twice adds its
        // projects twice. An empty array returns an empty list.
        for (int i = 0; i < regionID.length; i++) {
            String selectQuery = "SELECT  * FROM Projects WHERE regionID = ?";


            cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(regionID[i])});

            // looping through all rows and adding to list
            if (cursor != null && !cursor.isClosed()) {
                if (cursor.moveToFirst()) {
                    do {
                        ProjectDetail project = new ProjectDetail();
                        project.setProjectID("" + Integer.parseInt(cursor.getString(0)));
                        project.setProjectName(cursor.getString(1));
                        project.setRegionID(cursor.getString(2));
                        // Marked selected, as in getAllProjectDetails().
                        project.setProjectSelected(true);
                        project_list.add(project);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        }
        db.close();
        return project_list;
    }

    public List<ProjectDetail> getAllProjectDetails(String regionID) {
        List<ProjectDetail> project_list = new ArrayList<ProjectDetail>();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT  * FROM Projects WHERE regionID=?", new String[]{regionID});

        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                ProjectDetail project = new ProjectDetail();
                project.setProjectID("" + Integer.parseInt(cursor.getString(0)));
                project.setProjectName(cursor.getString(1));
                project.setRegionID(cursor.getString(2));
                // Marked unselected, unlike getAllProjectDetails().
                project.setProjectSelected(false);
                project_list.add(project);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return project_list;
    }

    public List<ProjectDetail> getAllProjectDetails_withArray(String[] regionID) {
        List<ProjectDetail> project_list = new ArrayList<ProjectDetail>();

        SQLiteDatabase db = this.getReadableDatabase();
        // Same result as getAllProjectDetails_RegionWise except that projects are unselected and
        // each region id is logged at debug level.
        for (int i = 0; i < regionID.length; i++) {
            Log.d("ArrayStringValues: ", regionID[i]);
            String selectQuery = "SELECT  * FROM Projects WHERE regionID= ?";

            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(regionID[i])});

            // looping through all rows and adding to list
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ProjectDetail project = new ProjectDetail();
                    project.setProjectID("" + Integer.parseInt(cursor.getString(0)));
                    project.setProjectName(cursor.getString(1));
                    project.setRegionID(cursor.getString(2));
                    project.setProjectSelected(false);
                    project_list.add(project);
                } while (cursor.moveToNext());
            }

            cursor.close();
        }
        db.close();
        return project_list;
    }


    public List<DefectDetails> getAllQUALITYDefectDetails() {
        List<DefectDetails> defectDetailsList = new ArrayList<DefectDetails>();

        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery;
        Cursor cursor;


        // Reads every quality defect regardless of its filter id.
        selectQuery = "SELECT  * FROM QualityObservationDefects";
        cursor = db.rawQuery(selectQuery, null);


        if (cursor != null && cursor.moveToFirst()) {
            do {

                DefectDetails defectDetails = new DefectDetails();
                defectDetails.setQualityObservationDefects_ID("" + Integer.parseInt(cursor.getString(0)));
                defectDetails.setQualityObservationDefects_name(cursor.getString(1));
                defectDetailsList.add(defectDetails);

            } while (cursor.moveToNext());

        }

        cursor.close();
        return defectDetailsList;
    }

    public List<DefectDetails> getDefectAsPerConstructionActivity(String activityId) {
        List<DefectDetails> defectDetailsList = new ArrayList<DefectDetails>();

        SQLiteDatabase db = this.getReadableDatabase();
        // Matches the filter column filled by addQUALITYObservationDefects. Only id and name are
        // read back.
        Cursor cursor = db.rawQuery("SELECT  * FROM  QualityObservationDefects WHERE  QualityObservationDefects_FilterId=?", new String[]{activityId});

        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                DefectDetails defectDetails = new DefectDetails();
                defectDetails.setQualityObservationDefects_ID("" + Integer.parseInt(cursor.getString(0)));
                defectDetails.setQualityObservationDefects_name(cursor.getString(1));
                defectDetailsList.add(defectDetails);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return defectDetailsList;
    }

    public List<DefectDetails> getDefectAsPer_PICKLIST_ConstructionActivity(String activityId) {
        List<DefectDetails> defectDetailsList = new ArrayList<DefectDetails>();

        SQLiteDatabase db = this.getReadableDatabase();
        // Matches the filter column filled by adddropdownMappingDtos. Columns 0 and 1 are read as
        // id and name, so they must hold the integer key and its label.
        Cursor cursor = db.rawQuery("SELECT  * FROM  dropdownMappingDtos WHERE  dropdownMappingDtos_FilterId=?", new String[]{activityId});

        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                DefectDetails defectDetails = new DefectDetails();
                defectDetails.setQualityObservationDefects_ID("" + Integer.parseInt(cursor.getString(0)));
                defectDetails.setQualityObservationDefects_name(cursor.getString(1));
                defectDetailsList.add(defectDetails);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return defectDetailsList;
    }

    public List<RootCauseDetails> getRootCauseDetails() {
        List<RootCauseDetails> rootcauseList = new ArrayList<RootCauseDetails>();
        // Select All Query
        String selectQuery = "SELECT  * FROM RootCause";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                RootCauseDetails rootcause = new RootCauseDetails();
                rootcause.setRootCauseID("" + Integer.parseInt(cursor.getString(0)));
                rootcause.setRootCauseName(cursor.getString(1));
                rootcauseList.add(rootcause);
            } while (cursor.moveToNext());

        }

        cursor.close();
        return rootcauseList;
    }

    public List<RootCauseDetails> getRootCauseByDefectID(String defectID) {
        List<RootCauseDetails> rootcauseList = new ArrayList<RootCauseDetails>();

        SQLiteDatabase db = this.getReadableDatabase();
        // Root causes are selected by their filter column, here the defect id.
        Cursor cursor = db.rawQuery("SELECT  * FROM  RootCause WHERE  root_cause_FilterId=?", new String[]{defectID});
        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                RootCauseDetails rootcause = new RootCauseDetails();
                rootcause.setRootCauseID("" + Integer.parseInt(cursor.getString(0)));
                rootcause.setRootCauseName(cursor.getString(1));
                rootcauseList.add(rootcause);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return rootcauseList;
    }

    public List<RootCauseDetails> getRootCause_PICKLIST_DefectID(String DefectID, String ConstructionID) {
        List<RootCauseDetails> rootcauseList = new ArrayList<RootCauseDetails>();

        SQLiteDatabase db = this.getReadableDatabase();
        // Argument order matters: DefectID binds to PickListItemChildId and ConstructionID to
        // PickListItemParentId.
        Cursor cursor = db.rawQuery("SELECT  PickListItemMappingId FROM  pickListMappingDTOs WHERE  PickListItemChildId=? AND (PickListItemParentId=?) ", new String[]{DefectID, ConstructionID});
        // for each matching mapping id, collect the dropdown entries that hang under it
        if (db != null || !db.isOpen()) {
            db = this.getReadableDatabase();
            if (cursor.moveToFirst()) {
                do {
                    // When several mapping ids match, their entries are appended one after
                    // another, so one root cause can appear more than once.
                    Cursor cursorconstruction = db.rawQuery("SELECT  * FROM  dropdownMappingDtos WHERE  dropdownMappingDtos_ParentPickListItemMappingId=?", new String[]{cursor.getString(0)});
                    if (cursorconstruction != null && !cursorconstruction.isClosed()) {
                        if (cursorconstruction.moveToFirst()) {
                            do {
                                RootCauseDetails rootcause = new RootCauseDetails();
                                // Column 0 of dropdownMappingDtos must hold integer text. Anything
                                // else throws NumberFormatException, and no list is returned.
                                rootcause.setRootCauseID("" + Integer.parseInt(cursorconstruction.getString(0)));
                                rootcause.setRootCauseName(cursorconstruction.getString(1));
                                rootcauseList.add(rootcause);
                            } while (cursorconstruction.moveToNext());
                        }
                    }
                    cursorconstruction.close();
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return rootcauseList;
    }

    public List<CorrectiveActionDetail> getCorrectiveActionDetail() {
        List<CorrectiveActionDetail> correctiveActionDetailList = new ArrayList<CorrectiveActionDetail>();
        // Select All Query
        String selectQuery = "SELECT  * FROM CorrectiveActions";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                CorrectiveActionDetail correctiveActionDetail = new CorrectiveActionDetail();
                correctiveActionDetail.setCorrectiveActionID("" + Integer.parseInt(cursor.getString(0)));
                correctiveActionDetail.setCorrectiveActionName(cursor.getString(1));
                correctiveActionDetailList.add(correctiveActionDetail);
            } while (cursor.moveToNext());

        }

        cursor.close();
        return correctiveActionDetailList;
    }

    public List<SD_LocationDetails> getAllHSEDefects() {
        List<SD_LocationDetails> locationList = new ArrayList<SD_LocationDetails>();
        // Select All Query
        String selectQuery = "SELECT  * FROM HSEObservationDefects";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                SD_LocationDetails location = new SD_LocationDetails();
                // HSE defects come back as SD_LocationDetails: the defect id goes into the
                // location id and its name into the location name.
                location.setLocationID("" + Integer.parseInt(cursor.getString(0)));             //id
                location.setLocationName(cursor.getString(1));                                       //ITEM NAME
                // Adding location to list
                locationList.add(location);
            } while (cursor.moveToNext());

        }

        // return location list
        cursor.close();
        db.close();
        return locationList;
    }

    public List<SD_LocationDetails> getAllHSEDefectDetails() {
        List<SD_LocationDetails> defect_list = new ArrayList<SD_LocationDetails>();
        // Select All Query
        String selectQuery = "SELECT  * FROM HSEObservationDefects";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // the rows are not read; the list is returned empty
        cursor.close();
        return defect_list;
    }

    public List<SD_LocationDetails> getAllQualityDefects() {
        List<SD_LocationDetails> locationList = new ArrayList<SD_LocationDetails>();
        // Select All Query
        String selectQuery = "SELECT  * FROM QualityObservationDefects";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                SD_LocationDetails location = new SD_LocationDetails();
                // Quality defects reuse the location model the same way as getAllHSEDefects.
                location.setLocationID("" + Integer.parseInt(cursor.getString(0)));             //id
                location.setLocationName(cursor.getString(1));                                       //ITEM NAME
                // Adding location to list
                locationList.add(location);
            } while (cursor.moveToNext());

        }
        // return location list
        cursor.close();
        db.close();
        return locationList;
    }

    public List<SD_LocationDetails> getAllLocationDetails() {            //locations
        List<SD_LocationDetails> locationList = new ArrayList<SD_LocationDetails>();
        // Select All Query
        String selectQuery = "SELECT  * FROM Locations";         //locations

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                SD_LocationDetails location = new SD_LocationDetails();
                location.setLocationID("" + Integer.parseInt(cursor.getString(0)));             //id
                location.setLocationName(cursor.getString(1));                                       //ITEM NAME
                // Column 2 must be the project id. Any other Locations column order mixes up these
                // fields.
                location.setProjectID(cursor.getString(2));                                       //PROJECT_ID
                // Adding location to list
                locationList.add(location);
            } while (cursor.moveToNext());

        }

        // return location list
        cursor.close();
        db.close();
        return locationList;


    }

    public ArrayList<SD_LocationDetails> getAllLocationDetails_ComIncedent(int start, int limit) {            //locations
        ArrayList<SD_LocationDetails> locationList = new ArrayList<SD_LocationDetails>();
        // Select one page of locations
        String selectQuery = "SELECT  * FROM Locations LIMIT " + limit + " OFFSET " + start;         //locations

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                SD_LocationDetails location = new SD_LocationDetails();
                // Unlike getAllLocationDetails, the project id is not read into the model.
                location.setLocationID("" + Integer.parseInt(cursor.getString(0)));             //id
                location.setLocationName(cursor.getString(1));                                       //ITEM NAME
                // Adding location to list
                locationList.add(location);
            } while (cursor.moveToNext());

        }

        // return location list
        cursor.close();
        return locationList;


    }

    public List<SD_LocationDetails> getAllLocationDetails(String projectId) {
        List<SD_LocationDetails> location_list = new ArrayList<SD_LocationDetails>();

        SQLiteDatabase db = this.getReadableDatabase();

        // projectId is bound as a parameter and compared with the stored projectID text.
        Cursor cursor = db.rawQuery("SELECT  * FROM Locations WHERE projectID=?", new String[]{projectId});
        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                SD_LocationDetails location = new SD_LocationDetails();
                location.setLocationID("" + Integer.parseInt(cursor.getString(0)));   //id
                location.setLocationName(cursor.getString(1));  //Location
                location.setProjectID(cursor.getString(2));  //Project
                // Adding location to list
                location_list.add(location);
            } while (cursor.moveToNext());
        }

        // return location list
        cursor.close();
        db.close();
        return location_list;
    }

}
