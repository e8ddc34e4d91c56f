/*
 * Loads an image from a content Uri on a background thread, scales it to 640 by 640 pixels, writes
 * it as a JPEG into the app's external files directory, and passes the file path to an
 * ImageCompressionListener. The listener gets onStart on the UI thread before the work begins and
 * onCompressed with the path when it ends. The String arguments given to execute are ignored; the
 * Uri comes from the constructor.
 */
package com.example.sparkapplication.sparkapplication.Helper.Compression;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompression extends AsyncTask<String, Void, String> {

    private final Uri filePath;

    private final Context context;
    private final ImageCompressionListener imageCompressionListener;

    public ImageCompression(Context context, Uri picUrl, ImageCompressionListener imageCompressionListener) {
        this.context = context;
        this.filePath = picUrl;
        this.imageCompressionListener = imageCompressionListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.imageCompressionListener.onStart();
    }

    @Override
    protected String doInBackground(String... strings) {
        return compressImage(filePath);
    }

    @Override
    protected void onPostExecute(String imagePath) {
        this.imageCompressionListener.onCompressed(imagePath);
    }

    /**
     * The path is returned even when decoding fails. The output file is opened before the bitmap
     * check, so a null or recycled bitmap leaves an empty file at that path, and write errors are
     * only printed.
     */
    private String compressImage(Uri picUri) {

        Bitmap bmp = null;
        try {
            bmp = MediaStore.Images.Media.getBitmap(context.getContentResolver(), picUri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String filename = getFilename();
        try {
            FileOutputStream out = new FileOutputStream(filename);
            if (bmp != null && !bmp.isRecycled()) {
                // The image is scaled to exactly 640 by 640 whatever its shape, so a 1280 by 720
                // photo is squeezed into a square. Filtering smooths the downscale, and JPEG
                // quality 90 is applied next.
                bmp = Bitmap.createScaledBitmap(bmp, maxWidth, maxHeight, true);
                bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }

            out.close();
            out.flush();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return filename;

    }

    private static final int maxHeight = 640;
    private static final int maxWidth = 640;

    /**
     * Creates the compressed subfolder on first use and names each file IMG_ plus the current time
     * in milliseconds. Two calls in the same millisecond get the same path, and the later write
     * replaces the earlier file.
     */
    private String getFilename() {
        File file = new File(context.getExternalFilesDir(""), "compressed");
        if (!file.exists()) {
            file.mkdirs();
        }
        String uriSting = "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpeg";
        return (file.getAbsolutePath() + "/" + uriSting);
    }

}
