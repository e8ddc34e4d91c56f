package zenvario.spcl.mobileapp.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.CategoryDetail;
import zenvario.spcl.mobileapp.model.CorrectiveActionDetail;
import zenvario.spcl.mobileapp.model.ImpactDetail;
import zenvario.spcl.mobileapp.model.IncidentReportingTypesModel;
import zenvario.spcl.mobileapp.model.LikelihoodDetail;
import zenvario.spcl.mobileapp.model.ObservationDetail;
import zenvario.spcl.mobileapp.model.ObservationTypeModel;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.QD_CC_ConstructionActivityModel;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.ReportOfModel;
import zenvario.spcl.mobileapp.model.RootCauseDetails;
import zenvario.spcl.mobileapp.model.SD_LocationDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper over the app's local lookup tables. Each add method bulk-inserts one list into its table,
 * and each getAll method reads rows back into model objects.
 */
public class SPCL_DatabaseHandler extends SQLiteOpenHelper {
    SPCL_TableCountDB spcl_tableCountDB;

    /**
     * All rows go in one transaction, so a thrown exception leaves none of them stored. The other
     * add methods follow the same shape.
     */
    public void addIncidentType(final List<IncidentReportingTypesModel> incidentTypes) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            int recCount=0;
            // One ContentValues instance is reused for every row. Each put overwrites the same
            // keys, so every column must be put on every pass, or an earlier row's value carries
            // over.
            ContentValues values = new ContentValues();
            for (IncidentReportingTypesModel incidentType : incidentTypes) {
                recCount++;
                values.put("incident_type_ID", incidentType.getTypeID());
                values.put("incident_type_name", incidentType.getTypeName());
                // A row that fails to insert makes insert return -1 without throwing. The
                // remaining rows are still committed.
                db.insert("IncidentType", null, values);
                // The running count (1, 2, 3, and so on) is reported per row, before the commit.
                // Counts are therefore already passed on even if the transaction later rolls back.
                spcl_tableCountDB.update_LocalCount("IncidentType",recCount);
            }
            // This is reached only when every row was processed without an exception. Otherwise
            // endTransaction rolls back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * An empty table yields an empty list, not null.
     */
    public List<IncidentReportingTypesModel> getAllIncidentType() {

        List<IncidentReportingTypesModel> incidentTypes = new ArrayList<IncidentReportingTypesModel>();
        String selectQuery = "SELECT  * FROM IncidentType";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                IncidentReportingTypesModel incidentType = new IncidentReportingTypesModel();
                // Column 0 must hold integer text. The value round-trips through parseInt, so
                // "007" becomes "7", and null or non-numeric text throws NumberFormatException.
                incidentType.setTypeID("" + Integer.parseInt(cursor.getString(0)));
                incidentType.setTypeName(cursor.getString(1));
                incidentTypes.add(incidentType);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return incidentTypes;
    }

