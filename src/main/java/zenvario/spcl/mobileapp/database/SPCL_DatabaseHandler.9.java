package zenvario.spcl.mobileapp.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.SD_Checklist_Supplier_Model;
import zenvario.spcl.mobileapp.model.SD_LocationDetails;
import zenvario.spcl.mobileapp.model.SD_Work_Permit_RefNoDropDown_Model;
import zenvario.spcl.mobileapp.model.SD_Work_Permit_Type_Model;
import zenvario.spcl.mobileapp.model.Safety_Internal_Observation_StatusDetails;
import zenvario.spcl.mobileapp.model.quality.customer_complaint.CustomerComplaintStatus;
import zenvario.spcl.mobileapp.model.quality.customer_complaint.CustomerComplaintType;
import zenvario.spcl.mobileapp.model.quality.internal_observation.ObservationStatusModel;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Level_Details_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Status_Details_Model;
import zenvario.spcl.mobileapp.services.Fetch_Checklist_Details_Service;
import zenvario.spcl.mobileapp.util.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class SPCL_DatabaseHandler is used to handle local database.
 */
public class SPCL_DatabaseHandler extends SQLiteOpenHelper {

    /**
     * SPCL  Table Count Methods
     */
    SPCL_TableCountDB spcl_tableCountDB;

    // Get All Location List
    public List<SD_LocationDetails> getAllLocationDetails_projectIdWise(String[] projete_id_list) {
        List<SD_LocationDetails> locationlistip = new ArrayList<SD_LocationDetails>();

        SQLiteDatabase db = this.getReadableDatabase();
        for (int i = 0; i < projete_id_list.length; i++) {

            // One query runs per project id, and results are concatenated in array order. A
            // repeated id returns its locations twice. A null element is bound as the text "null".
            Cursor cursor = db.rawQuery("SELECT  * FROM Locations WHERE projectID= ?",
                    new String[]{String.valueOf(projete_id_list[i])});
            // looping through all rows and adding to list
            if (cursor != null && !cursor.isClosed()) {
                if (cursor.moveToFirst()) {
                    do {
                        SD_LocationDetails Forkliftmodel = new SD_LocationDetails();

                        // Integer.parseInt only accepts plain decimal text, and the round trip
                        // normalises it: "007" is stored as "7" and "+5" as "5". A null id, "7a"
                        // or anything above 2147483647 throws NumberFormatException, which is not
                        // caught here. The same rule applies to every id read this way in this
                        // class.
                        Forkliftmodel.setLocationID("" + Integer.parseInt(cursor.getString(0)));
                        Forkliftmodel.setLocationName(cursor.getString(1));
                        Forkliftmodel.setProjectID(cursor.getString(2));
                        locationlistip.add(Forkliftmodel);
                    } while (cursor.moveToNext());
                }
                // closing connection
                cursor.close();
            }
        }

        // The database is closed once, after all the per-id queries have finished.
        db.close();

        return locationlistip;
    }
    // Get All Region List

