package zenvario.spcl.mobileapp.util;

import android.content.Context;

/**
 * Network state helper of the walk screens, which only create it.
 */
public class ConnectionDetector {

    public ConnectionDetector(Context context) {
    }
}
