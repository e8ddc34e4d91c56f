package zenvario.spcl.mobileapp.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import zenvario.spcl.mobileapp.model.DraftWorkPermitRequestDetails;
import zenvario.spcl.mobileapp.model.GenericRequestModel;
import zenvario.spcl.mobileapp.model.SWNEnggSupervisorModel;
import zenvario.spcl.mobileapp.model.SWNProjectManagerModel;
import zenvario.spcl.mobileapp.model.WorkPermitDetail;
import zenvario.spcl.mobileapp.model.quality.checklist.QD_Material_Model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads, inserts and deletes rows for lookup tables, work permit drafts and queued offline file
 * requests. Reads that use SELECT * fetch columns by position, so they depend on each table's
 * column order.
 */
public class SPCL_DatabaseHandler extends SQLiteOpenHelper {

	// Getting All Materials
	public List<QD_Material_Model> getAllMaterials(){
		List<QD_Material_Model> data = new ArrayList<QD_Material_Model>();
		// Select All Query
	    String selectQuery = "SELECT  * FROM Material";
	 
	    // An empty table gives an empty list, never null.
	    SQLiteDatabase db = this.getReadableDatabase();
	    Cursor cursor = db.rawQuery(selectQuery, null);
	 
	    if (cursor != null && cursor.moveToFirst()) {
	        do {
	        	QD_Material_Model model = new QD_Material_Model();
	        	// The parse and re-concatenation keep only the numeric value, so "0012" becomes
	        	// "12". A null or non-numeric ID throws NumberFormatException.
	        	model.setMaterialID(Integer.parseInt(cursor.getString(0))+"");
	        	model.setMaterialName(cursor.getString(1));
	        	data.add(model);
	        } while (cursor.moveToNext());
	    }
		cursor.close();
		return data;
	}	
	
	
	// Adding SWNProjectManager
  	public void addSWNProjectManager(ArrayList<SWNProjectManagerModel> SWNProjectManagerDetailsMaster) {
  		SQLiteDatabase db = this.getWritableDatabase();
  		// All rows commit together at setTransactionSuccessful. An exception before that rolls
  		// back every insert of this call.
  		db.beginTransaction();
  		try {
  			ContentValues cValues = new ContentValues();
  			// One ContentValues is reused for every row. The same four keys are put on every pass,
  			// so each row fully replaces the previous values. A new column has to be put on every
  			// pass too.
  			for (SWNProjectManagerModel SWNProjectManagerDetails : SWNProjectManagerDetailsMaster) {
  				cValues.put("SWNProjectManager_ID",SWNProjectManagerDetails.getSwnProjectManagerID());
  				cValues.put("sWNProjectManager_project_ID",SWNProjectManagerDetails.getSwnProjectManagerProjectID());
  				cValues.put("sWNProjectManager_name",SWNProjectManagerDetails.getSwnProjectManagerName());
  				cValues.put("department", SWNProjectManagerDetails.getModuleName());
  				// insert reports a failed row by returning -1 instead of throwing. A rejected row
  				// does not stop the loop or roll back the rows already inserted.
  				db.insert("SWNProjectManager", null, cValues);
  			}
  			db.setTransactionSuccessful();
  		} finally {
  			db.endTransaction();
  			// This closes the helper's shared database. The next getReadableDatabase or
  			// getWritableDatabase call opens it again.
  			db.close();
  		}
  	}
  	