    /**
     * Gets the all region details.
     *
     * @return the all region details
     */
    public List<RegionDetail> getAllRegionDetails() {
        List<RegionDetail> regionlistip = new ArrayList<RegionDetail>();
        // Select All Query
        String selectQuery = "SELECT  * FROM Regions";

        SQLiteDatabase db = this.getReadableDatabase();


        // SELECT * is read by position. Column 0 must hold the numeric id and column 1 the name,
        // in the table's definition order. Reordering the table's columns changes what these
        // setters receive.
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
            do {
                RegionDetail rn = new RegionDetail();
                rn.setRegionID("" + Integer.parseInt(cursor.getString(0)));
                rn.setRegionName(cursor.getString(1));
                // Every region from this unfiltered read starts out selected.
                rn.setRegionSelected(true);
                // Adding to list
                regionlistip.add(rn);
            } while (cursor.moveToNext());
        }
        // closing connection
        cursor.close();
        db.close();
        // returning region list
        return regionlistip;
    }

    public List<RegionDetail> getAllRegionDetails(String vertical_id) {
        List<RegionDetail> regionlistip = new ArrayList<RegionDetail>();

        SQLiteDatabase db = this.getReadableDatabase();


        // A null vertical_id makes the argument binding throw IllegalArgumentException. The value
        // is matched against verticalID exactly as given.
        Cursor cursor = db.rawQuery("SELECT  * FROM Regions WHERE verticalID =?", new String[]{vertical_id});
        // looping through all rows and adding to list
        if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
            do {
                RegionDetail rn = new RegionDetail();
                rn.setRegionID("" + Integer.parseInt(cursor.getString(0)));
                rn.setRegionName(cursor.getString(1));
                rn.setRegionSelected(true);
                // Adding to list
                regionlistip.add(rn);
            } while (cursor.moveToNext());
        }
        // closing connection
        cursor.close();
        db.close();
        // returning region list
        return regionlistip;
    }

    public List<RegionDetail> getVerticalWise_RegionDetails(String[] vertical_id_list) {
        List<RegionDetail> regionlistip = new ArrayList<RegionDetail>();

        SQLiteDatabase db = this.getReadableDatabase();
        for (int i = 0; i < vertical_id_list.length; i++) {

            // One query runs per vertical id, and results are concatenated in array order. A
            // repeated id returns its regions twice. String.valueOf turns a null element into the
            // text "null", which is bound as is. An empty array returns an empty list.
            Cursor cursor = db.rawQuery("SELECT  * FROM Regions WHERE verticalID = ?",
                    new String[]{String.valueOf(vertical_id_list[i])});
            // looping through all rows and adding to list
            if (cursor != null && !cursor.isClosed()) {
                if (cursor.moveToFirst()) {
                    do {
                        RegionDetail rn = new RegionDetail();
                        rn.setRegionID("" + Integer.parseInt(cursor.getString(0)));
                        rn.setRegionName(cursor.getString(1));
                        rn.setRegionSelected(true);
                        // Adding to list
                        regionlistip.add(rn);
                    } while (cursor.moveToNext());
                }
                // closing connection
                cursor.close();
            }
        }

        db.close();
        // returning region list
        return regionlistip;
    }

    public List<ProjectDetail> getVerticalWise_RegionDetailsUpdated(String[] vertical_id_list) {
        List<ProjectDetail> regionlistip = new ArrayList<ProjectDetail>();

        SQLiteDatabase db = this.getReadableDatabase();
        for (int i = 0; i < vertical_id_list.length; i++) {

            Cursor cursor = db.rawQuery("SELECT  * FROM Regions WHERE verticalID = ?",
                    new String[]{String.valueOf(vertical_id_list[i])});
            // looping through all rows and adding to list
            if (cursor != null && !cursor.isClosed()) {
                if (cursor.moveToFirst()) {
                    do {
                        // Rows from Regions are reshaped into ProjectDetail. The region id and
                        // name fill projectID and projectName, and selection starts as false,
                        // unlike getVerticalWise_RegionDetails, which preselects every entry.
                        ProjectDetail pd = new ProjectDetail();
                        // Column 0 is parsed as an integer here too, so a non-numeric region id
                        // throws.
                        pd.setProjectID("" + Integer.parseInt(cursor.getString(0)));
                        pd.setProjectName(cursor.getString(1));
                        pd.setProjectSelected(false);
                        // Adding to list
                        regionlistip.add(pd);
                    } while (cursor.moveToNext());
                }
                // closing connection
                cursor.close();
            }
        }

        db.close();
        // returning Region list
        return regionlistip;
    }

    public List<RegionDetail> getAllRegion_Wise_Details() {
        List<RegionDetail> regionlistip = new ArrayList<RegionDetail>();
        // Select All Query
        String selectQuery = "SELECT  * FROM region_for_inspection";
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor != null && !cursor.isClosed()) {
            if (cursor.moveToFirst()) {
                do {
                    RegionDetail rn = new RegionDetail();
                    rn.setRegionID("" + Integer.parseInt(cursor.getString(0)));
                    rn.setRegionName(cursor.getString(1));
                    // Regions from region_for_inspection start out unselected, unlike the Regions
                    // readers above.
                    rn.setRegionSelected(false);
                    // Adding to list
                    regionlistip.add(rn);
                } while (cursor.moveToNext());
            }
            // closing connection
            cursor.close();
        }
        db.close();
        // returning region list
        return regionlistip;
    }


    public List<ProjectDetail> getProjectAsPerRegion(String[] selected_region) {

        SQLiteDatabase db = this.getReadableDatabase();
        List<ProjectDetail> project_as_per_region = new ArrayList<ProjectDetail>();
        Cursor cursor = null;
        try {

            // An empty array means no filter, and every row of project_for_inspection is returned.
            // A null array throws NullPointerException here, which the catch below turns into an
            // empty list.
            if (selected_region.length > 0) {
                for (int i = 0; i < selected_region.length; i++) {
                    String name = selected_region[i];
                    // Rows are appended in the order of selected_region. A region that appears
                    // twice in the array adds its projects twice.
                    cursor = db.rawQuery("SELECT  * FROM project_for_inspection WHERE project_filterID=?", new String[]{selected_region[i]});
                    // looping through all rows and adding to list

                    if (cursor != null && cursor.moveToFirst()) {
                        do {

                            ProjectDetail rn = new ProjectDetail();
                            // Columns are read by position, so column 2 of project_for_inspection
                            // must hold the region id.
                            rn.setProjectID("" + Integer.parseInt(cursor.getString(0)));
                            rn.setProjectName(cursor.getString(1));
                            rn.setRegionID(cursor.getString(2));

                            // Adding to list
                            project_as_per_region.add(rn);
                        } while (cursor.moveToNext());
                    }

                }
            } else {
                // Select All Query
                String selectQuery = "SELECT  * FROM project_for_inspection";
                cursor = db.rawQuery(selectQuery, null);
                if (cursor != null && cursor.moveToFirst()) {
                    do {

                        ProjectDetail rn = new ProjectDetail();
                        rn.setProjectID("" + Integer.parseInt(cursor.getString(0)));
                        rn.setProjectName(cursor.getString(1));
                        rn.setRegionID(cursor.getString(2));

                        // Adding to list
                        project_as_per_region.add(rn);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Throwable e) {
            // Any failure returns whatever rows were collected before it instead of throwing. The
            // cursor and database are closed only when a cursor was obtained.
            if (cursor != null) {
                cursor.close();
                db.close();
            }
            Log.d("msg==", "projectDetailArrayList_size==" + project_as_per_region.size());
            return project_as_per_region;
        }
        if (cursor != null) {
            cursor.close();
            db.close();

        }
        Log.d("msg==", "projectDetailArrayList_size==" + project_as_per_region.size());
        return project_as_per_region;
    }

    public void addBestPracticesLevel(List<SD_Best_Practices_Level_Details_Model> practicesLevelDetailsModelList) {
        SQLiteDatabase database = this.getWritableDatabase();
        // All inserts in this call become visible together, and only if setTransactionSuccessful
        // is reached before endTransaction. Any exception in the loop discards the whole batch.
        database.beginTransaction();
        try {
            ContentValues cvn = new ContentValues();
            int select_local_count = 0;
            for (SD_Best_Practices_Level_Details_Model model : practicesLevelDetailsModelList) {
                select_local_count++;
                cvn.put("best_practice_level_ID", model.getLevelID());
                cvn.put("best_practice_level_name", model.getLevelName());
                // The same ContentValues is reused on each pass. Both keys are overwritten every
                // time, so each insert carries only the current item. SQLiteDatabase.insert
                // returns -1 on a constraint failure instead of throwing, so a rejected row does
                // not roll back the batch and the running count still advances.
                database.insert("BestPracticeLevel", null, cvn);
                // The count passed is a running total, so a list of 3 items gives calls with 1, 2
                // and 3, and the last call records the list size. An empty list never calls it. If
                // it throws, the transaction is not marked successful and every row inserted by
                // this call is rolled back.
                spcl_tableCountDB.update_LocalCount("BestPracticeLevel", select_local_count);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // This runs in finally, so the database is closed whether the batch committed or
            // rolled back.
            database.close();
        }
    }


    public List<SD_Best_Practices_Level_Details_Model> getAllBestPracticesLevel() {

        List<SD_Best_Practices_Level_Details_Model> practicesLevelList = new ArrayList<SD_Best_Practices_Level_Details_Model>();
        // Select All Query
        String selectQuery = "SELECT  * FROM BestPracticeLevel";

        SQLiteDatabase db = this.getReadableDatabase();


        // Returns an empty list when the table has no rows. The database is left open here, while
        // the region and location readers close it.
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                SD_Best_Practices_Level_Details_Model rn = new SD_Best_Practices_Level_Details_Model();
                rn.setLevelID("" + Integer.parseInt(cursor.getString(0)));
                rn.setLevelName(cursor.getString(1));
                // Adding to list
                practicesLevelList.add(rn);
            } while (cursor.moveToNext());
        }
        // closing connection
        cursor.close();

        // returning  list
        return practicesLevelList;
    }

    public void addBestPracticesStatus(List<SD_Best_Practices_Status_Details_Model> practicesStatusDetailsModelList) {
        SQLiteDatabase database = this.getWritableDatabase();
        database.beginTransaction();
        try {
            ContentValues cvn = new ContentValues();
            int select_local_count = 0;
            for (SD_Best_Practices_Status_Details_Model model : practicesStatusDetailsModelList) {
                select_local_count++;
                cvn.put("best_practice_status_ID", model.getStatusID());
                cvn.put("best_practice_status_name", model.getStatusName());
                database.insert("BestPracticeStatus", null, cvn);
                spcl_tableCountDB.update_LocalCount("BestPracticeStatus", select_local_count);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            database.close();
        }
    }


    public List<SD_Best_Practices_Status_Details_Model> getAllBestPracticesStatus() {

        List<SD_Best_Practices_Status_Details_Model> practicesStatusList = new ArrayList<SD_Best_Practices_Status_Details_Model>();
        // Select All Query
        String selectQuery = "SELECT  * FROM BestPracticeStatus";

        SQLiteDatabase db = this.getReadableDatabase();


        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                SD_Best_Practices_Status_Details_Model rn = new SD_Best_Practices_Status_Details_Model();
                rn.setStatusID("" + Integer.parseInt(cursor.getString(0)));
                rn.setStatusName(cursor.getString(1));
                // Adding to list
                practicesStatusList.add(rn);
            } while (cursor.moveToNext());
        }
        // closing connection
        cursor.close();

        // returning  list
        return practicesStatusList;
    }

    public void addObservationStatus(List<Safety_Internal_Observation_StatusDetails> observationStatusModels) {
        SQLiteDatabase database = this.getWritableDatabase();
        database.beginTransaction();
        try {
            ContentValues cvn = new ContentValues();
            int select_local_count = 0;
            for (Safety_Internal_Observation_StatusDetails model : observationStatusModels) {
                select_local_count++;
                cvn.put("observation_status_ID", model.getStatusID());
                cvn.put("observation_status_name", model.getStatusName());
                database.insert("ObservationStatusModel", null, cvn);
                spcl_tableCountDB.update_LocalCount("ObservationStatusModel", select_local_count);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            database.close();
        }
    }


    public List<Safety_Internal_Observation_StatusDetails> getAllObservationStatus() {

        List<Safety_Internal_Observation_StatusDetails> observationStatusList = new ArrayList<Safety_Internal_Observation_StatusDetails>();
        // Select All Query
        String selectQuery = "SELECT  * FROM ObservationStatusModel";

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                Safety_Internal_Observation_StatusDetails rn = new Safety_Internal_Observation_StatusDetails();
                rn.setStatusID("" + Integer.parseInt(cursor.getString(0)));
                rn.setStatusName(cursor.getString(1));
                // Adding to list
                observationStatusList.add(rn);
            } while (cursor.moveToNext());
        }
        // closing connection
        cursor.close();

        // returning  list
        return observationStatusList;
    }

    public List<ObservationStatusModel> getObservationStatus() {
        List<ObservationStatusModel> observationStatusList = new ArrayList<ObservationStatusModel>();
        // Select All Query
        String selectQuery = "SELECT  * FROM ObservationStatusModel";

        SQLiteDatabase db = this.getReadableDatabase();

        // This reads the same ObservationStatusModel table as getAllObservationStatus but fills
        // ObservationStatusModel objects. Both depend on the column order written by
        // addObservationStatus.
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                ObservationStatusModel rn = new ObservationStatusModel();
                rn.setObservationStatusId("" + Integer.parseInt(cursor.getString(0)));
                rn.setObservationStatusName(cursor.getString(1));
                // Adding to list
                observationStatusList.add(rn);
            } while (cursor.moveToNext());
        }
        // closing connection
        cursor.close();

        // returning  list
        return observationStatusList;
    }

    public void addVendorList(List<SD_Checklist_Supplier_Model> sdChecklistSupplierModels) {
        SQLiteDatabase database = this.getWritableDatabase();
        database.beginTransaction();
        try {
            ContentValues cvn = new ContentValues();
            // Vendor rows are inserted without a spcl_tableCountDB.update_LocalCount call, unlike
            // the other add methods in this class.
            for (SD_Checklist_Supplier_Model model : sdChecklistSupplierModels) {
                cvn.put("vendor_ID", model.getSupplierID());
                cvn.put("vendor_name", model.getSupplierName());
                // A null supplier id or name is stored as SQL NULL, and a later getAllVendors then
                // fails when it parses that id.
                database.insert("Vendor", null, cvn);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            database.close();
        }
    }


    public List<SD_Checklist_Supplier_Model> getAllVendors() {

        List<SD_Checklist_Supplier_Model> vendorList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM Vendor";

        SQLiteDatabase db = this.getReadableDatabase();


        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                SD_Checklist_Supplier_Model model = new SD_Checklist_Supplier_Model();
                model.setSupplierID("" + Integer.parseInt(cursor.getString(0)));
                model.setSupplierName(cursor.getString(1));
                // Adding to list
                vendorList.add(model);
            } while (cursor.moveToNext());
        }
        // closing connection
        cursor.close();
        // returning  list
        return vendorList;
    }

    /**
     * Add checklist additionals.
     *
     * @param chekid   the chekid
     * @param details the details
     */
    // add details of checklist additional
    public void addChecklistAdditionals(String chekid, String details) {
        SQLiteDatabase database = this.getWritableDatabase();
        // If the database is not open, nothing is stored and no error reaches the caller.
        if (database != null && database.isOpen()) {
            database.beginTransaction();
            try {
                ContentValues cvn = new ContentValues();
                cvn.put("checklist_ID", chekid);
                cvn.put("checklist_details", details);
                cvn.put("Status", "DONE");
                // The stored Status is the same "DONE" that is passed to update below, so the two
                // stay in step.
                database.insert("AdditionalTab", null, cvn);
                Fetch_Checklist_Details_Service chkDetailsDownloader = new Fetch_Checklist_Details_Service();
                // This runs inside the same transaction and before setTransactionSuccessful. An
                // SQLiteException thrown in this block skips the commit, so the AdditionalTab row
                // is rolled back too. The exception is only printed and the caller is not told.
                this.update("DONE", chekid, Constants.getModulename());
                database.setTransactionSuccessful();
            } catch (SQLiteException e) {
                e.printStackTrace();
            } finally {
                database.endTransaction();
                database.close();
            }
        }
    }


    /**
     * Gets the specific checklist additionals.
     *
     * @param chkid the chkid
     * @return the specific checklist additionals
     */
    // get specific checklist additional
    public String getSpecificChecklistAdditionals(String chkid) {
        String additionaldata = "";
        SQLiteDatabase database = this.getReadableDatabase();
        // A null chkid makes the argument binding throw IllegalArgumentException.
        Cursor cursor = database.rawQuery("SELECT  * FROM AdditionalTab WHERE checklist_ID=?", new String[]{chkid});
        // looping through all rows, keeping the last one's details
        if (cursor != null && cursor.moveToFirst()) {
            // Returns "" when no row matches. When several rows share the checklist id, the last
            // one the cursor returns wins. There is no ORDER BY, so that is SQLite's scan order.
            do {
                additionaldata = cursor.getString(1);
            }
            while (cursor.moveToNext());
        }
        // closing connection
        cursor.close();
        // returning details
        return additionaldata;
    }


    /**
     * Add Customer Complaint Type
     * @param customerComplaintTypes the complaint types to store
     */

    public void addCustomerComplaintType(List<CustomerComplaintType> customerComplaintTypes) {
        SQLiteDatabase database = this.getWritableDatabase();
        database.beginTransaction();
        try {
            ContentValues cvn = new ContentValues();
            int select_local_count = 0;
            for (CustomerComplaintType model : customerComplaintTypes) {
                // Same running-total pattern: for 4 complaint types the last count recorded is 4.
                select_local_count++;
                cvn.put("complaintTypeId", model.getComplaintTypeId());
                cvn.put("complaintTypeName", model.getComplaintTypeName());
                database.insert("complaintType", null, cvn);
                spcl_tableCountDB.update_LocalCount("complaintType", select_local_count);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            database.close();
        }
    }

    /**
     * Get All Customer Complaint Type
     * @return the stored complaint types
     */

    public List<CustomerComplaintType> getAllCustomerComplaintType() {

        List<CustomerComplaintType> customerComplaintTypes = new ArrayList<CustomerComplaintType>();
        // Select All Query
        String selectQuery = "SELECT  * FROM complaintType";

        SQLiteDatabase db = this.getReadableDatabase();


        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                CustomerComplaintType rn = new CustomerComplaintType();
                rn.setComplaintTypeId("" + Integer.parseInt(cursor.getString(0)));
                rn.setComplaintTypeName(cursor.getString(1));
                // Adding to list
                customerComplaintTypes.add(rn);
            } while (cursor.moveToNext());
        }
        // closing connection
        cursor.close();

        // returning  list
        return customerComplaintTypes;
    }

    /**
     * Add Customer Complaint Status
     * @param customerComplaintStatuses the complaint statuses to store
     */

    public void addCustomerComplaintStatus(List<CustomerComplaintStatus> customerComplaintStatuses) {
        SQLiteDatabase database = this.getWritableDatabase();
        database.beginTransaction();
        try {
            ContentValues cvn = new ContentValues();
            int select_local_count = 0;
            for (CustomerComplaintStatus model : customerComplaintStatuses) {
                // For an empty list no row is inserted and no count is recorded, but the empty
                // transaction still commits.
                select_local_count++;
                cvn.put("complaintStatusId", model.getComplaintStatusId());
                cvn.put("complaintStatusName", model.getComplaintStatusName());
                database.insert("complaintStatus", null, cvn);
                spcl_tableCountDB.update_LocalCount("complaintStatus", select_local_count);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            database.close();
        }
    }

    /**
     * Get All Customer Complaint Status
     * @return the stored complaint statuses
     */
    public List<CustomerComplaintStatus> getAllCustomerComplaintStatus() {

        List<CustomerComplaintStatus> customerComplaintStatuses = new ArrayList<CustomerComplaintStatus>();
        // Select All Query
        String selectQuery = "SELECT  * FROM complaintStatus";

        SQLiteDatabase db = this.getReadableDatabase();


        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                CustomerComplaintStatus rn = new CustomerComplaintStatus();
                rn.setComplaintStatusId("" + Integer.parseInt(cursor.getString(0)));
                rn.setComplaintStatusName(cursor.getString(1));
                // Adding to list
                customerComplaintStatuses.add(rn);
            } while (cursor.moveToNext());
        }
        // closing connection
        cursor.close();

        // returning  list
        return customerComplaintStatuses;
    }


    // Work Permit
    public void addWorkPermitTypes(List<SD_Work_Permit_Type_Model> workPermitList) {
        SQLiteDatabase database = this.getWritableDatabase();
        database.beginTransaction();
        try {
            ContentValues cvn = new ContentValues();
            int select_local_count = 0;
            for (SD_Work_Permit_Type_Model model : workPermitList) {
                select_local_count++;
                cvn.put("work_permit_ID", model.getWorkPermitTypeID());
                cvn.put("work_permit_name", model.getWorkPermitTypeName());
                database.insert("WorkPermitTypes", null, cvn);
                spcl_tableCountDB.update_LocalCount("WorkPermitTypes", select_local_count);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            database.close();
        }
    }


    public List<SD_Work_Permit_Type_Model> getAllWorkPermitTypes() {

        List<SD_Work_Permit_Type_Model> workPermitList = new ArrayList<SD_Work_Permit_Type_Model>();
        // Select All Query
        String selectQuery = "SELECT  * FROM WorkPermitTypes";

        SQLiteDatabase db = this.getReadableDatabase();


        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                SD_Work_Permit_Type_Model rn = new SD_Work_Permit_Type_Model();
                rn.setWorkPermitTypeID("" + Integer.parseInt(cursor.getString(0)));
                rn.setWorkPermitTypeName(cursor.getString(1));
                // Adding to list
                workPermitList.add(rn);
            } while (cursor.moveToNext());
        }
        // closing connection
        cursor.close();

        // returning  List
        return workPermitList;
    }


    public void addWorkPermitRefNo(List<SD_Work_Permit_RefNoDropDown_Model> workPermitRefNoDropDownModels) {
        SQLiteDatabase database = this.getWritableDatabase();
        database.beginTransaction();
        try {
            ContentValues cvn = new ContentValues();
            int select_local_count = 0;
            for (SD_Work_Permit_RefNoDropDown_Model model : workPermitRefNoDropDownModels) {
                select_local_count++;
                // The key and value are stored as given. The ids are not parsed here, so no
                // numeric rule applies on insert.
                cvn.put("work_permit_refno_key", model.getRefNoKey());
                cvn.put("work_permit_refno_value", model.getRefNoValue());
                database.insert("AdditionalInfoRefNoList", null, cvn);
                spcl_tableCountDB.update_LocalCount("AdditionalInfoRefNoList", select_local_count);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            database.close();
        }
    }


}
