/*
 * Static helpers shared across screens: height animations that reveal or hide a view, conversions
 * between date string patterns, financial-year labels, a media duration lookup, copying a content
 * URI into app storage, a MediaStore ID lookup that only logs, base64 prefix stripping and a
 * styled confirm dialog. The methods keep no state and do not call one another. Each takes its
 * context or input from the caller.
 */
package com.example.sparkapplication.sparkapplication.Helper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.talvotix.kms.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Utility {
    public static void expand(final View v) {
        // Measures the view's natural height first, because the animation needs the final size
        // while the view may still be hidden.
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = v.getMeasuredHeight();

        // Starts at 1 px so the view does not appear at full height when it is made visible.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the final frame the height returns to WRAP_CONTENT, so later content changes
                // can resize the view. Before that it grows linearly; for example, a 400 px target
                // at time 0.5 gives 200 px.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Expansion speed of 1dp/ms
        a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    public static void collapse(final View v) {
        // Uses the last measured height, so the view should already have been laid out.
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    // Only the final frame hides the view. Its layout height stays at the last
                    // animated value, and expand later overwrites it.
                    v.setVisibility(View.GONE);
                } else {
                    // Shrinks linearly: 200 px at time 0.25 gives 200 - 50 = 150 px.
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Collapse speed of 1dp/ms
        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * Returns true when d1 is on or before d2, both in dd-MM-yyyy. Returns false when d1 is later
     * or when either string fails to parse. SimpleDateFormat is lenient by default, so an
     * out-of-range day such as 32 rolls into the next month instead of failing.
     */
    public static boolean checkDates(String d1, String d2) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        boolean b = false;
        try {
            if (sdf.parse(d1).before(sdf.parse(d2))) {
                b = true;//If start date is before end date
            } else if (sdf.parse(d1).equals(sdf.parse(d2))) {
                b = true;//If two dates are equal
            } else {
                b = false; //If start date is after the end date
            }
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return b;
    }


    /**
     * Reads the duration metadata in milliseconds. Any failure returns 0, including a source
     * without that key, where parseInt receives null.
     */
    public static long getfileduration(Context context, Uri uri) {
        try {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            mmr.setDataSource(context, uri);
            int millSecond = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            return millSecond;
        } catch (Exception e) {
            return 0;
        }

    }

    /**
     * Reorders a dd-MM-yyyy string to MM/dd/yyyy by parsing and then reformatting with the same
     * formatter. Day 05 and month 03 come out as 03/05 followed by the year. The input must match
     * the first pattern.
     */
    public static String getDateFormat(String olddate) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        Date mDate = null;
        try {
            mDate = sdf.parse(olddate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        sdf.applyPattern("MM/dd/yyyy");
        String newdate = sdf.format(mDate);
        return newdate;
    }

    /**
     * Same conversion as getDateFormat, but with dashes, giving MM-dd-yyyy.
     */
    public static String getDateFormat1(String olddate) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        Date mDate = null;
        try {
            mDate = sdf.parse(olddate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        sdf.applyPattern("MM-dd-yyyy");
        String newdate = sdf.format(mDate);
        return newdate;
    }

    //BOOKMARK DATE FORMAT
    public static String getDateDisplayFormat(String olddate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date mDate = null;
        try {
            mDate = sdf.parse(olddate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        sdf.applyPattern("dd-MM-yyyy");
        String newdate = sdf.format(mDate);
        return newdate;
    }

    //BOOKMARK DATE FORMAT MONTH
    public static String getDateDisplayFormatMonth(String olddate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date mDate = null;
        try {
            mDate = sdf.parse(olddate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        sdf.applyPattern("dd MMM yyyy");
        String newdate = sdf.format(mDate);
        return newdate;
    }

    /**
     * Builds the dialog with the destructive custom style and shows it at once. Cancel decides
     * whether the dialog can be dismissed without pressing a button, and each listener runs for
     * its own button.
     */
    public static void AlertDialog(Context mcontext, String Title, String message, Boolean Cancel, String YesTxt, DialogInterface.OnClickListener onyes, String NoTxt, DialogInterface.OnClickListener onno) {
        new AlertDialog.Builder(mcontext, R.style.AlertDialogCustom_Destructive)
                .setTitle(Title)
                .setMessage(message)
                .setCancelable(Cancel)//setCancelable(false) disables dismissing with the Back button
                .setPositiveButton(YesTxt, onyes)
                .setNegativeButton(NoTxt, onno)
                .show();
    }

    public static File copyFileToInternal(Context context, Uri uri) {
        // The query overload that takes a Bundle exists only from API 26, so older devices get
        // null and nothing is copied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Cursor returnCursor =
                    context.getContentResolver().query(uri, new String[]{"_display_name", "_size"}, null, null);
            // Reads the provider's display name from the first row; the size is read but its value
            // is not used.
            returnCursor.moveToFirst();
            String name = returnCursor.getString(returnCursor.getColumnIndex("_display_name"));
            returnCursor.getLong(returnCursor.getColumnIndex("_size"));
            // Keep only the last path segment so the provider's name cannot leave the files directory
            if (name != null) {
                name = new File(name).getName();
            }
            // Any file with the same name in the app's files directory is overwritten, because
            // FileOutputStream truncates it.
            File file = new File(context.getFilesDir() + "/" + name);
            try {
                FileOutputStream outputStream = new FileOutputStream(file);
                InputStream inputStream = context.getContentResolver().openInputStream(uri);
                int read;
                // Copies in 1 KB chunks until read returns -1 at the end of the stream. On
                // IOException the error is logged and the method returns null.
                final byte[] buffers = new byte[1024];
                while ((read = inputStream.read(buffers)) != -1) {
                    outputStream.write(buffers, 0, read);
                }
                inputStream.close();
                outputStream.close();
                return file;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    return null ;
    }
    public static void getcropfiles(Context context, Uri uri) {
        // Looks up the MediaStore image whose DATA column equals this URI's path, so a match needs
        // the path to equal a stored file path.
        String path = uri.getPath();
        String[] projection = new String[]{MediaStore.Images.Media._ID};
        // Match on the file path
        String selection = MediaStore.Images.Media.DATA + "=?";
        String[] selectionArgs = new String[]{path};

// Query for the ID of the media matching the file path
        Cursor c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);

        // With no match nothing happens. On a match the ID is turned into a content URI that is
        // only logged, and the method returns nothing.
        if (c != null && c.moveToFirst()) {
            int id = c.getInt(c.getColumnIndex(MediaStore.Images.Media._ID));
            Uri deleteUri = Uri.withAppendedPath(Uri.parse("content://media/external/images/media"), "" + id);
            String CONTENT_URI = deleteUri.toString();
            c.close();

            Log.d("CONTENT URI", "" + CONTENT_URI);
        }
    }

    /**
     * Drops everything up to the first comma, such as a data-URI prefix before the base64 payload.
     * With no comma, indexOf gives -1 and the start becomes 0, so the whole string is returned.
     */
    public static String getBase64Images(String bitmap) {
        String imagedata = bitmap.substring(bitmap.indexOf(",") + 1);
        return imagedata;
    }

    public static String getCurrentFinancialYear() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based and APRIL is 3, so the comparison holds from April onward.
        int Month = calendar.get(Calendar.MONTH);
        // Financial year runs April to March; year is its ending year
        if (Month >= Calendar.APRIL) {
            year += 1;
        }
        // From April, year Y becomes Y+1, so the label is Y followed by the last two digits of
        // Y+1. A year ending in 23 gives a label ending 23-24. From January to March the year is
        // unchanged, so the label is the previous year, then the current year's last two digits.
        String finyear = year - 1 + "-" + String.valueOf(year).substring(2);
        Log.d("Financial Year", finyear);
        return finyear;
    }

    public static String getCurrentFinancialYearforUserProfile() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int Month = calendar.get(Calendar.MONTH);
        if (Month >= Calendar.APRIL) {
            year += 1;
        }
        // Follows the same rule as getCurrentFinancialYear, but both parts are cut to two digits,
        // so the label is just 23-24 in that case.
        String finyear = String.valueOf(year - 1).substring(2) + "-" + String.valueOf(year).substring(2);
        Log.d("Financial Year", finyear);
        return finyear;
    }
}
