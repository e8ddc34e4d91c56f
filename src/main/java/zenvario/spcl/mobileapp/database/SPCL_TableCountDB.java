/*
 * Keeps, in its own SQLite database, one row per synced table with its server-side and local
 * record counts, and turns those counts into a sync progress notification. insert_DbCount seeds
 * the rows, and update_LocalCount changes one table's local count and then lets sumOfColoum
 * recompute overall progress from the column sums and push it to the notification.
 * setProgressDailog must be called first, because the notification manager and builder it creates
 * are static and shared, and updates are skipped while they are null. DeleteTableEntery empties
 * the table.
 */
package zenvario.spcl.mobileapp.database;

import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.Table_Count;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class SPCL_TableCountDB extends SQLiteOpenHelper {
    private static final String DB_NAME = "Table_count";
    private static final int VERSION = 1;
    private static final String TABLE_COUNT_NAME = "Table_All_Lockups_Count";
    private static final String LOOKUP_KEY_TB_ID = "TB_Id";
    private static final String LOOKUP_KEY_TB_NAME = "TB_Names";
    private static final String LOOKUP_KEY_SERVER_COUNT = "Server_Count";
    private static final String LOOKUP_KEY_LOCAL_COUNT = "Local_Count";
    private Context context;
    /**
     * Counts are declared as TEXT; SQLite's numeric conversion lets getInt and SUM read them as
     * numbers.
     */
    private static final String CREATE_TB_COUNT =
            "CREATE TABLE IF NOT EXISTS " + TABLE_COUNT_NAME + "(" +
                    "" + LOOKUP_KEY_TB_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "" + LOOKUP_KEY_TB_NAME + " TEXT," +
                    "" + LOOKUP_KEY_SERVER_COUNT + " TEXT," +
                    "" + LOOKUP_KEY_LOCAL_COUNT + " TEXT" + ")";

    /**
     * Static so progress pushed through any instance updates the same notification built by
     * setProgressDailog.
     */
    private static NotificationManager mNotifyManager;
    private static NotificationCompat.Builder mBuilder;
    /**
     * Per instance: once progress reaches 100 and the completed message is shown, this instance
     * ignores later updates.
     */
    private boolean is_check = true;
    SPCL_UniversalFunctions universalFunctions;

    public SPCL_TableCountDB(Context ctx) {
        super(ctx, DB_NAME, null, VERSION);

        this.context = ctx;

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TB_COUNT);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Reuses one ContentValues, with each row overwriting the previous row's three keys before
     * insert; the result reflects only the last insert, and an empty list returns false.
     */
    public boolean insert_DbCount(ArrayList<Table_Count> arrayList) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();

        boolean iSSucess = false;
        for (int i = 0; i < arrayList.size(); i++) {
            Table_Count count = arrayList.get(i);
            values.put(LOOKUP_KEY_TB_NAME, count.getTable_Name());
            values.put(LOOKUP_KEY_SERVER_COUNT, count.getServer_Count());
            values.put(LOOKUP_KEY_LOCAL_COUNT, count.getLocal_Count());
            long id = db.insert(TABLE_COUNT_NAME, null, values);
            iSSucess = id > 0;
        }

        db.close();

        return iSSucess;
    }

    public ArrayList<Table_Count> getTb_Count() {
        ArrayList<Table_Count> countArrayList = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        String select_table = "SELECT  * FROM " + TABLE_COUNT_NAME;
        Cursor cursor = db.rawQuery(select_table, null);

        while (cursor.moveToNext()) {

            countArrayList.add(new Table_Count(cursor.getString(cursor.getColumnIndex(LOOKUP_KEY_TB_NAME)), cursor.getInt(cursor.getColumnIndex(LOOKUP_KEY_SERVER_COUNT)), cursor.getInt(cursor.getColumnIndex(LOOKUP_KEY_LOCAL_COUNT))));
        }
        cursor.close();
        db.close();
        return countArrayList;
    }

    /**
     * db.update returns the number of matched rows, so progress is recomputed only when some row's
     * TB_Names equals countName.
     */
    public void update_LocalCount(String countName, int count) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(LOOKUP_KEY_LOCAL_COUNT, count);
        long id = db.update(TABLE_COUNT_NAME, contentValues, LOOKUP_KEY_TB_NAME + " = ?", new String[]{String.valueOf(countName)});

        if (id > 0)
            sumOfColoum();

    }

    public void sumOfColoum() {
        SQLiteDatabase database = getWritableDatabase();
        double i = 0.0;
        Cursor cursor = database.rawQuery("SELECT  SUM (" + LOOKUP_KEY_LOCAL_COUNT + ") AS CNV FROM " + TABLE_COUNT_NAME, null);
        while (cursor.moveToNext()) {

            i = cursor.getInt(cursor.getColumnIndex("CNV"));
        }
        cursor.close();

        Cursor cursor1 = database.rawQuery("SELECT  SUM (" + LOOKUP_KEY_SERVER_COUNT + ") AS CNT FROM " + TABLE_COUNT_NAME, null);
        double j = 0.0;
        while (cursor1.moveToNext()) {
            j = cursor1.getInt(cursor1.getColumnIndex("CNT"));
        }
        cursor1.close();
        database.close();
        // Example: a local sum of 30 and a server sum of 120 give (30/120)*100 = 25; the doubles
        // keep the fraction until the cast truncates it.
        int percentage = (int) ((i / j) * 100);
        updateProgressDailog(percentage);


    }

    /**
     * Creates the shared notification with an empty 0-of-100 bar; progress updates are only shown
     * after this has run.
     */
    public void setProgressDailog() {
        mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(context);

        mBuilder.setContentTitle(context.getResources().getString(R.string.app_name))
                .setContentText(context.getResources().getString(R.string.sync_progress_msg))
                .setColor(context.getResources().getColor(R.color.white))
                .setSmallIcon(R.drawable.spcl_header_logo)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.spcl_header_logo));


        mBuilder.setProgress(100, 0, false);
        // Reusing id 2 makes later notify calls replace this notification instead of adding new
        // ones.
        mNotifyManager.notify(2, mBuilder.build());
    }

    private void updateProgressDailog(int percentage) {
        if (mNotifyManager != null && mBuilder != null) {
            if (is_check) {
                // setProgress(0, 0, false) removes the bar, so the finished notification shows
                // only text.
                if (percentage >= 100) {
                    mBuilder.setContentText(context.getResources().getString(R.string.sync_completed));

                    mBuilder.setProgress(0, 0, false);
                    mNotifyManager.notify(2, mBuilder.build());
                    is_check = false;
                } else {
                    mBuilder.setContentText(context.getResources().getString(R.string.sync_progress_msg));
                    mBuilder.setProgress(100, percentage, false);
                    mNotifyManager.notify(2, mBuilder.build());
                }
            }

        }
    }

    /**
     * Empties the count table; the execSQL delete removes all rows.
     */
    public void DeleteTableEntery() {
        String delete_querry = "DELETE FROM " + TABLE_COUNT_NAME;
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery(delete_querry, null);
        cursor.close();
        db.execSQL("delete from " + TABLE_COUNT_NAME);
        db.close();
    }
}