	// Getting All SWNProjectManagerDetails
	public List<SWNProjectManagerModel> getAllSWNProjectManagers(String projectID,String department){
		// projectID and department are bound as arguments, so a null in either array slot is not
		// allowed by rawQuery.
		List<SWNProjectManagerModel> data = new ArrayList<SWNProjectManagerModel>();
	    String selectQuery = "SELECT  * FROM SWNProjectManager WHERE sWNProjectManager_project_ID=? AND  department=?";
	 
	    SQLiteDatabase db = this.getReadableDatabase();
	    Cursor cursor = db.rawQuery(selectQuery,new String[]{projectID,department});
		// Looping through all rows and adding to list
	    if (cursor != null && cursor.moveToFirst()) {
	        do {
	        	SWNProjectManagerModel model = new SWNProjectManagerModel();
	        	// Same numeric normalisation as the material ID. Column 1, the project ID, is not
	        	// copied into the model.
	        	model.setSwnProjectManagerID(Integer.parseInt(cursor.getString(0))+"");
	        	model.setSwnProjectManagerName(cursor.getString(2));
	        	
	        	data.add(model);
	        } while (cursor.moveToNext());
	    }
		cursor.close();
		return data;
	}	
	
	
	
	// Adding SWNEnggSupervisor
	public void addSWNEnggSupervisor(ArrayList<SWNEnggSupervisorModel> SWNEnggSupervisorDetailsMaster) {
  		SQLiteDatabase db = this.getWritableDatabase();
  		// Same transaction, reuse and failure rules as addSWNProjectManager.
  		db.beginTransaction();
  		try {
  			ContentValues cValues = new ContentValues();
  			// The same four keys are put on every pass, so no value carries over from the previous
  			// row.
  			for (SWNEnggSupervisorModel SWNEnggSupervisorDetails : SWNEnggSupervisorDetailsMaster) {
  				cValues.put("sWNEnggSupervisor_ID",SWNEnggSupervisorDetails.getSwnEnggSupervisorID());
  				cValues.put("sWNEnggSupervisor_project_ID",SWNEnggSupervisorDetails.getSwnEnggSupervisorProjectID());
  				cValues.put("sWNEnggSupervisor_name",SWNEnggSupervisorDetails.getSwnEnggSupervisorName());
  				cValues.put("department", SWNEnggSupervisorDetails.getModuleName());
  				db.insert("SWNEnggSupervisor", null, cValues);
  			}
  			db.setTransactionSuccessful();
  		} finally {
  			db.endTransaction();
  			db.close();
  		}
  	}
  	