    public void addIncidentReportOf(final List<ReportOfModel> reportOfs) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            int recCount=0;
            ContentValues values = new ContentValues();
            for (ReportOfModel reportOf : reportOfs) {
                recCount++;
                values.put("report_of_ID", reportOf.getReportOfID());
                values.put("report_of_name", reportOf.getReportOfName());
                // Inserting Row
                db.insert("ReportOf", null, values);
                spcl_tableCountDB.update_LocalCount("ReportOf",recCount);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close(); // Closing database connection
        }
    }

    /**
     * This reads every ReportOf row. Column 0 must be integer text, as in getAllIncidentType.
     */
    public List<ReportOfModel> getAllReportOf() {
        List<ReportOfModel> reportOfs = new ArrayList<ReportOfModel>();
        String selectQuery = "SELECT  * FROM ReportOf";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // Loop through all rows and add to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                ReportOfModel reportOf = new ReportOfModel();
                reportOf.setReportOfID("" + Integer.parseInt(cursor.getString(0)));
                reportOf.setReportOfName(cursor.getString(1));
                reportOfs.add(reportOf);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return reportOfs;
    }

    //*********   Region  ************//


    public void addRegions(final List<RegionDetail> regions) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            int recCount=0;
            ContentValues values = new ContentValues();
            // This prints the incoming list size before any insert, so it shows what was received,
            // not what was stored.
            System.out.println("Total Regions"+regions.size());
            for (RegionDetail region : regions) {
                recCount++;
                values.put("regionID", region.getRegionID());
                values.put("region_name", region.getRegionName());
                values.put("verticalID", region.getVerticalID());
                db.insert("Regions", null, values);
                spcl_tableCountDB.update_LocalCount("Regions",recCount);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close(); // Closing database connection
        }
    }

    //*********   Project  ************//

    public void addProjects(final List<ProjectDetail> projects) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            int recCount=0;
            ContentValues values = new ContentValues();

            for (ProjectDetail project : projects) {
                recCount++;
                values.put("projectID", project.getProjectID());
                values.put("project_name", project.getProjectName());
                values.put("regionID", project.getRegionID());
                db.insert("Projects", null, values);
                spcl_tableCountDB.update_LocalCount("Projects",recCount);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close(); // Closing database connection
        }
    }

    //*********   Location  ************//


    public void addLocations(final List<SD_LocationDetails> locations) {
        // Progress is reported at rows 10, 310, 610 and so on, because mark advances by 300 after
        // each hit, and then once more with the full total. With 700 rows the reports are 10, 310,
        // 610, then 700.
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        int recCount=0;
        int mark=10;
        try {
            ContentValues values = new ContentValues();

            for (SD_LocationDetails location : locations) {
                recCount++;
                values.put("locationID", location.getLocationID());
                // Each name is trimmed before storage. A null name throws here, which skips
                // setTransactionSuccessful, so every row of this call is rolled back.
                values.put("location_name", location.getLocationName().trim().toString());
                values.put("projectID", location.getProjectID());
                db.insert("Locations", null, values);
                if(recCount==mark) {
                    spcl_tableCountDB.update_LocalCount("Locations", recCount);
                    mark=mark+300;
                }
            }
            db.setTransactionSuccessful();

        } finally {
            db.endTransaction();
            db.close(); // Closing database connection
        }
        // This sits outside the finally block, so it runs only after a successful commit. It
        // reports the exact total, which the mark schedule usually skips over.
        spcl_tableCountDB.update_LocalCount("Locations",recCount);
    }

    //*********   Observation  ************//


    public void addObservationTypes(final List<ObservationDetail> observations) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        int recCount=0;
        try {
            ContentValues values = new ContentValues();

            for (ObservationDetail obsType : observations) {
                recCount++;
                values.put("module_name", obsType.getModuleName());
                values.put("observationTypeID", obsType.getObservationId());
                values.put("observationType_name", obsType.getObservationName());
                values.put("observation_DPName", obsType.getObservationDisplayName());
                db.insert("ObservationTypes", null, values);
                spcl_tableCountDB.update_LocalCount("ObservationTypes",recCount);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close(); // Closing database connection
        }
    }

    /**
     * Positions 0, 1 and 2 assume the table's column order is module_name, observationTypeID,
     * observationType_name. SELECT * returns columns in table order, so reordering the schema
     * breaks this mapping.
     */
    public List<ObservationDetail> getAllObservationTypes(String ModuleName) {

        List<ObservationDetail> observationTypes = new ArrayList<ObservationDetail>();
        String selectQuery = "SELECT  * FROM ObservationTypes WHERE module_name=?";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{ModuleName});

        if (cursor != null && cursor.moveToFirst()) {
            do {
                ObservationDetail observationType = new ObservationDetail();
                observationType.setModuleName(cursor.getString(0));
                observationType.setObservationId("" + Integer.parseInt(cursor.getString(1)));
                observationType.setObservationName(cursor.getString(2));
                // The display name is looked up by column name, so its position in the table does
                // not matter.
                observationType.setObservationDisplayName(cursor.getString(cursor.getColumnIndex("observation_DPName")));
                observationTypes.add(observationType);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return observationTypes;
    }

    /**
     * This returns the display name for a type name within a module. If several rows match, the
     * last one read wins, and "" is returned when none match.
     */
    public String getAllObservationType(String ModuleName, String obsName) {

        List<ObservationDetail> observationTypes = new ArrayList<ObservationDetail>();
        String selectQuery = "SELECT  * FROM ObservationTypes WHERE module_name=? and observationType_name=?";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ModuleName), String.valueOf(obsName)});
         String obs_name="";
        if (cursor != null && cursor.moveToFirst()) {
            do {
                obs_name=cursor.getString(cursor.getColumnIndex("observation_DPName"));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return obs_name;
    }

    /**
     * This is the reverse of getAllObservationType. It maps a display name back to its type name,
     * returns the last match, and returns "" when nothing matches.
     */
    public String getAllObservationCon(String ModuleName, String obsdisplayName) {

        List<ObservationDetail> observationTypes = new ArrayList<ObservationDetail>();
        String selectQuery = "SELECT  * FROM ObservationTypes WHERE module_name=? and observation_DPName=?";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ModuleName), String.valueOf(obsdisplayName)});

        String obs_name="";
        if (cursor != null && cursor.moveToFirst()) {
            do {
                obs_name=cursor.getString(cursor.getColumnIndex("observationType_name"));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return obs_name;
    }


    /**
     * This reads the same rows as getAllObservationTypes but fills ObservationTypeModel, which has
     * different setter names. The column order rule is the same.
     */
    public List<ObservationTypeModel> getAllModuleObservationTypes(String ModuleName) {

        List<ObservationTypeModel> observationTypes = new ArrayList<ObservationTypeModel>();
        String selectQuery = "SELECT  * FROM ObservationTypes WHERE module_name=?";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{ModuleName});

        if (cursor != null && cursor.moveToFirst()) {
            do {
                ObservationTypeModel observationType = new ObservationTypeModel();
                observationType.setModuleName(cursor.getString(0));
                observationType.setTypeID("" + Integer.parseInt(cursor.getString(1)));
                observationType.setTypeName(cursor.getString(2));
                observationType.setDisplayName(cursor.getString(cursor.getColumnIndex("observation_DPName")));
                observationTypes.add(observationType);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return observationTypes;
    }

    //*********   Category  ************//

    public void addCategory(final List<CategoryDetail> categories) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        int recCount=0;
        try {
            // Create a new map of values, where column names are the keys
            ContentValues values = new ContentValues();
            for (CategoryDetail category : categories) {
                recCount++;
                values.put("categoryID", category.getCategoryID());
                values.put("category_name", category.getCategoryName());
                db.insert("Category", null, values);
                spcl_tableCountDB.update_LocalCount("Category",recCount);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close(); // Closing database connection
        }
    }

    //*********   Root Cause  ************//

    public void addRootCause(final List<RootCauseDetails> rootCauses) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        int recCount=0;
        try {
            // Create a new map of values, where column names are the keys
            ContentValues values = new ContentValues();
            for (RootCauseDetails rootCause : rootCauses) {
                recCount++;
                values.put("root_cause_ID", rootCause.getRootCauseID());
                values.put("root_cause_name", rootCause.getRootCauseName());
                values.put("root_cause_department", rootCause.getDepartment());
                // The filter ID is stored alongside the department, but getAllRootCauses filters
                // by department only.
                values.put("root_cause_FilterId", rootCause.getKEY_ROOT_CAUSE_FILTERID());
                db.insert("RootCause", null, values);
                spcl_tableCountDB.update_LocalCount("RootCause",recCount);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close(); // Closing database connection
        }
    }


    /**
     * Only rows whose department equals the argument are returned. Only the ID and name are
     * copied, while the department and filter columns are ignored.
     */
    public List<RootCauseDetails> getAllRootCauses(String department) {
        List<RootCauseDetails> rootCauses = new ArrayList<RootCauseDetails>();
        String selectQuery = "SELECT  * FROM RootCause WHERE root_cause_department=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{department});
        // Loop through all rows and add to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                RootCauseDetails rootCause = new RootCauseDetails();
                rootCause.setRootCauseID(Integer.parseInt(cursor.getString(0)) + "");
                rootCause.setRootCauseName(cursor.getString(1));
                rootCauses.add(rootCause);
            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return rootCauses;
    }


    //*********   Impact  ************//

    public void addImpact(final List<ImpactDetail> impacts) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            // Create a new map of values, where column names are the keys
            ContentValues values = new ContentValues();
                for (ImpactDetail impact : impacts) {
                    values.put("impact_ID", impact.getImpactID());
                    values.put("impact_name", impact.getImpactName());
                    // Inserting Row
                    db.insert("Impact", null, values);
                }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close(); // Closing database connection
        }
    }

    public List<ImpactDetail> getAllImpacts() {
        List<ImpactDetail> impacts = new ArrayList<ImpactDetail>();
        String selectQuery = "SELECT  * FROM Impact";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // Loop through all rows and add to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                ImpactDetail impact = new ImpactDetail();
                impact.setImpactID("" + Integer.parseInt(cursor.getString(0)));
                impact.setImpactName(cursor.getString(1));
                impacts.add(impact);
            } while (cursor.moveToNext());
        }
        return impacts;
    }


    //*********   Likelihood  ************//

    public void addLikelihood(final List<LikelihoodDetail> likelihoods) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        int recCount=0;
        try {
            // Create a new map of values, where column names are the keys
            ContentValues values = new ContentValues();
            for (LikelihoodDetail likelihood : likelihoods) {
                recCount++;
                values.put("likelihood_ID", likelihood.getLikelihoodID());
                values.put("likelihood_name", likelihood.getLikelihoodName());
                db.insert("Likelihood", null, values);
                spcl_tableCountDB.update_LocalCount("Likelihood",recCount);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close(); // Closing database connection
        }
    }

    public List<LikelihoodDetail> getAllLikelihoods() {
        List<LikelihoodDetail> likelihoods = new ArrayList<LikelihoodDetail>();
        String selectQuery = "SELECT  * FROM Likelihood";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // Loop through all rows and add to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                LikelihoodDetail likelihood = new LikelihoodDetail();
                likelihood.setLikelihoodID("" + Integer.parseInt(cursor.getString(0)));
                likelihood.setLikelihoodName(cursor.getString(1));
                likelihoods.add(likelihood);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return likelihoods;
    }
    //*********   ActionBy  ************//
    public void addActionBy(final List<ActionByDetail> actionBys) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        int recCount=0;
        try {
            // Create a new map of values, where column names are the keys
            ContentValues values = new ContentValues();
            for (ActionByDetail actionBy : actionBys) {
                recCount++;
                values.put("actionBy_ID", actionBy.getActionByID());
                values.put("actionBy_name", actionBy.getActionByName());
                // The module name is stored per row. getAllActionBys() reads only the ID and name,
                // so this column is not copied back there.
                values.put("module_name",actionBy.getModuleName());
                db.insert("ActionBy", null, values);
                // This is true at most once per call. Once recCount is set to 600 it only grows,
                // so it cannot equal 100 again.
                if(100==recCount){
                    spcl_tableCountDB.update_LocalCount("ActionBy",recCount);
                    recCount=600;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close(); // Closing database connection
        }
        // This runs only when the transaction block finished without an exception. It adds 500 to
        // whatever recCount holds at that point, including the 600 jump if it happened.
        recCount=recCount+500;
        spcl_tableCountDB.update_LocalCount("ActionBy",recCount);
    }

    public List<ActionByDetail> getAllActionBys() {
        List<ActionByDetail> actionBys = new ArrayList<ActionByDetail>();
        String selectQuery = "SELECT  * FROM ActionBy";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // Loop through all rows and add to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                ActionByDetail actionBy = new ActionByDetail();
                actionBy.setActionByID("" + Integer.parseInt(cursor.getString(0)));
                actionBy.setActionByName(cursor.getString(1));
                actionBys.add(actionBy);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return actionBys;
    }


    /**
     * This reads ActionByMemberList, not ActionBy, and finds columns by name. The "key" column
     * must hold integer text or parseInt throws.
     */
    public List<ActionByDetail> getAllActionBys(String value) {
        List<ActionByDetail> actionBys = new ArrayList<ActionByDetail>();
        String selectQuery = "SELECT  * FROM ActionByMemberList";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // Loop through all rows and add to list

        if (cursor != null && cursor.moveToFirst()) {
            do {
                ActionByDetail actionBy = new ActionByDetail();
                actionBy.setActionByID("" + Integer.parseInt(cursor.getString(cursor.getColumnIndex("key"))));
                actionBy.setActionByName(cursor.getString(cursor.getColumnIndex("actionBy_member_name")));
                actionBy.setCategory(cursor.getString(cursor.getColumnIndex("category")));
                actionBys.add(actionBy);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return actionBys;
    }

    //*********  Corrective Actions  ************//

    public void addCorrectiveActions(final List<CorrectiveActionDetail> correctiveActions) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        int recCount=0;
        try {
            // Create a new map of values, where column names are the keys
            ContentValues values = new ContentValues();
            for (CorrectiveActionDetail correctiveAction : correctiveActions) {
                recCount++;
                values.put("corrective_action_ID", correctiveAction.getCorrectiveActionID());
                values.put("corrective_action_name", correctiveAction.getCorrectiveActionName());
                values.put("corrective_action_department", correctiveAction.getDepartment());
                // This filter ID is the column that getQualityCorrectiveActions matches against.
                values.put("corrective_action_filter_id", correctiveAction.getFilterId());
                db.insert("CorrectiveActions", null, values);
                spcl_tableCountDB.update_LocalCount("CorrectiveActions",recCount);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close(); // Closing database connection
        }
    }

    /**
     * This filters on department. Compare getQualityCorrectiveActions, which filters the same
     * table on corrective_action_filter_id.
     */
    public List<CorrectiveActionDetail> getAllCorrectiveActions(String department) {
        List<CorrectiveActionDetail> correctiveActions = new ArrayList<CorrectiveActionDetail>();
        String selectQuery = "SELECT  * FROM CorrectiveActions WHERE corrective_action_department=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{department});
        // Loop through all rows and add to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                CorrectiveActionDetail correctiveAction = new CorrectiveActionDetail();
                correctiveAction.setCorrectiveActionID("" + Integer.parseInt(cursor.getString(0)));
                correctiveAction.setCorrectiveActionName(cursor.getString(1));
                correctiveActions.add(correctiveAction);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return correctiveActions;
    }

    /**
     * This matches corrective_action_filter_id exactly as text through the bound argument.
     */
    public List<CorrectiveActionDetail> getQualityCorrectiveActions(String filterId) {
        List<CorrectiveActionDetail> correctiveActions = new ArrayList<CorrectiveActionDetail>();
        String selectQuery = "SELECT  * FROM CorrectiveActions WHERE corrective_action_filter_id=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{filterId});
        // Loop through all rows and add to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                CorrectiveActionDetail correctiveAction = new CorrectiveActionDetail();
                correctiveAction.setCorrectiveActionID("" + Integer.parseInt(cursor.getString(0)));
                correctiveAction.setCorrectiveActionName(cursor.getString(1));
                correctiveActions.add(correctiveAction);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return correctiveActions;
    }

    /**
     * This returns every corrective action regardless of department or filter ID, copying only the
     * ID and name.
     */
    public List<CorrectiveActionDetail> getAllCorrectiveActions() {
        List<CorrectiveActionDetail> correctiveActions = new ArrayList<CorrectiveActionDetail>();
        String selectQuery = "SELECT  * FROM CorrectiveActions";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // Loop through all rows and add to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                CorrectiveActionDetail correctiveAction = new CorrectiveActionDetail();
                correctiveAction.setCorrectiveActionID("" + Integer.parseInt(cursor.getString(0)));
                correctiveAction.setCorrectiveActionName(cursor.getString(1));
                correctiveActions.add(correctiveAction);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return correctiveActions;
    }

    //*********   QD_CC_ConstructionActivity  ************//

    public void addConstructionActivity(final List<QD_CC_ConstructionActivityModel> constructionActivities) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        int recCount=0;
        try {
            ContentValues values = new ContentValues();
            for (QD_CC_ConstructionActivityModel constructionActivity : constructionActivities) {
                recCount++;
                values.put("construction_activity_ID", constructionActivity.getConstructionActivityID());
                values.put("construction_activity_name", constructionActivity.getConstructionActivityName());
                db.insert("ConstructionActivity", null, values);
                spcl_tableCountDB.update_LocalCount("ConstructionActivity",recCount);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close(); // Closing database connection
        }
    }

}
