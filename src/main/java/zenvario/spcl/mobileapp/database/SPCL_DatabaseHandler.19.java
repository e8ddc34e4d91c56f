package zenvario.spcl.mobileapp.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.RootCauseDetails;
import zenvario.spcl.mobileapp.model.SD_LocationDetails;
import zenvario.spcl.mobileapp.model.action_meeting.UserGroups;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Local SQLite store for lookup lists. Each add method writes one list in a single transaction,
 * and each get method reads a table back into model objects.
 */
public class SPCL_DatabaseHandler extends SQLiteOpenHelper{

	/**
	 * Must be assigned before any add method runs, because every insert loop calls into it.
	 */
	SPCL_TableCountDB spcl_tableCountDB;

	/**
	 * Inserts all meeting roles in one transaction. The same pattern is repeated for the
	 * observation type, meeting status, point status and priority lists.
	 */
	public void addMeetingRoles(ArrayList<UserGroups> MeetingRolesList) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		try {
			ContentValues values = new ContentValues();
			int count=0;
			UserGroups task;
			Iterator<UserGroups> iterator = MeetingRolesList.iterator();

			while (iterator.hasNext()) {
				task = iterator.next();
				count=count + 1;
				// All five columns are put again on every pass, so the ContentValues object reused
				// across the loop never carries a value from the previous row into this insert.
				values.put("KEY", task.getKey());
				values.put("KEY_TEMPLATE_STATUS_VALUE", task.getValue());
				values.put("KEY_TEMPLATE_STATUS_FILTER_ID", task.getFilterId());
				values.put("KEY_TEMPLATE_STATUS_SORT_SEQUENCE", task.getSortSequence());
				values.put("KEY_TEMPLATE_STATUS_VALUE_CONSTANT", task.getValueConstant());
				db.insert("MeetingRoles", null, values);
				// Called after each insert with the running total. A list of three rows passes 1,
				// 2 and 3, so the last call equals the list size. An empty list never calls it.
				spcl_tableCountDB.update_LocalCount("MeetingRoles", count);
			}
			// If an insert throws, this line is skipped and endTransaction rolls back every row of
			// the batch. db.insert reports a failed row by returning -1 rather than throwing, so
			// such a row is dropped and the rest still commit.
			db.setTransactionSuccessful();
			System.out.println("Meeting Roles Added Successfully successfully");
		} finally {
			db.endTransaction();
		}
	}
	public ArrayList<UserGroups> getMeetingRole(){
		ArrayList<UserGroups> registrationList = new ArrayList<UserGroups>();
		SQLiteDatabase db = this.getReadableDatabase();
		String query = "SELECT * FROM MeetingRoles";
		Cursor cursor = db.rawQuery(query, null);
		// An empty table leaves moveToFirst false and returns an empty list.
		if (cursor != null && cursor.moveToFirst()) {
			do {
				UserGroups registrationDetail = new UserGroups();
				// KEY is read as text and parsed, so a null or non-numeric value throws out of
				// this method before the cursor is closed.
				registrationDetail.setKey(Integer.parseInt(cursor.getString(cursor.getColumnIndex("KEY"))));
				registrationDetail.setValue(cursor.getString(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_VALUE")));
				registrationDetail.setFilterId(cursor.getString(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_FILTER_ID")));
				// Sort sequence is read with getInt, where the other text columns use getString.
				registrationDetail.setSortSequence(cursor.getInt(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_SORT_SEQUENCE")));
				registrationDetail.setValueConstant(cursor.getString(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_VALUE_CONSTANT")));
				registrationList.add(registrationDetail);
			}while(cursor.moveToNext());
		}
		cursor.close();
		return registrationList;
	}
	public void addMeetingInspectionObservationType(ArrayList<UserGroups> MeetingInspectionObservationTypeList) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		try {
			ContentValues values = new ContentValues();
			int count=0;
			UserGroups task;
			Iterator<UserGroups> iterator = MeetingInspectionObservationTypeList.iterator();
			while (iterator.hasNext()) {
				task = iterator.next();
				count=count + 1;
				values.put("KEY", task.getKey());
				values.put("KEY_TEMPLATE_STATUS_VALUE", task.getValue());
				values.put("KEY_TEMPLATE_STATUS_FILTER_ID", task.getFilterId());
				values.put("KEY_TEMPLATE_STATUS_SORT_SEQUENCE", task.getSortSequence());
				values.put("KEY_TEMPLATE_STATUS_VALUE_CONSTANT", task.getValueConstant());
				db.insert("MeetingTypeInspectionObservationType", null, values);
				spcl_tableCountDB.update_LocalCount("MeetingTypeInspectionObservationType", count);
			}
			db.setTransactionSuccessful();
			System.out.println("Inspection Observation successfully");
		} finally {
			db.endTransaction();
		}
	}
	public void addMeetingStatus(ArrayList<UserGroups> MeetingStatusList) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		try {
			ContentValues values = new ContentValues();
			int count=0;
			UserGroups task;
			Iterator<UserGroups> iterator = MeetingStatusList.iterator();
			while (iterator.hasNext()) {
				task = iterator.next();
				count=count + 1;
				values.put("KEY", task.getKey());
				values.put("KEY_TEMPLATE_STATUS_VALUE", task.getValue());
				values.put("KEY_TEMPLATE_STATUS_FILTER_ID", task.getFilterId());
				values.put("KEY_TEMPLATE_STATUS_SORT_SEQUENCE", task.getSortSequence());
				values.put("KEY_TEMPLATE_STATUS_VALUE_CONSTANT", task.getValueConstant());
				// Rows go to the table named "addMeetingStatus", the same name getMeetingStatus
				// reads from, so the two strings must change together.
				db.insert("addMeetingStatus", null, values);
				spcl_tableCountDB.update_LocalCount("addMeetingStatus", count);
			}
			db.setTransactionSuccessful();
			System.out.println("Meeting status successfully");
		} finally {
			db.endTransaction();
		}
	}
	public void addPointStatusList(ArrayList<UserGroups> PointStatusList) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		try {
			ContentValues values = new ContentValues();
			int count=0;
			UserGroups task;
			Iterator<UserGroups> iterator = PointStatusList.iterator();
			while (iterator.hasNext()) {
				task = iterator.next();
				count=count + 1;
				values.put("KEY", task.getKey());
				values.put("KEY_TEMPLATE_STATUS_VALUE", task.getValue());
				values.put("KEY_TEMPLATE_STATUS_FILTER_ID", task.getFilterId());
				values.put("KEY_TEMPLATE_STATUS_SORT_SEQUENCE", task.getSortSequence());
				values.put("KEY_TEMPLATE_STATUS_VALUE_CONSTANT", task.getValueConstant());
				db.insert("PointStatusList", null, values);
				spcl_tableCountDB.update_LocalCount("PointStatusList", count);
			}
			db.setTransactionSuccessful();
			System.out.println("Meeting status successfully");
		} finally {
			db.endTransaction();
		}
	}
	public ArrayList<UserGroups> getPointStatusList(){
		ArrayList<UserGroups> registrationList = new ArrayList<UserGroups>();
		SQLiteDatabase db = this.getReadableDatabase();
		String query = "SELECT * FROM PointStatusList";
		Cursor cursor = db.rawQuery(query, null);
		if (cursor != null && cursor.moveToFirst()) {
			do {
				UserGroups registrationDetail = new UserGroups();
				registrationDetail.setKey(Integer.parseInt(cursor.getString(cursor.getColumnIndex("KEY"))));
				registrationDetail.setValue(cursor.getString(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_VALUE")));
				registrationDetail.setFilterId(cursor.getString(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_FILTER_ID")));
				registrationDetail.setSortSequence(cursor.getInt(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_SORT_SEQUENCE")));
				registrationDetail.setValueConstant(cursor.getString(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_VALUE_CONSTANT")));
				registrationList.add(registrationDetail);
			}while(cursor.moveToNext());
		}
		cursor.close();
		return registrationList;
	}
	public void addPriorityList(ArrayList<UserGroups> PriorityList) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		try {
			ContentValues values = new ContentValues();
			int count=0;
			UserGroups task;
			Iterator<UserGroups> iterator = PriorityList.iterator();
			while (iterator.hasNext()) {
				task = iterator.next();
				count=count + 1;
				values.put("KEY", task.getKey());
				values.put("KEY_TEMPLATE_STATUS_VALUE", task.getValue());
				values.put("KEY_TEMPLATE_STATUS_FILTER_ID", task.getFilterId());
				values.put("KEY_TEMPLATE_STATUS_SORT_SEQUENCE", task.getSortSequence());
				values.put("KEY_TEMPLATE_STATUS_VALUE_CONSTANT", task.getValueConstant());
				db.insert("PriorityList", null, values);
				spcl_tableCountDB.update_LocalCount("PriorityList", count);
			}
			db.setTransactionSuccessful();
			System.out.println("Meeting status successfully");
		} finally {
			db.endTransaction();
		}
	}

	public ArrayList<UserGroups> getMeetingStatus(){
		ArrayList<UserGroups> registrationList = new ArrayList<UserGroups>();
		SQLiteDatabase db = this.getReadableDatabase();
		String query = "SELECT * FROM addMeetingStatus";
		Cursor cursor = db.rawQuery(query, null);
		if (cursor != null && cursor.moveToFirst()) {
			do {
				UserGroups registrationDetail = new UserGroups();
				registrationDetail.setKey(Integer.parseInt(cursor.getString(cursor.getColumnIndex("KEY"))));
				registrationDetail.setValue(cursor.getString(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_VALUE")));
				registrationDetail.setFilterId(cursor.getString(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_FILTER_ID")));
				registrationDetail.setSortSequence(cursor.getInt(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_SORT_SEQUENCE")));
				registrationDetail.setValueConstant(cursor.getString(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_VALUE_CONSTANT")));
				registrationList.add(registrationDetail);
			}while(cursor.moveToNext());
		}
		cursor.close();
		return registrationList;
	}
	public ArrayList<UserGroups> getMeetingTypeInspectionObservationType(){
		ArrayList<UserGroups> registrationList = new ArrayList<UserGroups>();
		SQLiteDatabase db = this.getReadableDatabase();
		String query = "SELECT * FROM MeetingTypeInspectionObservationType";
		Cursor cursor = db.rawQuery(query, null);
		if (cursor != null && cursor.moveToFirst()) {
			do {
				UserGroups registrationDetail = new UserGroups();
				registrationDetail.setKey(Integer.parseInt(cursor.getString(cursor.getColumnIndex("KEY"))));
				registrationDetail.setValue(cursor.getString(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_VALUE")));
				registrationDetail.setFilterId(cursor.getString(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_FILTER_ID")));
				registrationDetail.setSortSequence(cursor.getInt(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_SORT_SEQUENCE")));
				registrationDetail.setValueConstant(cursor.getString(cursor.getColumnIndex("KEY_TEMPLATE_STATUS_VALUE_CONSTANT")));
				registrationList.add(registrationDetail);
			}while(cursor.moveToNext());
		}
		cursor.close();
		return registrationList;
	}

	/**
	 * Rows for each vertical ID are appended in the order the IDs are given. A repeated ID adds
	 * its regions twice, and an empty array returns every region. Column 0 is read as the ID and
	 * column 1 as the name.
	 */
	public List<RegionDetail> getRegionList_BasedOnVertical_ForMeetingInspection(String[] verticalID) {

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = null;
		List<RegionDetail> projectDetailArrayList = new ArrayList<RegionDetail>();
		try
		{
			if( verticalID.length>0)
			{
				for (int i = 0; i < verticalID.length; i++)
				{
					String verticalID_new = verticalID[i];
					// Each vertical ID runs its own query, and the cursor variable is reassigned
					// to the newest one.
					cursor = db.rawQuery("SELECT  * FROM Regions WHERE verticalID=?", new String[]{verticalID[i]});

					if (cursor != null && cursor.moveToFirst()) {
						do {
							RegionDetail projectDetail = new RegionDetail();
							// The ID goes through parseInt and back to text, so a stored "007"
							// comes out as "7". A non-numeric ID throws and is swallowed by the
							// catch below.
							projectDetail.setRegionID("" +Integer.parseInt(cursor.getString(0)) );
							projectDetail.setRegionName(cursor.getString(1));
							projectDetailArrayList.add(projectDetail);

						} while (cursor.moveToNext());
					}
				}
			}
			else
			{
				cursor = db.rawQuery("SELECT  * FROM Regions",null);
				if (cursor != null && cursor.moveToFirst()) {
					do {
						RegionDetail projectDetail = new RegionDetail();
						projectDetail.setRegionID("" +Integer.parseInt(cursor.getString(0)) );
						projectDetail.setRegionName(cursor.getString(1));
						projectDetailArrayList.add(projectDetail);
					} while (cursor.moveToNext());
				}
			}

		}
		catch (Throwable e)
		{
			// on any failure the rows read so far are returned
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
				db.close();
			}
		}

		Log.d("msg==", "projectDetailArrayList_size==" + projectDetailArrayList.size());
		return projectDetailArrayList;

	}
	public List<ProjectDetail> getRegionList_BasedOnVertical_ForMeetingInspection_Updated(String[] verticalID) {

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = null;
		List<ProjectDetail> projectDetailArrayList = new ArrayList<ProjectDetail>();
		try
		{
			if( verticalID.length>0)
			{
				for (int i = 0; i < verticalID.length; i++)
				{
					String verticalID_new = verticalID[i];
					cursor = db.rawQuery("SELECT  * FROM Regions WHERE verticalID=?", new String[]{verticalID[i]});

					if (cursor != null && cursor.moveToFirst()) {
						do {
							ProjectDetail projectDetail = new ProjectDetail();
							projectDetail.setProjectID("" +Integer.parseInt(cursor.getString(0)) );
							projectDetail.setProjectName(cursor.getString(1));
							projectDetailArrayList.add(projectDetail);

						} while (cursor.moveToNext());
					}
				}
			}
			else
			{
				cursor = db.rawQuery("SELECT  * FROM Regions",null);
				if (cursor != null && cursor.moveToFirst()) {
					do {
						ProjectDetail projectDetail = new ProjectDetail();
						// In this unfiltered branch the parsed ID is stored as the region ID. In
						// the filtered branch above it is stored as the project ID.
						projectDetail.setRegionID("" +Integer.parseInt(cursor.getString(0)) );
						projectDetail.setProjectName(cursor.getString(1));
						projectDetailArrayList.add(projectDetail);
					} while (cursor.moveToNext());
				}
			}

		}
		catch (Throwable e)
		{
			// on any failure the rows read so far are returned
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
				db.close();
			}
		}

		Log.d("msg==", "projectDetailArrayList_size==" + projectDetailArrayList.size());
		return projectDetailArrayList;

	}
	public List<ProjectDetail> getProjectList_BasedOnRegion_ForMeetingInspection(String[] regionID) {

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = null;
		List<ProjectDetail> projectDetailArrayList = new ArrayList<ProjectDetail>();
		try
		{
			if( regionID.length>0)
			{
				for (int i = 0; i < regionID.length; i++)
				{
					String regionID_value = regionID[i];
					// Column 2 is taken as the region ID as stored, without the parseInt
					// normalisation the project ID gets.
					cursor = db.rawQuery("SELECT  * FROM Projects WHERE regionID=?", new String[]{regionID[i]});

					if (cursor != null && cursor.moveToFirst()) {
						do {
							ProjectDetail projectDetail = new ProjectDetail();
							projectDetail.setProjectID("" +Integer.parseInt(cursor.getString(0)) );
							projectDetail.setProjectName(cursor.getString(1));
							projectDetail.setRegionID(cursor.getString(2));
							projectDetailArrayList.add(projectDetail);

						} while (cursor.moveToNext());
					}
				}
			}
			else
			{
				// With no region filter, every project row is read.
				cursor = db.rawQuery("SELECT  * FROM Projects",null);
				if (cursor != null && cursor.moveToFirst()) {
					do {
						ProjectDetail projectDetail = new ProjectDetail();
						projectDetail.setProjectID("" +Integer.parseInt(cursor.getString(0)) );
						projectDetail.setProjectName(cursor.getString(1));
						projectDetail.setRegionID(cursor.getString(2));
						projectDetailArrayList.add(projectDetail);
					} while (cursor.moveToNext());
				}
			}

		}
		catch (Throwable e)
		{
			// on any failure the rows read so far are returned
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
				db.close();
			}
		}

		Log.d("msg==", "projectDetailArrayList_size==" + projectDetailArrayList.size());
		return projectDetailArrayList;

	}
	/**
	 * Unlike the method above, an empty array gives an empty list here, not every project.
	 */
	public List<ProjectDetail> getProjectList_BasedOnRegion_ForMeetingInspectionUpdated(String[] regionID) {

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = null;
		List<ProjectDetail> projectDetailArrayList = new ArrayList<ProjectDetail>();
		try
		{
			if( regionID.length>0)
			{
				for (int i = 0; i < regionID.length; i++)
				{
					String regionID_value = regionID[i];
					cursor = db.rawQuery("SELECT  * FROM Projects WHERE regionID=?", new String[]{regionID[i]});

					if (cursor != null && cursor.moveToFirst()) {
						do {
							ProjectDetail projectDetail = new ProjectDetail();
							projectDetail.setProjectID("" +Integer.parseInt(cursor.getString(0)) );
							projectDetail.setProjectName(cursor.getString(1));
							projectDetail.setRegionID(cursor.getString(2));
							projectDetailArrayList.add(projectDetail);

						} while (cursor.moveToNext());
					}
				}
			}
		}
		catch (Throwable e)
		{
			// on any failure the rows read so far are returned
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
				db.close();
			}
		}

		Log.d("msg==", "projectDetailArrayList_size==" + projectDetailArrayList.size());
		return projectDetailArrayList;

	}
	public List<SD_LocationDetails> getAllDefects_HSE(String HseObservationType_ID) {
		List<SD_LocationDetails> personList = new ArrayList<SD_LocationDetails>();
		SQLiteDatabase db = this.getWritableDatabase();
		// Returns only defects listed as children of the given observation type in
		// pickListMappingDTOs. DISTINCT drops a defect mapped more than once. A null type ID is
		// bound as the text "null".
		Cursor cursor = db.rawQuery("SELECT DISTINCT HSEObservationDefects_ID,HSEObservationDefects_name FROM HSEObservationDefects WHERE HSEObservationDefects_ID IN  (SELECT PickListItemChildId FROM pickListMappingDTOs where PickListItemParentId =?)", new String[]{String.valueOf(HseObservationType_ID)});
		if (cursor != null && cursor.moveToFirst()) {
			do {
				SD_LocationDetails locationDetailsObj = new SD_LocationDetails();
				locationDetailsObj.setLocationID("" +Integer.parseInt(cursor.getString(0)));
				locationDetailsObj.setLocationName(cursor.getString(1));
				personList.add(locationDetailsObj);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return personList;
	}
	public List<SD_LocationDetails> getAllDefects_Quality(String QualityObservationType_ID) {
		List<SD_LocationDetails> personList = new ArrayList<SD_LocationDetails>();
		SQLiteDatabase db = this.getWritableDatabase();
		// Same lookup as the HSE variant, against the quality defect table and the same mapping
		// table.
		Cursor cursor = db.rawQuery("SELECT DISTINCT QualityObservationDefects_ID,QualityObservationDefects_name FROM QualityObservationDefects WHERE QualityObservationDefects_ID IN  (SELECT PickListItemChildId FROM pickListMappingDTOs where PickListItemParentId =?)", new String[]{String.valueOf(QualityObservationType_ID)});
		if (cursor != null && cursor.moveToFirst()) {
			do {
				SD_LocationDetails locationDetailsObj = new SD_LocationDetails();
				locationDetailsObj.setLocationID("" +Integer.parseInt(cursor.getString(0)));
				locationDetailsObj.setLocationName(cursor.getString(1));
				personList.add(locationDetailsObj);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return personList;
	}

	public List<RootCauseDetails> getRootCauseDetails_AsPerDefectID(String defectID)  {
		List<RootCauseDetails> rootCauseDetailsArrayListObj = new ArrayList<RootCauseDetails>();
		SQLiteDatabase db = this.getReadableDatabase();
		// Matches rows whose filter ID equals the defect ID. Column 0 is taken as the root cause
		// ID and column 1 as its name. No match gives an empty list.
		Cursor cursor = db.rawQuery("SELECT  * FROM dropdownMappingDtos WHERE dropdownMappingDtos_FilterId=?", new String[]{String.valueOf(defectID)});
		if (cursor != null && cursor.moveToFirst()) {
			do {
				RootCauseDetails locationDetailsObj = new RootCauseDetails();
				// Like the other lists, the ID is normalised through parseInt, so "012" becomes
				// "12".
				locationDetailsObj.setRootCauseID(""+Integer.parseInt(cursor.getString(0)));
				locationDetailsObj.setRootCauseName(cursor.getString(1));
				rootCauseDetailsArrayListObj.add(locationDetailsObj);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return rootCauseDetailsArrayListObj;

	}

}
