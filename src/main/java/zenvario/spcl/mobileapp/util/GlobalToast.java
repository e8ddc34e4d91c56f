package zenvario.spcl.mobileapp.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short toast. Called both statically and through an instance.
 */
public class GlobalToast {

    public static void showToastMessage(Context context, String message) {
        if (context == null) return;
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
