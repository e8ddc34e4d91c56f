/*
 * Shows a dialog with the given message that cannot be cancelled by tapping outside it. Its OK
 * button either asks for one permission again or opens this app's system settings page, both under
 * the caller's requestCode. Cancel just closes the dialog.
 */
package com.example.sparkapplication.sparkapplication.Helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

/**
 * Explains why a permission is needed, then asks again, or, for a permission denied for good,
 * opens the app's settings page (its result comes back under requestCode).
 */
public class RuntimePermissionUtils {

    public static void showRationale(Context context, String permission, int requestCode, String message) {
        // The short form always asks again and never opens settings.
        showRationale(context, permission, requestCode, message, false);
    }

    public static void showRationale(final Context context, final String permission, final int requestCode,
                                     String message, final boolean openSettings) {
        // An Activity is needed to host the dialog and receive the result; any other context gets
        // no dialog and no callback.
        if (!(context instanceof Activity)) {
            return;
        }
        final Activity activity = (Activity) context;
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (openSettings) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        // The answer arrives in the activity's onActivityResult under requestCode
                        // and carries no grant state, so the permission has to be checked again
                        // there.
                        activity.startActivityForResult(intent, requestCode);
                    } else {
                        // This answer arrives in the activity's onRequestPermissionsResult under
                        // the same requestCode.
                        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
