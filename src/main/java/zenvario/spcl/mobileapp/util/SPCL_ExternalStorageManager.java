package zenvario.spcl.mobileapp.util;

import android.content.Context;

/**
 * External storage helper of the walk screens, which only create it.
 */
public class SPCL_ExternalStorageManager {

    public SPCL_ExternalStorageManager(Context context) {
    }
}