	// Getting All SWNEnggSupervisorDetails from the action-by member list, one per key
	public List<SWNEnggSupervisorModel> getAllSWNEnggSupervisors(String projectID,String department){
		List<SWNEnggSupervisorModel> data = new ArrayList<SWNEnggSupervisorModel>();
		// Select All Query
	    String selectQuery = "SELECT  * FROM ActionByMemberList";
	 
	    SQLiteDatabase db = this.getReadableDatabase();
	    Cursor cursor = db.rawQuery(selectQuery,null);
	    Map<Integer, SWNEnggSupervisorModel> map = new HashMap<Integer, SWNEnggSupervisorModel>(); 
		// Looping through all rows and adding to list
	    if (cursor != null && cursor.moveToFirst()) {
	        do {
	        	SWNEnggSupervisorModel model = new SWNEnggSupervisorModel();
	        	// A null or non-numeric "key" throws NumberFormatException and ends the read.
	        	model.setSwnEnggSupervisorID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("key")))+"");
	        	model.setSwnEnggSupervisorName(cursor.getString(cursor.getColumnIndex("actionBy_member_name")));	 
	        	// Rows are keyed by the integer value of "key", so a later row with the same key
	        	// replaces an earlier one, and keys such as "07" and "7" collapse into one entry.
	        	map.put( Integer.parseInt(cursor.getString(cursor.getColumnIndex("key"))), model);
	        } while (cursor.moveToNext());
	    }	
		cursor.close();
		// The list follows HashMap iteration order, not the row order of ActionByMemberList, and
		// holds at most one supervisor per key.
		data.addAll(map.values());
		return data;
	}	
	
	
	/*-------------------------------------------------------Work Permit Functions-----------------------------------------------------------*/
			
	
	public  void addDraftWorkPermit(DraftWorkPermitRequestDetails workPermitDetail) {
    	// A single insert in a transaction. The row is kept only if insert does not throw before
    	// setTransactionSuccessful.
    	SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {          
           ContentValues cValues = new ContentValues();
           cValues.put("workpermit_type_id", workPermitDetail.getWorkPermitTypeID());
           cValues.put("draft_workpermit_type_name", workPermitDetail.getWorkPermitTypeName());
           cValues.put("draft_region_name", workPermitDetail.getRegionName());
           cValues.put("draft_project_name", workPermitDetail.getProjectName());
           cValues.put("draft_location_name", workPermitDetail.getLocationName());
           cValues.put("draft_workpermit_request", workPermitDetail.getJsonRequest());
           // isDrafted goes into draft_workpermit_record. The readers below do not read it back
           // and mark every row as a draft.
           cValues.put("draft_workpermit_record", workPermitDetail.isDrafted());
           cValues.put("draft_workpermit_mapping_id", workPermitDetail.getMappingGUID());
           cValues.put("draft_workpermit_issue_date", workPermitDetail.getIssueDate());
           db.insert("DraftWorkPermit", null, cValues);

           db.setTransactionSuccessful();
        }
       finally {
            db.endTransaction();
            db.close();
        }
    }

    // Returns the JSON request of the last drafted work permit, or "" if there is none
    public String getAllDraftedWorkPermit(){
        // Select All Query
        String selectQuery = "SELECT  * FROM DraftWorkPermit";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows
        String data= "";
        if (cursor != null && cursor.moveToFirst()) {
            do {
                // Each pass overwrites data. Without ORDER BY, the last row is the last in
                // SQLite's return order, which is not necessarily the latest by issue date.
                data=cursor.getString(6);
            } while (cursor.moveToNext());

        }
        cursor.close();
        return data;
    }

    public   ArrayList<WorkPermitDetail> getCriteriaBasedDraftedWorkPermit(ArrayList<String> criteriaArray) {
        ArrayList<WorkPermitDetail> data = new ArrayList<WorkPermitDetail>();
        SQLiteDatabase db = this.getWritableDatabase();
        String extraCriteria = "";
        // The args array must match the placeholders one to one, so its length is the list size.
        String[] criteriaArgs = new String[criteriaArray.size()];
        for (int i = 0; i < criteriaArray.size(); i++) {
            // Each ID adds one "workpermit_type_id = ?" term, joined by " or ". For IDs {"3","5"}
            // the selection is "workpermit_type_id = ? or workpermit_type_id = ?;" with args
            // {"3","5"}, so values are bound and never spliced into the SQL.
            extraCriteria = extraCriteria + "workpermit_type_id = ?";
            criteriaArgs[i] = criteriaArray.get(i).toString();

            if (i != criteriaArray.size() - 1) {
                extraCriteria = extraCriteria + " or ";
            }
        }
        extraCriteria = extraCriteria + ";";

        // A null column list selects every column, so the indices below depend on the
        // DraftWorkPermit column order.
        Cursor cursor = db.query("DraftWorkPermit", null, extraCriteria, criteriaArgs, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                WorkPermitDetail model = new WorkPermitDetail();
                // These indices line up with the put order in addDraftWorkPermit only if column 0
                // is the key and the other columns follow that order. Column 1 and column 7 are
                // not read.
                model.setPrimaryKey(cursor.getInt(0));
                model.setWorkPermitNumber("");
                model.setType(cursor.getString(2));
                model.setRegionName(cursor.getString(3));
                model.setProjectName(cursor.getString(4));
                model.setLocation(cursor.getString(5));
                model.setJsonRequest(cursor.getString(6));
                // Every row is returned as a draft and offline record with status "Issued" and an
                // empty permit number, whatever was stored.
                model.setDraftRecord(true);
                model.setOfflineRecord(true);
                model.setStatus("Issued");
                model.setMappingGUID(cursor.getString(8));
                model.setDate(cursor.getString(9));

                data.add(model);

            } while (cursor.moveToNext());

        }
        cursor.close();

        return data;
    }
    /**
     * Same column mapping as getCriteriaBasedDraftedWorkPermit, but for every draft row.
     */
    public ArrayList<WorkPermitDetail> getDraftedWorkPermit() {
        // Select All Query
        ArrayList<WorkPermitDetail> data = new ArrayList<WorkPermitDetail>();
        String selectQuery = "SELECT  * FROM DraftWorkPermit";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                WorkPermitDetail model = new WorkPermitDetail();
                model.setPrimaryKey(cursor.getInt(0));
                model.setWorkPermitNumber("");
                model.setType(cursor.getString(2));
                model.setRegionName(cursor.getString(3));
                model.setProjectName(cursor.getString(4));
                model.setLocation(cursor.getString(5));
                model.setJsonRequest(cursor.getString(6));
                model.setDraftRecord(true);
                model.setOfflineRecord(true);
                model.setStatus("Issued");
                model.setMappingGUID(cursor.getString(8));
                model.setDate(cursor.getString(9));

                data.add(model);

            } while (cursor.moveToNext());

        }
        cursor.close();

        return data;
    }
    public void deleteWorkPermitDraftRecord(String recordMappingID) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT  * FROM DraftWorkPermit WHERE draft_workpermit_mapping_id=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(recordMappingID)});
        if (cursor != null) {
            // The delete runs only when the lookup finds at least one row. It then removes every
            // row with that mapping ID, not just the first.
            if (cursor.moveToFirst()) {
                db.delete("DraftWorkPermit", "draft_workpermit_mapping_id = ?",
                        new String[]{recordMappingID});
            }
        }
        else
        {
            Log.v("Cursor","is null for drafts");
        }
        cursor.close();
    }
    public void deleteWorkPermitDraftRecord(int recordPrimaryID) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT  * FROM DraftWorkPermit WHERE draft_workpermit_id=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(recordPrimaryID)});
        if (cursor != null) {
            // Every row whose draft_workpermit_id matches is removed, and only when the lookup
            // found one.
            if (cursor.moveToFirst()) {
                db.delete("DraftWorkPermit", "draft_workpermit_id = ?",
                        new String[]{String.valueOf(recordPrimaryID)});
            }
        }
        else
        {
            Log.v("Cursor","is null for drafts");
        }
        cursor.close();
    }

    public void deleteOfflineWorkPermitRecord(String recordMappingID) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT  * FROM offline WHERE mapping_id=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(recordMappingID)});
        if (cursor != null) {
            // Every offline row with this mapping_id is removed, and only when the lookup found
            // one.
            if (cursor.moveToFirst()) {
                db.delete("offline", "mapping_id = ?",
                        new String[]{String.valueOf(recordMappingID)});
            }
        }
        else
        {
            Log.v("Cursor","is null for drafts");
        }
        cursor.close();
    }


		
	//------------------------------------- Delete Records From All Tables---------------------------------------//
			public void deleteRecordsFromAllTables() {
				// The deletes run one by one without a transaction, so each commits on its own. If
				// one throws, the tables after it keep their rows. Foreign keys are on (see
				// onOpen), so if these tables reference one another, a referencing table has to be
				// emptied before the table it points to.
				SQLiteDatabase db = this.getWritableDatabase();				
					db.execSQL("delete from Regions");	
					db.execSQL("delete from Projects");	
					db.execSQL("delete from Locations");	
					db.execSQL("delete from ObservationTypes");	
					db.execSQL("delete from Category");	
					db.execSQL("delete from RootCause");
					db.execSQL("delete from CorrectiveActions");
					db.execSQL("delete from Impact");
					db.execSQL("delete from Likelihood");
					db.execSQL("delete from ActionBy");
					db.execSQL("delete from ConstructionActivity");						
		            db.execSQL("delete from InjuryCause");						
		            db.execSQL("delete from Department");						
		            db.execSQL("delete from IncidentType");						
		            db.execSQL("delete from ReportOf");						
		            db.execSQL("delete from Cadre");						
		            db.execSQL("delete from HandSkillTrainingType");
		            db.execSQL("delete from ChecklistType");
		            db.execSQL("delete from Checklist");
		            db.execSQL("delete from BestPracticeLevel");
		            db.execSQL("delete from BestPracticeStatus");
		            db.execSQL("delete from ObservationStatusModel");
		            db.execSQL("delete from Vendor");
		            db.execSQL("delete from AdditionalTab");
		            db.execSQL("delete from complaintType");
		            db.execSQL("delete from complaintStatus");
		            db.execSQL("delete from WorkPermitTypes");
		            db.execSQL("delete from InspectionsType");
		            db.execSQL("delete from WorkPermitTypesDetails");
		            db.execSQL("delete from WorkPermitStatus");


					/*-------------------------------------------------------Open Quality Data Deletion-----------------------------------------------------------*/
					db.execSQL("delete from Material");
					/*-------------------------------------------------------Proposed Change Data Deletion-----------------------------------------------------------*/
					db.execSQL("delete from SWNProjectManager");
					db.execSQL("delete from SWNEnggSupervisor");


					/*-------------------------------------------------------Incident Management Data Deletion-----------------------------------------------------------*/

					db.execSQL("delete from IncidentEmployee");
					db.execSQL("delete from ActionByMemberList");
					db.execSQL("delete from HST_ATTENDEE");
					db.execSQL("delete from ActionByMemberList");
					db.execSQL("delete from Functions");
					db.execSQL("delete from Levels");
					db.execSQL("delete from Verticals");
					db.execSQL("delete from VerticalBasedOnAssignment");
					db.execSQL("delete from IncidentNatureOfBusiness");
					db.execSQL("delete from IncidentStatusAfterFirstAid");
					db.execSQL("delete from IncidentInjuredPersonStatus");
					db.execSQL("delete from IncidentContractorList");
					db.execSQL("delete from Incident_Reporting");
					db.execSQL("delete from AddWitnessDetails");
					db.execSQL("delete from DangarousOccurance");
					db.execSQL("delete from OccupationalDiseases");
					db.execSQL("delete from IncidentCause");
					db.execSQL("delete from DetailedInvestigation");
					db.execSQL("delete from AttachmentDetails");

		            
		            
					System.out.println("============================================= All Data Deleted ==========================================="); 			
			} 
		
			// Foreign Key On
			@Override
		    public void onOpen(SQLiteDatabase db){
		        super.onOpen(db);
		        if (!db.isReadOnly()) {
		              // SQLite leaves foreign key enforcement off unless each connection turns it
		              // on, so this runs on every open. Read-only connections are skipped.
		              db.execSQL("PRAGMA foreign_keys=ON;");
        	        String query = "PRAGMA foreign_keys";
  	            	Cursor c = db.rawQuery(query, null);
  	            	if (c != null) {
  	                if (c.getCount() <= 0) {
  	                    if (c.moveToFirst()) {
  	                        c.getInt(0);
  	                    }
  	                }
  	            }
  	        // Making sure the cursor is closed
  	            if (!c.isClosed()) {
  	               c.close();
                }
		        }
		    }
			// Remove Common Search 
			public void delete_Table_Department_UserAssignment() {
				// Empties the whole common search table, not rows for one user.
				SQLiteDatabase db = this.getWritableDatabase();				
					db.execSQL("delete from Department_COMMON_SEARCH_UserAssignmentBase");	
										
				} 
			
		
			/*Delete Drafted data from Table*/
			public void deleteDraftTableRecords(){

                // Empties both draft tables. Each delete commits separately.
                SQLiteDatabase db = this.getWritableDatabase();
                db.execSQL("delete from DraftChecklist");

                db.execSQL("delete from DraftWorkPermit");
            }

		/*	Delete Inspection Work Permit Category Table   */

		public 	void clearWorkPermitTable(){
			SQLiteDatabase db = this.getWritableDatabase();
			// Empties WorkPermitTypesDetails only. The other work permit tables keep their rows.
			db.execSQL("delete from WorkPermitTypesDetails");

		}

		public 	void clearVendorTable(){
			SQLiteDatabase db = this.getWritableDatabase();
			db.execSQL("delete from Vendor");

		}

	public 	void clearMaterialTable(){
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("delete from Material");

	}
	public 	void clearHSTAttendeeTable(){
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("delete from HST_ATTENDEE");

	}
	public 	void clearIncidentEmployeeTable(){
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("delete from IncidentEmployee");

	}
	public 	void clearExistingWitnessTable(){
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("delete from AddWitnessDetails");

	}
	public 	void clearAddedAttachmentTable(){
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("delete from AttachmentDetails");

	}


		@Override	
		protected void finalize() throws Throwable {
				// Closes the helper when the object is finalized. The timing is up to the garbage
				// collector, so nothing should depend on it.
				close();
		        super.finalize();
		}
	

		/****************************
		*
		*
		*  Offline Files Records Functions
		*
		*
		*  *************************/

		public  void addOfflineFileRequest(String jsonRequest) {

			// Each offline file insert adds exactly one files_offline row in its own transaction.
			// Columns it does not put are left to the table default.
			SQLiteDatabase db = this.getWritableDatabase();
			db.beginTransaction();
			try {
				ContentValues cValues = new ContentValues();
				cValues.put("files_json_request", jsonRequest);
				db.insert("files_offline", null, cValues);
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
				db.close();
			}
		}

	/**
	 * Adds module_id, module_name and module_status to the request, the columns
	 * getInspectionAllAttchmentsRecords reads by name.
	 */
	public void addNewOfflineFileRequest(String jsonRequest, String module_id, String module_name, String module_status) {

		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		try {
			ContentValues cValues = new ContentValues();
			cValues.put("files_json_request", jsonRequest);
			cValues.put("module_id", module_id);
			cValues.put("module_name", module_name);
			cValues.put("module_status", module_status);
			db.insert("files_offline", null, cValues);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

 		/**
 		 * Stores files_guid, which getAllAttchmentsRecords and getWorkPermitAttachments filter on.
 		 */
 		public  void addOfflineFileRequest(String jsonRequest,String guid,String type) {

 			SQLiteDatabase db = this.getWritableDatabase();
 			db.beginTransaction();
 			try {
 				ContentValues cValues = new ContentValues();
 				cValues.put("files_json_request", jsonRequest);
 				cValues.put("files_guid", guid);
 				cValues.put("files_file_type", type);
 				db.insert("files_offline", null, cValues);
 				db.setTransactionSuccessful();
 			} finally {
 				db.endTransaction();
 				db.close();
 			}
 		}
	/**
	 * Also ties the file to an observation through observations_guid.
	 */
	public  void addOfflineFileRequest(String jsonRequest,String guid,String type,String observationGUID) {

		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		try {
			ContentValues cValues = new ContentValues();
			cValues.put("files_json_request", jsonRequest);
			cValues.put("files_guid", guid);
			cValues.put("files_file_type", type);
			cValues.put("observations_guid", observationGUID);
			db.insert("files_offline", null, cValues);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * Combines the guid and file type with the module columns.
	 */
	public  void addNewOfflineFileRequest(String jsonRequest,String guid,String type,String module_id, String module_name, String module_status) {

		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		try {
			ContentValues cValues = new ContentValues();
			cValues.put("files_json_request", jsonRequest);
			cValues.put("files_guid", guid);
			cValues.put("files_file_type", type);
			cValues.put("module_id", module_id);
			cValues.put("module_name", module_name);
			cValues.put("module_status", module_status);
			db.insert("files_offline", null, cValues);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * Fills every files_offline column that the other variants write separately.
	 */
	public  void addNewOfflineFileRequest(String jsonRequest,String guid,String type,String observation_guid, String module_id, String module_name, String module_status) {

		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		try {
			ContentValues cValues = new ContentValues();
			cValues.put("files_json_request", jsonRequest);
			cValues.put("files_guid", guid);
			cValues.put("files_file_type", type);
			cValues.put("observations_guid", observation_guid);
			cValues.put("module_id", module_id);
			cValues.put("module_name", module_name);
			cValues.put("module_status", module_status);
			db.insert("files_offline", null, cValues);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			db.close();
		}
	}
	/**
	 * Returns one model per stored file for this guid. No match gives an empty list.
	 */
	public ArrayList<GenericRequestModel> getAllAttchmentsRecords(String guid) {
		String selectQuery = "SELECT  * FROM files_offline WHERE files_guid=?";
		ArrayList<GenericRequestModel> data = new ArrayList<GenericRequestModel>();
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[]{guid});
		// looping through all rows and adding to list
		if (cursor != null && cursor.moveToFirst()) {
			do {
				GenericRequestModel model = new GenericRequestModel();
				model.setPrimaryKeyID(cursor.getInt(0));
				model.setJsonRequest(cursor.getString(1));
				// Column 3 is read by position, so its meaning follows the files_offline column
				// order.
				model.setImageFile(cursor.getString(3));
				data.add(model);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return data;
	}
	// Returns the stored requests that carry a "File"; the others are deleted
	public ArrayList<GenericRequestModel> getInspectionAllAttchmentsRecords() {
		// Select All Query
		String selectQuery = "SELECT  * FROM files_offline";
		ArrayList<GenericRequestModel> data = new ArrayList<GenericRequestModel>();
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list
		if (cursor != null && cursor.moveToFirst()) {
			do {
				GenericRequestModel model = new GenericRequestModel();
				// Columns are looked up by name here, so this part does not depend on the
				// files_offline column order. The JSON itself is still read from column 1.
				model.setPrimaryKeyID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("files_primaryID"))));
				model.setModuleID(cursor.getString(cursor.getColumnIndex("module_id")));
				model.setModuleName(cursor.getString(cursor.getColumnIndex("module_name")));
				model.setModuleStatus(cursor.getString(cursor.getColumnIndex("module_status")));
				try {
					// A stored request that is not valid JSON ends up in the catch. It is neither
					// returned nor deleted and stays in the table.
					JSONObject jsonObject = new JSONObject(cursor.getString(1));
					if (jsonObject.has("File")) {
						model.setJsonRequest(cursor.getString(1));
						data.add(model);
					} else {
						db.delete("files_offline", "files_primaryID = ?",
								new String[]{String.valueOf(Integer.parseInt(cursor.getString(cursor.getColumnIndex("files_primaryID"))))});
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} while (cursor.moveToNext());
		}
		cursor.close();
		return data;
	}

	/**
	 * Same guid filter as getAllAttchmentsRecords, but only the key and the JSON request are
	 * copied.
	 */
	public ArrayList<GenericRequestModel> getWorkPermitAttachments(String guid){
		String selectQuery = "SELECT  * FROM files_offline WHERE files_guid=?";
		ArrayList<GenericRequestModel> data = new ArrayList<GenericRequestModel>();
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[]{guid});
		// looping through all rows and adding to list
		if (cursor != null && cursor.moveToFirst()) {
			do {
				GenericRequestModel model = new GenericRequestModel();
				// files_primaryID is parsed from column 0. A null or non-numeric value throws
				// NumberFormatException.
				model.setPrimaryKeyID(Integer.parseInt(cursor.getString(0)));
				model.setJsonRequest(cursor.getString(1));
				data.add(model);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return data;

	}

	public  void deleteOfflineAttachmentRecord(int recordPrimaryID) {
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "SELECT  * FROM files_offline WHERE files_primaryID=?";
		Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(recordPrimaryID)});
		Log.v("Count"," : "+cursor.getCount());
		if (cursor != null) {
			// The delete runs only when a row with this files_primaryID exists.
			if (cursor.moveToFirst()) {
				db.delete("files_offline", "files_primaryID = ?",
						new String[]{String.valueOf(recordPrimaryID)});
			}
		}
		cursor.close();
	}
}
