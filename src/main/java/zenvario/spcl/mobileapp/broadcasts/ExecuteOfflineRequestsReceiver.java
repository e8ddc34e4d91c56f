/*
 * Starts the service that sends queued offline requests when triggered while the device is
 * connected, and ignores triggers within ten seconds of the last accepted one; exceptions are
 * logged, not rethrown.
 */
package zenvario.spcl.mobileapp.broadcasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import androidx.core.content.ContextCompat;

import zenvario.spcl.mobileapp.services.ExecuteOfflineRequetsService;
import zenvario.spcl.mobileapp.util.Connectivity;

public class ExecuteOfflineRequestsReceiver extends BroadcastReceiver {

    /**
     * Static so it survives across receiver instances; holds the elapsed-realtime millis of the
     * last accepted trigger.
     */
    private static long mLastClickTime = 0;
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Prevent multiple rapid alarm triggers
            if (SystemClock.elapsedRealtime() - mLastClickTime < 10000L) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            Log.v("Alarm ExecuteOfflineRequestsReceiver","Fired");

            if (Connectivity.isConnected(context)) {

                 Intent intent2 = new Intent(context, ExecuteOfflineRequetsService.class);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startService(intent2);
            }
        } catch (Exception e) {
            Log.e("ExecuteOfflineRequestsReceiver", "Error in onReceive", e);
        }




    }
}
