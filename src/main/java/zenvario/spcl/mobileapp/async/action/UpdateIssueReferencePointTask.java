/*
 * Posts JSON to update and delete reference points and passes the response text to a listener.
 * updateDate puts the two ids into the URL path and reports success as true and failure as false
 * through OnUpdateListner. deleteData wraps its request in a loader from SPCL_UniversalFunctions
 * and returns the model it was given to DeleteDataItem along with the response. Both are instance
 * methods on a class with no fields, and each call gets its client from
 * Asny_Object.ObjectAsynhttpClient.
 */
package zenvario.spcl.mobileapp.async.action;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.DeleteDataItem;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.OnUpdateListner;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Action_Point_Refrance_Details_Model;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONObject;

public class UpdateIssueReferencePointTask {

    /**
     * pid and id are concatenated into the path as given, so pid "12" and id "7" post to
     * .../UpdateReferencePoint/12/7. Any slash or space inside them goes into the URL unchanged.
     */
    public void updateDate(Context context, String pid, String id, JSONObject object, final OnUpdateListner updateListner) {
        SPCL_UniversalFunctions uu = new SPCL_UniversalFunctions();
        AsyncHttpClient AC = Asny_Object.ObjectAsynhttpClient();
        System.out.println("Update refrence point_URL :https://portal.example/UpdateReferencePoint/" + pid + "/" + id);

        System.out.println("Update refrence point_Request :" + object.toString());
        try {
            // The object is serialized and sent as a UTF-8 JSON body.
            StringEntity entity = new StringEntity(object.toString(), "UTF-8");
            AC.post(context, "https://portal.example/UpdateReferencePoint/" + pid + "/" + id, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    System.out.println("Update refrence point Response :" + response.toString());
                    // Of all the callbacks in this class, only updateDate uses the flag to
                    // separate outcomes: true here and false on each failure path.
                    updateListner.onUpdate(true, response.toString());
                }

                // There is no override for a non-JSON error body, so such a failure produces no
                // onUpdate call. A null JSON error body reports the throwable text instead.
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject error) {
                    super.onFailure(statusCode, headers, throwable, error);
                    if (error != null) {
                        System.out.println("Update refrence point Response :" + error.toString());
                        updateListner.onUpdate(false, error.toString());
                    } else {
                        updateListner.onUpdate(false, String.valueOf(throwable));
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray error) {
                    super.onFailure(statusCode, headers, throwable, error);
                    // A JSON array error body is logged and reported as a failure with its text.
                    System.out.println("Update refrence point Response :" + error.toString());
                    updateListner.onUpdate(false, error.toString());
                }
            });

        } catch (Exception e) {
            // An exception while building the entity or starting the post is printed, and onUpdate
            // is not called.
            e.printStackTrace();
        }
    }

    /**
     * Shows a loader before posting and hides it in every handler. The deleteData model is passed
     * back unchanged in each callback so the caller knows which item the response is about. The
     * flag is true on success and on failure alike.
     */
    public void deleteData(final Context context, JSONObject object, final DeleteDataItem deleteItem, final Action_Point_Refrance_Details_Model deleteData) {
        final SPCL_UniversalFunctions uu = new SPCL_UniversalFunctions();
        uu.showSpaceLoader(context);
        AsyncHttpClient AC = Asny_Object.ObjectAsynhttpClient();
        System.out.println("Delete refrence point_URL :https://portal.example/DeleteReferencePoint");
        System.out.println("Delete refrence point_Request :" + object.toString());
        try {
            // No charset is given here, so the entity uses StringEntity's default charset.
            AC.post(context, "https://portal.example/DeleteReferencePoint", new StringEntity(object.toString()), "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    uu.hideSpaceLoader(context);
                    System.out.println("Delete refrence point Response :" + response.toString());
                    deleteItem.onDeleteData(true, response.toString(), deleteData);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject error) {
                    super.onFailure(statusCode, headers, throwable, error);
                    uu.hideSpaceLoader(context);
                    // When the JSON error body is null, the loader is hidden but onDeleteData is
                    // not called.
                    if (error != null) {
                        System.out.println("Update refrence point Response :" + error.toString());
                        deleteItem.onDeleteData(true, error.toString(), deleteData);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray error) {
                    super.onFailure(statusCode, headers, throwable, error);
                    uu.hideSpaceLoader(context);
                    System.out.println("Update refrence point Response :" + error.toString());
                    // An array error body is still reported with the flag set to true, so the
                    // response text alone tells it apart from success.
                    deleteItem.onDeleteData(true, error.toString(), deleteData);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
