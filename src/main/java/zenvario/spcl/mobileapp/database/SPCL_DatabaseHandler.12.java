package zenvario.spcl.mobileapp.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.ActionUserGroup;
import zenvario.spcl.mobileapp.model.SWNProjectManagerModel;
import zenvario.spcl.mobileapp.util.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SPCL_DatabaseHandler extends SQLiteOpenHelper {
	private Context context;

	/**
	 * Counts the attachments stored for one module. Both the id and the name must match, and the
	 * result is 0 when nothing does.
	 */
	public int getSpecificModuleAttachemntCount(String module_ID, String module_Name)
	{
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "SELECT  * FROM files_offline WHERE module_id=? AND module_name=?";

		Cursor cursor = db.rawQuery(selectQuery, new String[]{module_ID,module_Name});



		System.out.println("Specific Module Attachment Count :- "+cursor.getCount());
		int count=cursor.getCount();
		cursor.close();
		db.close();

		return count;
	}


	public void updateSameGUIDRecords(String guid_No,String key)
	{
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "SELECT  * FROM files_offline WHERE files_guid=?";
		Cursor cursor = db.rawQuery(selectQuery, new String[]{guid_No});


		// rebuild each stored file request of this GUID with the new process id
		if (cursor != null&&cursor.moveToFirst()){
			do {
				try
				{

					// Column 1 holds the stored request JSON and column 0 the primary id. A fresh
					// object is built, so only the keys copied below survive; any other key in the
					// stored request is dropped. A missing required key makes getString throw, and
					// that row is skipped unchanged while the loop goes on.
					JSONObject  jsonObject = new JSONObject(cursor.getString(1));
					JSONObject param = new JSONObject();
					param.put("FileName", jsonObject.getString("FileName"));
					param.put("ProjectId",jsonObject.getString("ProjectId"));
					param.put("ProcessId", key);
					param.put("ProcessName", jsonObject.getString("ProcessName"));
					param.put("UserId", jsonObject.getString("UserId"));
					param.put("AttachmentDescription", jsonObject.getString("AttachmentDescription"));
					param.put("DepartmentName", jsonObject.getString("DepartmentName"));
					// Section is copied only when it is present and non-null. Requests without it
					// stay without it, and a JSON null is dropped rather than written as the text
					// "null".
					if(jsonObject.has("Section")&& !jsonObject.isNull("Section"))
						param.put("Section", jsonObject.getString("Section"));
					param.put("File", jsonObject.getString("File"));

					ContentValues values = new ContentValues();
					values.put("files_json_request", param.toString());


					// Matching on both the primary id and the guid limits each update to the row
					// the cursor is on. Only files_json_request changes, so the rows still match
					// the guid afterwards.
					db.update("files_offline", values, "files_primaryID = ? AND files_guid = ?",
							new String[] { String.valueOf(cursor.getInt(0)), guid_No });
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}

			} while (cursor.moveToNext());
		}

		cursor.close();
	}


	public void updateSameGUIDRecords(String guid_No, String key, String CheckListId, int i)
	{
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "SELECT  * FROM files_offline WHERE files_guid=?";
		Cursor cursor = db.rawQuery(selectQuery, new String[]{guid_No});


		if (cursor != null&&cursor.moveToFirst()){
			do {
				try
				{

					JSONObject  jsonObject = new JSONObject(cursor.getString(1));
					JSONObject param = new JSONObject();
					param.put("FileName", jsonObject.getString("FileName"));
					param.put("ProjectId",jsonObject.getString("ProjectId"));
					param.put("ProcessId", key);
					param.put("ProcessName", jsonObject.getString("ProcessName"));
					param.put("UserId", jsonObject.getString("UserId"));
					param.put("AttachmentDescription", jsonObject.getString("AttachmentDescription"));
					param.put("DepartmentName", jsonObject.getString("DepartmentName"));
					if(jsonObject.has("Section")&& !jsonObject.isNull("Section"))
						param.put("Section", jsonObject.getString("Section"));

					// only replace the checklist id where the request already carries one
					if(jsonObject.has("CheckListId")&& !jsonObject.isNull("CheckListId"))
						param.put("CheckListId", CheckListId);

					// File is written last, after the optional keys. Its value is copied unchanged
					// from the stored request.
					param.put("File", jsonObject.getString("File"));

					ContentValues values = new ContentValues();
					values.put("files_json_request", param.toString());


					db.update("files_offline", values, "files_primaryID = ? AND files_guid = ?",
							new String[] { String.valueOf(cursor.getInt(0)), guid_No });
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}

			} while (cursor.moveToNext());
		}

		cursor.close();
	}


	public void updateSameGUIDRecords_Incident(String guid_No, String InvestigatedId) {
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "SELECT  * FROM files_offline WHERE files_guid=?";
		Cursor cursor = db.rawQuery(selectQuery, new String[]{guid_No});

		if (cursor != null && cursor.moveToFirst()) {
			do {
				try {

					JSONObject jsonObject = new JSONObject(cursor.getString(1));

					JSONObject param = new JSONObject();
					param.put("FileName", jsonObject.getString("FileName"));
					param.put("ProjectId", jsonObject.getString("ProjectId"));
					// The incident id takes the place of ProcessId in each rebuilt request.
					param.put("ProcessId", InvestigatedId);
					param.put("ProcessName", jsonObject.getString("ProcessName"));
					param.put("UserId", jsonObject.getString("UserId"));
					// The action point list is always reset to an empty array, whatever the stored
					// request held.
					param.put("ActionPointLIst", new JSONArray());
					// Here CheckListId is required. A request without it throws, and that row
					// keeps its old JSON.
					param.put("CheckListId", jsonObject.getString("CheckListId"));
					param.put("AttachmentDescription", jsonObject.getString("AttachmentDescription"));
					param.put("DepartmentName", jsonObject.getString("DepartmentName"));
					if (jsonObject.has("Section") && !jsonObject.isNull("Section"))
						param.put("Section", jsonObject.getString("Section"));
					param.put("File", jsonObject.getString("File"));

					ContentValues values = new ContentValues();
					values.put("files_json_request", param.toString());

					// The where clause again pins the update to the current primary id and guid.
					db.update("files_offline", values, "files_primaryID = ? AND files_guid = ?",
							new String[]{String.valueOf(cursor.getInt(0)), guid_No});
				} catch (JSONException e) {
					e.printStackTrace();
				}

			} while (cursor.moveToNext());
		}
		cursor.close();
		// This overload closes the database once the loop has finished.
		db.close();
	}



	public synchronized void updateSameGUIDRecords(String KEY_MODULE_NAME, String guid_No,String key)
	{
		SQLiteDatabase db = this.getReadableDatabase();
		// This overload matches on observations_guid, not files_guid, so it reaches a different
		// set of rows from the two-argument version.
		String selectQuery = "SELECT  * FROM files_offline WHERE observations_guid=?";
		Cursor cursor = db.rawQuery(selectQuery, new String[]{guid_No});

		if (cursor != null&&cursor.moveToFirst()){
			do {
				try
				{

					JSONObject  jsonObject = new JSONObject(cursor.getString(1));
					JSONObject param = new JSONObject();
					param.put("FileName", jsonObject.getString("FileName"));
					param.put("ProjectId",jsonObject.getString("ProjectId"));
					param.put("ProcessId", key);
					param.put("ProcessName", jsonObject.getString("ProcessName"));
					param.put("UserId", jsonObject.getString("UserId"));
					param.put("AttachmentDescription", jsonObject.getString("AttachmentDescription"));
					param.put("DepartmentName", jsonObject.getString("DepartmentName"));
					if(jsonObject.has("Section")&& !jsonObject.isNull("Section"))
						param.put("Section", jsonObject.getString("Section"));
					param.put("File", jsonObject.getString("File"));

					ContentValues values = new ContentValues();
					values.put("files_json_request", param.toString());

					// The argument order follows the placeholders: guid first, then the primary id
					// of the current row.
					db.update("files_offline", values, "observations_guid = ? AND files_primaryID = ?",
							new String[] {guid_No,  String.valueOf(cursor.getInt(0))});
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}

			} while (cursor.moveToNext());
		}

		cursor.close();
	}
	public synchronized void updateModuleID_ModuleStatusRecords(String KEY_MODULE_NAME, String guid_No,String module_id,String module_status)
	{
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "SELECT  * FROM files_offline WHERE observations_guid=?";
		Cursor cursor = db.rawQuery(selectQuery, new String[]{guid_No});

		if (cursor != null&&cursor.moveToFirst()){
			do {
                // Every row with this observations guid gets the same module id and status.
                ContentValues values = new ContentValues();
				values.put("module_id", module_id);
				values.put("module_status", module_status);


					db.update("files_offline", values, "observations_guid = ? AND files_primaryID = ?",
							new String[] {guid_No,  String.valueOf(cursor.getInt(0))});

			} while (cursor.moveToNext());
		}

		cursor.close();
	}
	/**
	 * Returns the primary keys (column 0) of every offline row with this guid, in query order. The
	 * list is empty when none match.
	 */
	public ArrayList<Integer> fetchAllDupliacteRecords(String guidOrRealKey) {
		SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();

		ArrayList<Integer> recordIDList=new ArrayList<>();
		String selectQuery = "SELECT  * FROM offline WHERE guid=?" ;

		Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{guidOrRealKey});
		Log.v("Count"," : "+cursor.getCount());
		if (cursor != null&&cursor.moveToFirst()){

			do{


				int primary=cursor.getInt(0);
				recordIDList.add(primary);

			}while(cursor.moveToNext());

		}
		cursor.close();
		return recordIDList;
	}

	/**
	 * Returns one guid per draft row, with duplicates kept. The list is empty when the table has
	 * no rows.
	 */
	public ArrayList<String> getAllDraftedWorkPermits() {

		ArrayList<String> workPermitGuid = new ArrayList<String>();

		SQLiteDatabase db = this.getReadableDatabase();

		String selectQuery = "SELECT  * FROM DraftWorkPermit";

		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor != null&&cursor.moveToFirst()){

			do{
				//obtain Guid data
				String guid=cursor.getString(8);
				workPermitGuid.add(guid);
			}
			while(cursor.moveToNext());

		}
		cursor.close();
		return workPermitGuid;
	}


	/**
	 * Same as above, for draft checklists.
	 */
	public ArrayList<String> getAllDraftedChecklists() {

		ArrayList<String> checklistGuid = new ArrayList<String>();

		SQLiteDatabase db = this.getReadableDatabase();

		String selectQuery = "SELECT  * FROM DraftChecklist";

		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor != null&&cursor.moveToFirst()){

			do{
				//obtain Guid data
				String guid=cursor.getString(8);
				checklistGuid.add(guid);
			}
			while(cursor.moveToNext());

		}
		cursor.close();
		return checklistGuid;
	}


	public void deleteDraftedLinkedOfflineRecord(String realKey) {

		SQLiteDatabase db = this.getReadableDatabase();

		String selectQuery = "SELECT  * FROM offline WHERE guid=?";

		Cursor cursor = db.rawQuery(selectQuery, new String[]{realKey});
		Log.v("Count"," : "+cursor.getCount());

		if (cursor != null&&cursor.moveToFirst()){

			// The select only checks that a matching row exists. The delete then removes every
			// offline row with this guid, not just the first.
			db.delete("offline", "guid = ?",
					new String[]{realKey});
		}

		cursor.close();
	}


	public void addActionByMemberlist(List<ActionByDetail> memberList) {

		Log.e("TAG", "addActionByMemberlist: "+ Constants.REPORT_URL);

		SPCL_TableCountDB db1=new SPCL_TableCountDB(context);
		System.out.println("addActionByMemberlist");

		SQLiteDatabase db = this.getWritableDatabase();
		// All inserts commit together. An exception thrown inside the loop rolls back every row,
		// and the finally block still closes the database.
		db.beginTransaction();
		try {
			// One ContentValues is reused across rows. This is only correct because every key is
			// set again on each pass, so a key added for one row only would leak into the next.
			ContentValues values = new ContentValues();

			for (ActionByDetail temp : memberList) {
				values.put("actionBy_member_ID", temp.getActionByID());
				values.put("actionBy_member_name", temp.getActionByName());
				values.put("module_name", temp.getModuleName());
				values.put("projectId", temp.getProjectID());
				values.put("project_name", temp.getProject_name());

				values.put("cadre", temp.getCadre());
				values.put("emp_age", temp.getAge());
				values.put("designation", temp.getDesignation());
				values.put("mobile_no", temp.getMobileNo());
				values.put("email", temp.getEmail());
				values.put("key", temp.getKey());
				values.put("dept_id", temp.getDept_id());
				values.put("category", temp.getCategory());
				values.put("sequance_ID", temp.getSequance_ID());
				values.put("status", temp.getStatus());
				values.put("department", temp.getModuleName());

				db.insert("ActionByMemberList", null, values);
			}

			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			db.close();
		}
		// The count is updated only after the transaction closes. If the insert loop throws, this
		// line is never reached.
		db1.update_LocalCount("ActionByMemberList",150+memberList.size());
	}


	// Adding Admin data
	public void addAdminMemberList(List<ActionByDetail> data) {

		Log.e("TAG", "addActionByMemberlist: "+Constants.REPORT_URL);
		SPCL_TableCountDB db1=new SPCL_TableCountDB(context);
		System.out.println("addActionByMemberlist");

		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		try {
			ContentValues values = new ContentValues();
			// The same reuse rule applies here: each pass overwrites every key it set on the pass
			// before.
			for (ActionByDetail temp : data) {

				values.put("dept_id", temp.getAdminDepartmentId());
				values.put("Designation", temp.getAdminDesignation());
				values.put("cadre", temp.getAdminCadre());
				values.put("emp_age", temp.getAdminAge());
				values.put("ProjectName", temp.getAdminProjectName());
				values.put("Department", temp.getAdminDepartment());
				values.put("Email", temp.getAdminEmail());
				values.put("MobileNo", temp.getAdminMobileNo());
				values.put("Status", temp.getAdminStatus());
				values.put("SortSequence", temp.getAdminsortSequence());
				values.put("SortOrderByFirstName", temp.getAdminSortOrderByfirstName());

				System.out.println("#@ Category admin"+temp.getAdminStatus()+","+
						temp.getAdminsortSequence());
				System.out.println("#@ Category1 admin"+temp.getAdminDesignation()+","+
						temp.getAdminDepartment());


				db.insert("ActionByMemberList", null, values);
			}

			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			db.close();
		}
		// The admin insert records exactly the number of entries passed in.
		db1.update_LocalCount("ActionByMemberList",data.size());
	}


	// Get ActionBy Member for Admin
	public List<ActionByDetail> getAllAdminActionByMembersAllData() {
		List<ActionByDetail> memberList = new ArrayList<ActionByDetail>();// Select All Query
		String selectQuery = "SELECT * FROM ActionByMemberList";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list
		if (cursor != null && cursor.moveToFirst()) {
			do {
				ActionByDetail data = new ActionByDetail();
				// getColumnIndex returns -1 for a column the table lacks, and getString(-1) then
				// throws.
				data.setActionByName(cursor.getString(cursor.getColumnIndex("Designation")));
				data.setEmail(cursor.getString(cursor.getColumnIndex("Cadre")));
				data.setProject_name(cursor.getString(cursor.getColumnIndex("ProjectName")));
				data.setProjectID(cursor.getString(cursor.getColumnIndex("Department")));
				data.setDept_id(cursor.getString(cursor.getColumnIndex("Email")));
				data.setModuleName(cursor.getString(cursor.getColumnIndex("MobileNo")));
				data.setCategory(cursor.getString(cursor.getColumnIndex("Status")));
				data.setCategory(cursor.getString(cursor.getColumnIndex("SortSequence")));
				data.setCategory(cursor.getString(cursor.getColumnIndex("SortOrderByFirstName")));
				// Whether duplicates are dropped depends on how ActionByDetail defines equals. The
				// check is also linear, so building the list is quadratic in the number of rows.
				if(!memberList.contains(data))
					memberList.add(data);

			} while (cursor.moveToNext());
		}
		cursor.close();

		return memberList;
	}

	public List<ActionByDetail> getAllActionByMembers(String key, String projectID) {

		List<ActionByDetail> memberList = new ArrayList<ActionByDetail>();

		// Select All Query
		String selectQuery = "SELECT  * FROM ActionByMemberList";

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor != null&&cursor.moveToFirst()) {
			do {

				ActionByDetail data = new ActionByDetail();
				data.setActionByID(cursor.getString(0));
				data.setActionByName(cursor.getString(1));

				memberList.add(data);
			} while (cursor.moveToNext());
		}

		cursor.close();

		return memberList;
	}

	public List<ActionByDetail> getDepartmentActionByMember(String department)
	{

		List<ActionByDetail> memberList = new ArrayList<ActionByDetail>();// Select All Query
		String selectQuery = "SELECT * FROM ActionByMemberList";

		SQLiteDatabase db = this.getReadableDatabase();
		Map<String,String> map = new HashMap<>();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor != null&&cursor.moveToFirst()) {
			do {

				ActionByDetail data = new ActionByDetail();
				data.setActionByID(cursor.getString(cursor.getColumnIndex("key")));
				data.setActionByName(cursor.getString(cursor.getColumnIndex("actionBy_member_name")));
				data.setCategory(cursor.getString(cursor.getColumnIndex("category")));
				data.setSequance_ID(cursor.getInt(cursor.getColumnIndex("sequance_ID")));
				data.setStatus(cursor.getString(cursor.getColumnIndex("status")));
				memberList.add(data);
			} while (cursor.moveToNext());
		}

		cursor.close();

		return memberList;
	}

	/**
	 * Returns every member row. It parses the key, so one bad key fails the whole list.
	 */
	public List<ActionByDetail> getAllActionByMembers() {
		List<ActionByDetail> memberList = new ArrayList<ActionByDetail>();// Select All Query
			String selectQuery = "SELECT * FROM ActionByMemberList";

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list
		if (cursor != null && cursor.moveToFirst()) {
			do {
				ActionByDetail data = new ActionByDetail();
				// The key is parsed and printed back, so "007" becomes "7". A NULL or non-numeric
				// key throws NumberFormatException and aborts the whole read.
				data.setActionByID("" + Integer.parseInt(cursor.getString(cursor.getColumnIndex("key"))));
				data.setActionByName(cursor.getString(cursor.getColumnIndex("actionBy_member_name")));
				data.setCategory(cursor.getString(cursor.getColumnIndex("category")));
				data.setSequance_ID(cursor.getInt(cursor.getColumnIndex("sequance_ID")));
				data.setStatus(cursor.getString(cursor.getColumnIndex("status")));

				data.setEmail(cursor.getString(cursor.getColumnIndex("email")));
				data.setProjectID(cursor.getString(cursor.getColumnIndex("projectId")));
				data.setModuleName(cursor.getString(cursor.getColumnIndex("module_name")));
				data.setKey(cursor.getString(cursor.getColumnIndex("key")));
				data.setAge(cursor.getString(cursor.getColumnIndex("emp_age")));
				data.setCadre(cursor.getString(cursor.getColumnIndex("cadre")));
				data.setDept_id(cursor.getString(cursor.getColumnIndex("dept_id")));
				data.setAge(cursor.getString(cursor.getColumnIndex("emp_age")));
				data.setCadre(cursor.getString(cursor.getColumnIndex("cadre")));
				data.setDept_id(cursor.getString(cursor.getColumnIndex("dept_id")));
				if(!memberList.contains(data))
					memberList.add(data);

			} while (cursor.moveToNext());
		}

		cursor.close();
		return memberList;
	}

	// Selecting ALL ActionByData
	public List<ActionByDetail> getAllActionByMembersAllData() {
		List<ActionByDetail> memberList = new ArrayList<ActionByDetail>();// Select All Query
		String selectQuery = "SELECT * FROM ActionByMemberList";

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list
		if (cursor != null && cursor.moveToFirst()) {
			do {
				ActionByDetail data = new ActionByDetail();
				data.setActionByID("" + Integer.parseInt(cursor.getString(cursor.getColumnIndex("key"))));
				data.setActionByName(cursor.getString(cursor.getColumnIndex("actionBy_member_name")));
				data.setEmail(cursor.getString(cursor.getColumnIndex("email")));
				data.setProject_name(cursor.getString(cursor.getColumnIndex("project_name")));
				data.setProjectID(cursor.getString(cursor.getColumnIndex("projectId")));
				data.setDept_id(cursor.getString(cursor.getColumnIndex("dept_id")));
				data.setModuleName(cursor.getString(cursor.getColumnIndex("module_name")));
				data.setCategory(cursor.getString(cursor.getColumnIndex("category")));

				if(!memberList.contains(data))
					memberList.add(data);

			} while (cursor.moveToNext());
		}

		cursor.close();
		return memberList;
	}
	// Check if database exist and OPEN it

	public boolean checkDataBase(Context context) {

		SQLiteDatabase checkDB = null;


		try {
			// The path is resolved for the database named "spclManager".
			String myPath = context.getDatabasePath("spclManager").getPath();
			System.out.println("Database Path :- "+myPath);
			// Opening read-only avoids creating the file. A missing or unreadable database raises
			// SQLiteException, which leaves checkDB null and the method returns false.
			checkDB = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.OPEN_READONLY);



		} catch (SQLiteException e) {

			// database doesn't exist yet.

		}
		if (checkDB == null) {
			return false;
		} else
			return true;
	}

	public int GetCountFromQueryTable(String query) {
		SQLiteDatabase db = this.getReadableDatabase();
		// The caller's query must be a complete SELECT with no LIMIT of its own, because " limit
		// 10 " is appended. The count is therefore capped: 25 matching rows still return 10.
		String selectQuery = query + " limit 10 ";

		int count = 0;

		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor != null) {
			count = cursor.getCount();
		}

		return count;
	}


	public List<SWNProjectManagerModel> getFirstSWNProjectManagers(String query) {
		List<SWNProjectManagerModel> swnProjectManagerList = new ArrayList<SWNProjectManagerModel>();

		// Because " limit 1 " is appended, the list holds at most one manager and is empty when
		// nothing matches. The same rule applies: the query must not end in its own LIMIT.
		String selectQuery = query + " limit 1 ";

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor != null&&cursor.moveToFirst()) {
			do {

				SWNProjectManagerModel employee = new SWNProjectManagerModel();
				// Column 0 must be integer text, or parseInt throws. Parsing also drops leading
				// zeros, so "012" is stored as "12".
				employee.setSwnProjectManagerID(""
						+ Integer.parseInt(cursor.getString(0)));
				employee.setSwnProjectManagerName(cursor.getString(2));

				swnProjectManagerList.add(employee);
			} while (cursor.moveToNext());
		}

		cursor.close();

		return swnProjectManagerList;
	}

	public void Insert_UserGroup(ArrayList<ActionUserGroup> arractionusergroup) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		try {

			ContentValues values = new ContentValues();
			for (int i = 0; i < arractionusergroup.size(); i++) {
				values.put("Id", arractionusergroup.get(i).getId());
				values.put("name", arractionusergroup.get(i).getName());
				// The column is spelled "fiter_Id". getList_UserGroup reads it under the same
				// spelling, so both must change together.
				values.put("fiter_Id", arractionusergroup.get(i).getFilter_Id());
				values.put("con_name", arractionusergroup.get(i).getConst_Name());
				db.insert("User_Group", null, values);
			}
			db.setTransactionSuccessful();
			db.endTransaction();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public ArrayList<ActionUserGroup> getList_UserGroup() {
		ArrayList<ActionUserGroup> usergroup = new ArrayList<>();

		String selectQuery = "SELECT * FROM User_Group";

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor != null && cursor.moveToFirst()) {
			do {
				ActionUserGroup temUserGroup = new ActionUserGroup();
				// Columns are read by name, matching the keys written in Insert_UserGroup.
				temUserGroup.setId(cursor.getString(cursor.getColumnIndex("Id")));
				temUserGroup.setName(cursor.getString(cursor.getColumnIndex("name")));
				temUserGroup.setFilter_Id(cursor.getString(cursor.getColumnIndex("fiter_Id")));
				temUserGroup.setConst_Name(cursor.getString(cursor.getColumnIndex("con_name")));
				usergroup.add(temUserGroup);
			} while (cursor.moveToNext());
		}
		cursor.close();

		return usergroup;
	}

	
}
