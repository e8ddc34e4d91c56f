/*
 * Requests the per-table server counts for one user, rebuilds the local count table from them, and
 * reports one boolean. On an accepted reply the rows are built first, the table's delete runs, and
 * the new list is inserted. A false flag, a missing Data array or a failed request leaves the
 * table untouched. The client is asynchronous, so the result arrives later through the listener.
 */
package zenvario.spcl.mobileapp.async.common;

import android.content.Context;

import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.database.SPCL_TableCountDB;
import zenvario.spcl.mobileapp.model.Table_Count;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCPLWebServices;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches how many rows each lookup table holds on the server (Data: Key = table name, Value =
 * count) and stores them in SPCL_TableCountDB with a local count of 0. The lookup writers then
 * raise the local counts, which drives the sync progress notification. The listener is always
 * called, so the login screen moves on whatever the outcome.
 */
public class Fetch_Count_Of_AllLookups_Api {

    /**
     * One outcome flag: true only when the reply was accepted and insert_DbCount returned true.
     */
    public interface SucessfulyLoadTbCount {
        void onSuccessInsertTBCount(boolean isSuccessFul);
    }

    public void fetchMaterialListProcess(final Context context, String encryptedUserId, final SucessfulyLoadTbCount listener) {
        try {
            // The encrypted user id is appended directly after the base address, so the caller
            // must pass it already encrypted.
            Asny_Object.ObjectAsynhttpClient().get(context, SPCPLWebServices.FETCH_COUNT_OF_ALL_LOOKUP + encryptedUserId, null,
                    "application/json", new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            JSONArray data = response.optJSONArray("Data");
                            // A missing flag or a missing Data array ends with false before
                            // anything is deleted.
                            if (!response.optBoolean(Constants.KEY_FLAG, false) || data == null) {
                                listener.onSuccessInsertTBCount(false);
                                return;
                            }
                            ArrayList<Table_Count> counts = new ArrayList<>();
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject item = data.optJSONObject(i);
                                // Each item becomes one Table_Count holding the server count and a
                                // local count of 0. For example, {Key:"A", Value:12} becomes ("A",
                                // 12, 0). A missing Value reads as 0.
                                counts.add(new Table_Count(item.optString("Key"), item.optInt("Value"), 0));
                            }
                            SPCL_TableCountDB tableCountDB = new SPCL_TableCountDB(context);
                            // The delete runs before the insert, so the flag sent to the listener
                            // depends only on the insert.
                            tableCountDB.DeleteTableEntery();
                            boolean inserted = tableCountDB.insert_DbCount(counts);
                            listener.onSuccessInsertTBCount(inserted);
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            // Each failure form, whatever its body, reports false, so the caller
                            // gets a result in every failure case.
                            listener.onSuccessInsertTBCount(false);
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                            listener.onSuccessInsertTBCount(false);
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                            listener.onSuccessInsertTBCount(false);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            // A send exception also reports false, so this path still calls the listener.
            listener.onSuccessInsertTBCount(false);
        }
    }
}
