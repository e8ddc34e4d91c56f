package com.example.sparkapplication.sparkapplication.Helper;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileUtils {

    /**
     * The file behind a picked uri: a file uri as it is, content is copied into the app's files
     * folder (Utility.copyFileToInternal).
     */
    public static File getFileFromUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        return Utility.copyFileToInternal(context, uri);
    }
}
