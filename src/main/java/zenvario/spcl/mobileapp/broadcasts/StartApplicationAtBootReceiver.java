/*
 * Starts the offline-request sending service whenever it receives a broadcast while the device is
 * connected.
 */
package zenvario.spcl.mobileapp.broadcasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import zenvario.spcl.mobileapp.services.ExecuteOfflineRequetsService;
import zenvario.spcl.mobileapp.util.Connectivity;

public class StartApplicationAtBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both branches act the same and differ only in the log text; every action other than boot
        // completion is logged as a connectivity change.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            Log.v("Application", "Started on boot");

            if (Connectivity.isConnected(context)) {
                callToOfflineRequestTransmission(context);
            }
        } else {
            Log.v("Application", "Started on connectivity change");

            if (Connectivity.isConnected(context)) {
                callToOfflineRequestTransmission(context);
            }
        }
    }


    /**
     * Performs no connectivity check itself; onReceive checks before calling it.
     */
    public void callToOfflineRequestTransmission(Context context) {


        Intent intent = new Intent(context, ExecuteOfflineRequetsService.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startService(intent);
    }

}
