/*
 * updateBestPracticesAPI takes a context, an Update_Safety_BestPracticeModel and an
 * OnUpdatedBestPractices listener, but its body only builds a local empty JSONObject, so no
 * request is sent and the listener is never called.
 */
package zenvario.spcl.mobileapp.async.safety.best_practices.update;

import android.content.Context;

import zenvario.spcl.mobileapp.interfaces.safety.best_practices.update.OnUpdatedBestPractices;
import zenvario.spcl.mobileapp.observers.safety.best_practices.update.Update_Safety_BestPracticeModel;

import org.json.JSONObject;

public class Update_Safety_Best_Practices_Async {

    public void updateBestPracticesAPI(final Context context, Update_Safety_BestPracticeModel model,
                                       final OnUpdatedBestPractices listener){
        JSONObject item = new JSONObject();
    }



}
