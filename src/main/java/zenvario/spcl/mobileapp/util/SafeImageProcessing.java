package zenvario.spcl.mobileapp.util;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Image helpers of the attachment screens: file paths of picked content, the file a camera
 * picture is written to, and decoding that is scaled down so that large photos fit in memory.
 */
public class SafeImageProcessing {

    /** getOutputMediaFile type of a picture. */
    private static final int MEDIA_TYPE_IMAGE = 1;

    /** Longest side, in pixels, that decodeFile keeps at least. */
    private static final int MAX_IMAGE_SIZE = 1024;

    private final Activity activity;

    public SafeImageProcessing(Activity activity) {
        this.activity = activity;
    }

    /**
     * Decodes the image at path, sampled down by a power of two while both sides stay at least
     * MAX_IMAGE_SIZE. A missing file throws FileNotFoundException; null when it isn't an image.
     */
    public Bitmap decodeFile(String path) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = new FileInputStream(path)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= MAX_IMAGE_SIZE && bounds.outHeight / (sample * 2) >= MAX_IMAGE_SIZE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /**
     * A new file for a camera picture (type MEDIA_TYPE_IMAGE) in the app's pictures folder, or
     * null for another type or when the folder can't be made.
     */
    public File getOutputMediaFile(int type) {
        if (type != MEDIA_TYPE_IMAGE) return null;
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null || (!dir.exists() && !dir.mkdirs())) return null;
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /** The file path of a MediaStore image Uri; for other Uris (file://) their path. */
    public String getRealPathFromURI(Uri uri) {
        String path = getDataColumn(activity, uri, null, null);
        return path != null ? path : uri.getPath();
    }

    /**
     * The file path behind a picked Uri: documents of external storage, downloads and media
     * providers, other content Uris through their data column, and file Uris directly.
     */
    public String getPath(Uri uri, Activity context) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String[] split = docId.split(":");
            switch (uri.getAuthority()) {
                case "com.android.externalstorage.documents":
                    if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                        return Environment.getExternalStorageDirectory() + "/" + split[1];
                    }
                    return null;
                case "com.android.providers.downloads.documents":
                    if (docId.startsWith("raw:")) return docId.substring(4);
                    try {
                        Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                        return getDataColumn(context, contentUri, null, null);
                    } catch (NumberFormatException e) {
                        return null;
                    }
                case "com.android.providers.media.documents":
                    Uri contentUri = null;
                    if ("image".equals(split[0])) contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    else if ("video".equals(split[0])) contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    else if ("audio".equals(split[0])) contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    if (contentUri == null || split.length < 2) return null;
                    return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
                default:
                    return null;
            }
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        if (!"content".equalsIgnoreCase(uri.getScheme())) return null;
        String column = MediaStore.MediaColumns.DATA;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) return cursor.getString(index);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return null;
    }
}
