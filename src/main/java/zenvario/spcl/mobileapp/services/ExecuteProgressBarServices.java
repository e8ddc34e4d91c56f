/*
 * An IntentService that ignores every intent it receives; the given name becomes its worker
 * thread's name.
 */
package zenvario.spcl.mobileapp.services;

import android.app.IntentService;
import android.content.Intent;

public class ExecuteProgressBarServices extends IntentService {
    public ExecuteProgressBarServices(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

    }
}
