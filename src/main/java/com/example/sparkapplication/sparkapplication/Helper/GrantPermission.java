/*
 * Narrows the asked permissions down to those still missing and then either reports at once or
 * asks the system. Asking uses a one-off launcher registered on the activity's result registry,
 * and the launcher's callback unregisters it and decides the outcome. Each of the three paths ends
 * in a single call to the listener.
 */
package com.example.sparkapplication.sparkapplication.Helper;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Asks for a set of runtime permissions and reports once: granted when every one is held,
 * denied otherwise. Storage permissions that the running Android version no longer grants
 * (write from 11, read from 13) are not asked for.
 */
public class GrantPermission {

    public interface OnPermissionResult {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    /**
     * Static, so every registration from any instance gets its own key, such as "GrantPermission0"
     * and then "GrantPermission1".
     */
    private static int requestCount = 0;
    private final Context context;
    private final OnPermissionResult onPermissionResult;

    public GrantPermission(Context context, OnPermissionResult onPermissionResult) {
        this.context = context;
        this.onPermissionResult = onPermissionResult;
    }

    public void requestPermissions(List<String> permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // && binds tighter than ||, so each permission is paired with its own version check:
            // write is skipped from Android 11 (R) and read from 13 (TIRAMISU).
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    || Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                continue;
            }
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Reached when nothing is missing, including when every asked permission was skipped or
        // the list was empty.
        if (missing.isEmpty()) {
            onPermissionResult.onPermissionGranted();
            return;
        }
        // Registering the launcher needs a ComponentActivity; any other context, such as an
        // application context, is reported as denied without asking.
        if (!(context instanceof ComponentActivity)) {
            onPermissionResult.onPermissionDenied();
            return;
        }
        // A one-element array lets the lambda, which is built before register returns, reach the
        // launcher later and unregister it.
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) context).getActivityResultRegistry().register(
                "GrantPermission" + (requestCount++), new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    // An empty answer map, as a cancelled request returns, counts as denied, and
                    // so does a single false.
                    if (!result.isEmpty() && !result.containsValue(false)) {
                        onPermissionResult.onPermissionGranted();
                    } else {
                        onPermissionResult.onPermissionDenied();
                    }
                });
        launcher[0].launch(missing.toArray(new String[0]));
    }
}
