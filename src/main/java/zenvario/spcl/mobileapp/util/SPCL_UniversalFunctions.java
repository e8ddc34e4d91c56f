/*
 * Collects Android helpers shared by the app's screens: loading overlays and progress dialogs,
 * permission requests, file reading, size checks and saving, date reformatting, a repeating alarm
 * for deleting drafts, sync progress notifications, logout, and theme values read from shared
 * preferences. An instance made with a Context keeps that context, the notification manager and
 * builder, and three progress dialogs, so each create/dispose pair and each setup/update pair must
 * run on the same instance. The static loading dialog is instead shared by every caller.
 * setupNotification must run first, because the update and clear methods do nothing while the
 * manager or builder is null.
 */
package zenvario.spcl.mobileapp.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.New_SPCL_LoginActivity;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.login.LogoutAsync;
import zenvario.spcl.mobileapp.broadcasts.DeleteDraftsBroadcastReceiver;
import zenvario.spcl.mobileapp.database.SPCL_TableCountDB;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class SPCL_UniversalFunctions  {

    /**
     * Dismissed by disposeGenericProgressDialog together with the generic progress dialog.
     */
    Dialog dialog;
    /**
     * Holds the overlay from the latest showSpaceLoader call; a second call replaces the
     * reference, so hideSpaceLoader can reach only the newest overlay.
     */
    Dialog spacedialog;
    /**
     * Static, so it is shared across all instances and callers; each showLoadingDialog overwrites
     * it, and hideLoadingDialog then dismisses only the most recent dialog.
     */
    static ProgressDialog progressDialog;
    /**
     * Set only by the one-argument constructor and null otherwise; methods that read it without a
     * null check (shades, logout, notifications, size-check toasts) need that constructor.
     */
    private Context context;
    /**
     * Set by setupNotification; updateNotificationProgress, updateUnsuccessfulNotificationProgress
     * and clearAllPreviousNotifications check it, and the builder, for null before posting.
     */
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    boolean flag = false;
    /**
     * A fixed notification id, so every notify call replaces the same single notification instead
     * of stacking new ones.
     */
    private int id = 1;
    /**
     * Three independent dialogs, each with its own create/dispose pair, so a vendor list and a
     * material list spinner can be shown and closed separately from the generic one.
     */
    private ProgressDialog progressDialogGlobal,vendorListProgressDialogGlobal,materialListProgressDialogGlobal;


    //constructor
    public SPCL_UniversalFunctions()
    {

    }

    public SPCL_UniversalFunctions(Context context) {
        this.context = context;
    }

    /**
     * Shows a non-cancelable overlay that uses the image-loader layout on a transparent window, so
     * the back key cannot close it; the caller must call hideSpaceLoader on the same instance. A
     * null context shows nothing and leaves the old reference in place.
     */
    public  void showSpaceLoader(Context context) {

        if (context != null) {
            spacedialog = new Dialog(context, R.style.AppTheme_WhiteAccent);
            spacedialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            spacedialog.show();
            spacedialog.setContentView(R.layout.activity_image_loader);

            spacedialog.setCancelable(false);
        }
    }

    /**
     * Dismisses whatever spacedialog holds; with a null context it does nothing, even if an
     * overlay is still on screen.
     */
    public void hideSpaceLoader(Context context) {

        if (context != null) {
            if (spacedialog != null) {
                if (!spacedialog.isShowing()) {
                    spacedialog.dismiss();
                }
                spacedialog.dismiss();
            }
        }
    }

    /**
     * Creates a fresh dialog, stores it in the static field, shows it, and only then swaps in the
     * transparent background and the loader layout. Exceptions during this are logged and the
     * dialog is still returned. With a null context nothing is created, and the previous static
     * value (possibly null) is returned.
     */
    public static ProgressDialog showLoadingDialog(Context mContext) {
        if (mContext != null) {

            progressDialog = new ProgressDialog(mContext, R.style.AppTheme_WhiteAccent);
            try {
                progressDialog.show();
                if (progressDialog.getWindow() != null) {
                    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                    progressDialog.setContentView(R.layout.activity_image_loader);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
            } catch (Exception e) {
                Log.e("dialog", e.getMessage());
            }
        }
        return progressDialog;
    }

    /**
     * Dismisses the dialog currently held in the static field and returns it; the field is not
     * cleared, so repeated calls dismiss the same dialog again.
     */
    public static ProgressDialog hideLoadingDialog(Context mContext) {
        if (mContext != null) {
            if (progressDialog != null) {
                if (!progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog.dismiss();
            }
        }
        return progressDialog;
    }

    //convert FIleToByteArray

    public static byte[] convertFileToByteArray(File f)
    {
        // Stays null unless the whole stream is read; any IOException, including a missing file,
        // makes the method return null rather than partial bytes.
        byte[] byteArray = null;
        try
        {
            InputStream inputStream = new FileInputStream(f);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Reads in 8 KB chunks; a 20,000-byte file takes reads of 8192, 8192 and 3616 bytes,
            // then -1 ends the loop.
            byte[] b = new byte[8192];
            int i;
            while ((i = inputStream.read(b)) != -1)
            {
                bos.write(b, 0, i);
            }
            byteArray = bos.toByteArray();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return byteArray;
    }

    // call to resize the image
    public Bitmap callToResize(Bitmap bitmap){

        // Shrinks the bitmap so its longer side becomes 400 px while keeping the aspect ratio;
        // bitmaps within 400×400 come back as the same object and are never enlarged.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        if(width > 400 || height > 400) {
            // The smaller of the two ratios keeps both sides within 400; for 1200×800 it is
            // min(0.333, 0.5) = 0.333, giving 400×267 after rounding.
            float ratio = Math.min(
                    (float)400 / bitmap.getWidth(),
                    (float)400 / bitmap.getHeight());
            width = Math.round((float)ratio * bitmap.getWidth());
            height = Math.round((float)ratio * bitmap.getHeight());
            bitmap = Bitmap.createScaledBitmap(bitmap, width,
                    height, true);
        }
        return  bitmap;
    }

    // check version
    public boolean isEqualOrAboveLollipop() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            return true;
        }
        return false;
    }

    /**
     * Appends a red " *" after the label; for "Name" the span covers indexes 4 to 6, so only the
     * space and asterisk are coloured.
     */
    public SpannableStringBuilder setCompulsoryAsterisk(String data) {

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(data);

        int start = ssb.length();
        ssb.append(" *");
        int end = ssb.length();

        ssb.setSpan(new ForegroundColorSpan(Color.RED), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    public SpannableStringBuilder setStartCompulsoryAsterisk(String data) {

        SpannableStringBuilder ssb = new SpannableStringBuilder();

        // The marker goes first, so the data starts at index 2 and start/end bracket only the
        // data.
        ssb.append(" *");
        int start = ssb.length();
        ssb.append(data);
        int end = ssb.length();

        ssb.setSpan(null , start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }


    /**
     * Each call builds a new dialog from the stored context and replaces the previous reference,
     * so call disposeGenericProgressDialog before creating another one.
     */
    public void createGenericProgressDialog() {
        if (context != null) {
            progressDialogGlobal = new ProgressDialog(context);
            progressDialogGlobal.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialogGlobal.setCanceledOnTouchOutside(false);
            progressDialogGlobal.setCancelable(false);
            progressDialogGlobal.setMessage(context.getResources().getString(R.string.loading));
            progressDialogGlobal.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialogGlobal.setIndeterminate(true);
            progressDialogGlobal.show();
        }
    }

    /**
     * Also dismisses the dialog field when it is set. The catch handles the
     * IllegalArgumentException that Android throws when the dialog's window is no longer attached,
     * for example after its activity has gone.
     */
    public void disposeGenericProgressDialog(){
        if(progressDialogGlobal != null) {

            try {
                progressDialogGlobal.dismiss();
            } catch ( IllegalArgumentException ifaEx ) {
                Log.d("IllegalArgument", "disposeGenericProgressDialog: "+ifaEx);
            }
        }
        if(dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Same spinner as the generic dialog but with a caller-supplied message; it is held in its own
     * field so it can be dismissed independently.
     */
    public void createGenericVendorListProgressDialog(String msg) {
        if (context != null) {
            vendorListProgressDialogGlobal = new ProgressDialog(context);
            vendorListProgressDialogGlobal.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            vendorListProgressDialogGlobal.setCanceledOnTouchOutside(false);
            vendorListProgressDialogGlobal.setCancelable(false);
            vendorListProgressDialogGlobal.setMessage(msg);
            vendorListProgressDialogGlobal.setIndeterminate(true);
            vendorListProgressDialogGlobal.show();
        }
    }

    public void disposeGenericVendorListProgressDialog(){
        if(vendorListProgressDialogGlobal != null) {

            vendorListProgressDialogGlobal.dismiss();
        }
    }

    /**
     * Separate from the vendor list dialog so both spinners can be open at once; pair it with
     * disposeGenericMaterialListProgressDialog on the same instance.
     */
    public void createGenericMaterialListProgressDialog(String msg) {
        if (context != null) {
            materialListProgressDialogGlobal = new ProgressDialog(context);
            materialListProgressDialogGlobal.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            materialListProgressDialogGlobal.setCanceledOnTouchOutside(false);
            materialListProgressDialogGlobal.setCancelable(false);
            materialListProgressDialogGlobal.setMessage(msg);
            materialListProgressDialogGlobal.setIndeterminate(true);
            materialListProgressDialogGlobal.show();
        }
    }

    public void disposeGenericMaterialListProgressDialog(){
        if(materialListProgressDialogGlobal != null) {
            materialListProgressDialogGlobal.dismiss();
        }
    }

    //request permission for capture image
    //when all permission are  enable and pick image from gallery then it is true

    public boolean checkAndRequestPermissionsForGallery(Activity activity) {
        // Returns true only when nothing is missing. Whenever a permission is missing it asks for
        // it with request code 1 and returns false right away, so the answer arrives later in the
        // activity's permission callback and the caller must check again there.
        List<String> listPermissionsNeeded = new ArrayList<>();

        //if permission not given then request permission
        //android 11 is only for camera permsiion
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            int cameraPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.CAMERA);
                ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 1);

                return false;
            }
            return Environment.isExternalStorageManager();
        }
        else {
            listPermissionsNeeded = new ArrayList<>();
            // Below API 30, camera and both legacy storage permissions are checked, and only the
            // ones not yet granted go into the request.
            String[] permissions = {
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,


            };
            for (int i = 0; i < permissions.length; i++) {
                if (ContextCompat.checkSelfPermission(activity, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    listPermissionsNeeded.add(permissions[i]);
                }
            }
            if (!listPermissionsNeeded.isEmpty()) {
                ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 1);
                return false;
            }

            listPermissionsNeeded = new ArrayList<>();
            String[] permissionss = {

                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            for (int i = 0; i < permissionss.length; i++) {
                if (ContextCompat.checkSelfPermission(activity, permissionss[i]) != PackageManager.PERMISSION_GRANTED) {
                    listPermissionsNeeded.add(permissionss[i]);
                }
            }
            if (!listPermissionsNeeded.isEmpty()) {
                ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 1);
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the text from the last dot, dot included: "report.v2.pdf" gives ".pdf", a name with
     * no dot gives "", and ".nomedia" returns the whole name.
     */
    public static String getFileExtension(File file) {
        String name = file.getName();
        int lastIndexOf = name.lastIndexOf(".");
        if (lastIndexOf == -1) {
            return ""; // empty extension
        }
        return name.substring(lastIndexOf);
    }

    /**
     * Registers an inexact, wake-up repeating broadcast to DeleteDraftsBroadcastReceiver every two
     * days (INTERVAL_DAY*2 = 172,800,000 ms).
     */
    public void setAlarmForDeletingDrafts(Context context) {
        AlarmManager manager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        Intent myIntent = new Intent(context, DeleteDraftsBroadcastReceiver.class);
        // Request code 0 and this exact intent must match cancelAlarmForDeletingDrafts, which
        // rebuilds the same PendingIntent so AlarmManager can find and cancel it.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, myIntent, PendingIntent.FLAG_IMMUTABLE);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        // The first trigger is today's date with HOUR set to 12 and the minutes and seconds
        // zeroed; later repeats follow from there at the inexact interval.
        calendar.set(Calendar.HOUR,12);
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.SECOND,0);
        calendar.getTime().toString();
        manager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY*2, pendingIntent);
    }

    public void cancelAlarmForDeletingDrafts(Context context) {

        Intent myIntent = new Intent(context, DeleteDraftsBroadcastReceiver.class);
        // Built identically to the one in setAlarmForDeletingDrafts; a different component,
        // request code or flags would not match, and the alarm would keep firing.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, myIntent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager manager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        manager.cancel(pendingIntent);
    }


    /**
     * Must be called before any progress update; it creates the manager and builder and posts
     * notification id at 0 of 100. The flag only chooses between the offline-sync text and the
     * download text.
     */
    public void setupNotification(boolean isForOfflineData) {

        mNotifyManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(context);
        if(isForOfflineData) {
            mBuilder.setContentTitle(context.getResources().getString(R.string.app_name))
                    .setContentText(context.getResources().getString(R.string.offline_records_sync_msg))
                    .setColor(context.getResources().getColor(R.color.white))
                    .setSmallIcon(R.drawable.spcl_header_logo)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.spcl_header_logo));
        } else {
            mBuilder.setContentTitle(context.getResources().getString(R.string.app_name))
                    .setContentText(context.getResources().getString(R.string.download_progress_msg))
                    .setColor(context.getResources().getColor(R.color.white))
                    .setSmallIcon(R.drawable.spcl_header_logo)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.spcl_header_logo));
        }
        mBuilder.setProgress(100, 0, false);
        mNotifyManager.notify(id, mBuilder.build());
    }

    /**
     * Expects a percentage. At exactly 100 it shows the completion text and setProgress(0, 0,
     * false) removes the bar; any other value, such as 45, shows 45 of 100. Values are not clamped
     * here.
     */
    public void updateNotificationProgress(int i) {
        if(mNotifyManager != null) {
            if (mBuilder != null) {
                if (i == 100) {

                    mBuilder.setContentText(context.getResources().getString(R.string.sync_completed));
                    mBuilder.setProgress(0, 0, false);
                    mNotifyManager.notify(id, mBuilder.build());
                }
                else {
                    mBuilder.setContentText(context.getResources().getString(R.string.sync_progress_msg));
                    mBuilder.setProgress(100, i, false);
                    mNotifyManager.notify(id, mBuilder.build());
                }
            }
        }
    }

    /**
     * Asks for confirmation before leaving. On yes, a usable back stack name pops the activity's
     * platform fragment back stack down to and including that entry and clears
     * Constants.checkForDialog. A null, empty or literal "null" name falls back to onBackPressed.
     */
    public void cancellationDialog(Activity activity,String s ,FragmentManager fragmentManger) {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(activity);


        final String backScreen=s;
        builder.setMessage(activity.getResources().getString(R.string.cancel_dialog_message))
                .setTitle("Warning");
        builder.setPositiveButton(activity.getResources().getString(R.string.cancel_dialog_yes_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                if (backScreen != null && !backScreen.isEmpty() && !backScreen.equals("null")) {
                    Constants.checkForDialog = false;
                    activity.getFragmentManager().popBackStackImmediate(backScreen, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                } else {
                    activity.onBackPressed();
                }

            }
        });
        builder.setNegativeButton(activity.getResources().getString(R.string.cancel_dialog_no_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        final AlertDialog dialog = builder.create();
        // the buttons only exist once the dialog has been shown
        dialog.show();
        // Color.parseColor throws if Constants.COLOR_HASH_CODE is not a valid colour string such
        // as "#RRGGBB".
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundColor(Color.parseColor(Constants.COLOR_HASH_CODE));

            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor(Constants.COLOR_HASH_CODE));

    }

    public String getDeviceMacAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wInfo = wifiManager.getConnectionInfo();
        return wInfo.getMacAddress();
    }

    /**
     * cancelAll removes every notification this app has posted, not only id; it runs only after
     * setupNotification has set both fields.
     */
    public void clearAllPreviousNotifications() {
        if (mNotifyManager != null && mBuilder != null) {
            mNotifyManager.cancelAll();
        }
    }

    /**
     * Turns "yyyy-MM-dd'T'HH:mm:ss" text into day/month/year; text that does not parse is returned
     * unchanged. Both formats use the default time zone, so the day is not shifted, and parse
     * stops after the seconds, so any trailing fraction or zone is ignored.
     */
    public String convertDateIntoStandardFormat(String inputText) {

        String reqText = inputText;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");

        try {
            Date date = sdf.parse(inputText);
            reqText = sdf1.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return reqText;

    }

    /**
     * Same as convertDateIntoStandardFormat but expects minutes only; an input that also carries
     * seconds still parses, because parsing stops after the minutes.
     */
    public String convertObservationDateIntoStandardFormat(String inputText) {

        String reqText = inputText;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");

        try {
            Date date = sdf.parse(inputText);
            reqText = sdf1.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return reqText;

    }

    /**
     * Keeps only the time of day as HH:mm:ss; unparseable input comes back unchanged.
     */
    public String convertTimeIntoStandardFormat(String inputText) {

        String reqText = inputText;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm:ss");

        try {
            Date date = sdf.parse(inputText);
            reqText = sdf1.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return reqText;

    }

    /**
     * Decodes Base64 text into a file under Download/SPACE on external storage. If the first 200
     * characters fail the check, nothing is written and no toast appears. IO or decoding errors
     * show a failure toast instead.
     */
    public void saveFileToSDCard(String fileName,String base64String , Context context) {
        Log.e("saveFileToSDCard", "SECOND saveFileToSDCard");
        if (base64String != null) {
            try {

                // Only a prefix of up to 200 characters is checked against the pattern, which
                // keeps the check cheap on large payloads; the full string is decoded afterwards.
                final String outputString = base64String.length() >= 200 ? base64String.substring(0, 200) : base64String;

                File pdfFolder = new File(Environment.getExternalStorageDirectory(), "Download");
                if (!pdfFolder.exists()) {
                    pdfFolder.mkdirs();

                }

                File pdfSubFolder = new File(pdfFolder.getAbsolutePath(), "SPACE");
                if (!pdfSubFolder.exists()) {
                    pdfSubFolder.mkdirs();

                }
                long milliSeconds = System.currentTimeMillis();
                Date resultdate = new Date(milliSeconds);
                String timeStamp = resultdate.toString();

                // The pattern allows no whitespace, so Base64 wrapped with line breaks inside the
                // first 200 characters is skipped without any message.
                Pattern pattern = Pattern
                        .compile("^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$");


                if (pattern.matcher(outputString).matches()) {
                    byte[] decodedBytes = Base64.decode(base64String, Base64.DEFAULT);
                    // Prefixes the name with Date.toString() with its spaces and colons removed,
                    // so saves of the same fileName at different seconds get different files.
                    String decodeName = timeStamp.trim().replaceAll("[ :]", "") + fileName;
                    File pdfFile = new File(pdfSubFolder.getAbsolutePath(), decodeName);
                    pdfFile.createNewFile();
                    if (pdfFile.exists()) {
                        OutputStream os = new FileOutputStream(pdfFile);
                        os.write(decodedBytes);
                        os.close();
                    }
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(SPCL_UniversalFunctions.this.context, "File saved successfully.");

                }
            } catch (Exception e) {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(context, "File not download.");
                e.printStackTrace();
            }
        }

    }

    /**
     * Writes the bitmap as a full-quality JPEG into the shared Downloads collection through
     * MediaStore; MediaStore.Downloads requires API 29 or later.
     */
    public void saveBitmapToDownloads(Bitmap bitmap, Context context) {

        // Step 1: Create ContentValues to store metadata for the file
        ContentValues values = new ContentValues();
        values.put(MediaStore.Downloads.DISPLAY_NAME, "Test.jpg"); // File name
        values.put(MediaStore.Downloads.MIME_TYPE, "image/jpeg"); // File type
        // While pending, the entry is hidden from other apps; it is cleared only after the bytes
        // are written, so a failed write leaves the entry pending.
        values.put(MediaStore.Downloads.IS_PENDING, true); // Mark as pending

        // Step 2: Insert the file into the MediaStore
        Uri collection = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        ContentResolver resolver = context.getContentResolver();
        // insert returns null when the entry cannot be created; nothing is written in that case.
        Uri fileUri = resolver.insert(collection, values);

        if (fileUri != null) {
            try {
                // Step 3: Open an OutputStream to the file's URI
                OutputStream os = resolver.openOutputStream(fileUri);

                // Step 4: Compress and write the Bitmap to the OutputStream
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);

                // Close the OutputStream
                os.close();

                // Mark the file as no longer pending
                values.put(MediaStore.Downloads.IS_PENDING, false);
                resolver.update(fileUri, values, null, null);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true, after showing a toast, when the file should be rejected. Sizes are floored to
     * whole megabytes, so images pass up to just under 6 MiB and other files up to just under 21
     * MiB; for example 6,291,456 bytes floors to 6 > 5 and is rejected.
     */
    public boolean checkFileSize(String attachmentName) {
        long fileSize = new File(attachmentName).length();
        long fileSizeInMB = fileSize / 1024 / 1024;

        // The type is found by a substring anywhere in the path, so "a.png.pdf" counts as an
        // image.
        if( attachmentName.toLowerCase().contains(".png") ||
                attachmentName.toLowerCase().contains(".jpeg")||attachmentName.toLowerCase().contains(".jpg") ){
            System.out.println("Image File Size in MB: " + fileSizeInMB + " MB");
            if(fileSizeInMB > 5) {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(SPCL_UniversalFunctions.this.context,context.getResources().getString(R.string.file_size_exceeded_msg));
                return true;
            }
        } else {
            System.out.println("Document File Size in MB: " + fileSizeInMB + " MB");
            if (fileSizeInMB > 20) {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(SPCL_UniversalFunctions.this.context, context.getResources().getString(R.string.file_size_exceeded_msg_above_20mb));
                return true;
            } else if (fileSize == 0) {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(SPCL_UniversalFunctions.this.context, "File size should be greater than 0 bytes");
                return true;
            }
        }
        return false;
    }


    /**
     * Returns true, with a toast, for rejected files. Images are compared in exact bytes against
     * 12582912 (12×1024×1024), and listed document types against 50×1024×1024 = 52,428,800 bytes.
     * Any other extension returns false without any check.
     */
    public boolean dmscheckFileSize(String attachmentUrl) {

        long fileSize = new File(attachmentUrl).length();
        System.out.println("fileSize::"+fileSize);
        long fileSizeInMB = fileSize / 1024 / 1024;
        if( attachmentUrl.toLowerCase().contains(".png") ||
                attachmentUrl.toLowerCase().contains(".jpeg")||attachmentUrl.toLowerCase().contains(".jpg") ){
            System.out.println("Image File Size in Mb :- " + fileSizeInMB  + " Mb");
            if(fileSize > 12582912) {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(SPCL_UniversalFunctions.this.context, context.getResources().getString(R.string.file_size_exceeded_msg));
                return true;
            }
        }
        else if (attachmentUrl.toLowerCase().contains(".docx") ||
                attachmentUrl.toLowerCase().contains(".doc") || attachmentUrl.toLowerCase().contains(".pdf")||attachmentUrl.toLowerCase().contains(".txt")
                || attachmentUrl.toLowerCase().contains(".xlsx") ||  attachmentUrl.toLowerCase().contains(".csv") ||
                attachmentUrl.toLowerCase().contains(".xlsm") || attachmentUrl.toLowerCase().contains(".ppt") || attachmentUrl.toLowerCase().contains(".vdx") ||
                attachmentUrl.toLowerCase().contains(".vsd") || attachmentUrl.toLowerCase().contains(".vsdx")||
                attachmentUrl.toLowerCase().contains(".gif")  || attachmentUrl.toLowerCase().contains(".one") ) {
            System.out.println("Document File Size in Mb :- " + fileSizeInMB  + " Mb");
            System.out.println("Document File Size in Mb1 :- " + fileSize + " Mb");
            if(fileSize >50 * 1024 * 1024){
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(SPCL_UniversalFunctions.this.context, context.getResources().getString(R.string.file_size_exceeded_msg));
                return true;
            } else if (fileSize == 0) {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(SPCL_UniversalFunctions.this.context, "File size should be greater than 0 bytes");
                return true;
            }


        }
        return false;
    }

    /**
     * Logs the user out. Online, the logout call is sent now; offline, the encrypted id is stored
     * in the isLogoout preferences for later. The table-count rows are then deleted, local data is
     * reset, and the login screen is started as a fresh task before the activity finishes.
     */
    public void logout(Activity activity) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        SharedPreferences signOutSt = context.getSharedPreferences("isLogoout", Context.MODE_PRIVATE);

        SharedPreferences.Editor isLogout = signOutSt.edit();

        // Email and user id must be read before editor.clear() below; the email is then copied
        // into the EmailPrivious preferences so it survives the clear.
        String strEmail = sharedPreferences.getString("EMAIL_ID", "");
        String user_id = sharedPreferences.getString("USERID", "");

        String EnUserId = getEncryptedID(user_id);

        if (isNetworkAvailable(activity.getApplicationContext())) {
            //call api for logout the user if network is available

            new LogoutAsync().LogOutTask(context, EnUserId, false);
        } else {

            isLogout.putString("user_id", EnUserId);
            isLogout.commit();
        }
        // The cast requires the application context to be SPCL_Application; any other Application
        // class throws ClassCastException.
        SPCL_Application application = (SPCL_Application) activity.getApplicationContext();

        SPCL_TableCountDB spcl_tableCountDB = new SPCL_TableCountDB(context);
        spcl_tableCountDB.DeleteTableEntery();

        SharedPreferences emailPrivious = context.getSharedPreferences("EmailPrivious", Context.MODE_PRIVATE);
        SharedPreferences.Editor editEmail = emailPrivious.edit();

        editEmail.putString("strEmail", strEmail);
        editEmail.commit();

        // For an invalid token only IS_FIRST_TIME_LOGIN is set to false and other preferences
        // remain; a manual logout also deletes the upload files, clears the app database and wipes
        // every entry in the main preferences.
        if (Constants.isTokenLogout) {
            // true when token is invalid
            editor.putBoolean("IS_FIRST_TIME_LOGIN", false);
            editor.commit();
            editor.apply();
        } else {
            //false when login with manual click
            clearAllFiles();
            application.clearDatabase(); // clear database
            editor.clear();
            editor.commit();
        }

        Intent myIntent = new Intent(context, New_SPCL_LoginActivity.class);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(myIntent);
        activity.finish();
    }

    /**
     * Compares the message case-insensitively with three string resources and one fixed sentence;
     * a null context gives false, and a null message throws NullPointerException.
     */
    public boolean checkForTokenInvalid(String strMessage) {

        if (context != null) {
            if (strMessage.equalsIgnoreCase(context.getResources().getString(R.string.token_expired))
                    || strMessage.equalsIgnoreCase(context.getResources().getString(R.string.token_invalid))
                    || strMessage.equalsIgnoreCase(context.getResources().getString(R.string.token_not_found))
                    || strMessage.equalsIgnoreCase("You have been logged out, Please login again") )
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Applies the 5 MB image limit without checking the file type; sizes are floored to whole
     * megabytes, so 5.9 MiB passes.
     */
    public boolean checkImageFileSize(String attachmentName) {
        long fileSize = new File(attachmentName).length();
        long fileSizeInMB = fileSize / 1024 / 1024;

            System.out.println("Image File Size in Mb :- " + fileSizeInMB + " Mb");
            if (fileSizeInMB > 5) {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(SPCL_UniversalFunctions.this.context, context.getResources().getString(R.string.file_size_exceeded_msg));
                return true;
            }
        return false;
    }

    /**
     * Rejects from 13 full MiB (13,631,488 bytes) upward because sizes are floored; a 12.5 MiB
     * image passes here but fails dmscheckFileSize, which compares exact bytes against 12 MiB.
     */
    public boolean dmscheckImageFileSize(String attachmentName) {
        long fileSize = new File(attachmentName).length();
        long fileSizeInMB = fileSize / 1024 / 1024;

        System.out.println("Image File Size in Mb :- " + fileSizeInMB + " Mb");
        if (fileSizeInMB > 12) {
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(SPCL_UniversalFunctions.this.context, context.getResources().getString(R.string.file_size_exceeded_msg));
            return true;
        }
        return false;
    }

    /**
     * Returns the size in bytes; the megabyte figure is only logged. A missing path returns 0.
     */
    public long FileSize(String attachmentName) {
        long fileSize = new File(attachmentName).length();
        long fileSizeInMB = fileSize / 1024 / 1024;

        System.out.println("Image File Size in Mb :- " + fileSizeInMB + " Mb");
        return fileSize;
}
    /**
     * Returns empty ids unchanged. Otherwise it encodes the id with MyCrypter, Base64-encodes the
     * result's bytes and strips all whitespace. If MyCrypter throws either exception, the original
     * id is returned. A null id throws NullPointerException.
     */
    public String getEncryptedID(String myId) {

        if (!myId.isEmpty() ) {
            MyCrypter encryptor = new MyCrypter();

            /*
             * method to encrypt the user id
             */
            //ENCRYPTION CALL
            try
            {
                //pre defined pass for encryption
                String s = encryptor.encode(SPCL_UniversalFunctions.this.context,"YOUR_SECRET_KEY_", myId);
                String passNew = Base64.encodeToString(s.getBytes(), Base64.DEFAULT);
                // Base64.DEFAULT inserts line breaks every 76 characters and adds a trailing
                // newline; removing them gives a single-line token.
                passNew = passNew.replaceAll("\\s+","");

                myId = passNew;
            }

            catch ( MyCrypter.NoPassGivenException e )
            {
                e.printStackTrace();
            }

            catch ( MyCrypter.NoTextGivenException e )
            {
                e.printStackTrace();
            }
        }
       return myId;
    }

    /**
     * Deletes the entries directly inside SPACE/Upload. listFiles returns null when the folder is
     * missing or is not a directory, which skips the loop. File.delete fails on non-empty
     * subfolders, and failures are ignored.
     */
    private void clearAllFiles() {

        File file = new File(Environment.getExternalStorageDirectory().toString()
                + File.separator + "SPACE"
                + File.separator + "Upload"
                + File.separator);

        if (file.listFiles() != null) {
            System.out.println("Number of Files:- " + file.listFiles().length);
            System.out.println("=============================== Delete Files ======================================");
            File[] list = file.listFiles();

            for (File f : list) {
                f.delete();
            }
        }
    }

    /**
     * Acts only at 100, replacing the text with the not-completed message and removing the bar;
     * other values are ignored.
     */
    public void updateUnsuccessfulNotificationProgress(int i) {
        if (mNotifyManager != null) {
            if (mBuilder != null) {
                if (i == 100) {
                    mBuilder.setContentText(context.getResources().getString(R.string.sync_not_completed));
                    mBuilder.setProgress(0, 0, false);
                    mNotifyManager.notify(id, mBuilder.build());
                }
            }
        }
    }

    /**
     * Makes sure both SPACE and SPACE/Upload exist and returns true only when both do. mkdir does
     * not create parents, so the parent must be handled first.
     */
    public boolean createDirectory() {

        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "SPACE"); //file name

        if (!file.exists()) {
            if (file.mkdir()) {
                //file created
                return createSubDirectory();

            } else {
                //directory not created
                return false;
            }

        } else {
            return createSubDirectory();
        }
    }

    public boolean createSubDirectory() {

        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "SPACE" + File.separator + "Upload"); //file name

        if (!file.exists()) {
            if (file.mkdir()) {
                //directory created
                return true;

            } else {
                //error
                return false;
            }
        } else {
            return true;
        }

    }

    /**
     * True only when an active network reports connected and CheckOnline.status is true; each call
     * also starts a new CheckOnline run before reading that static status.
     */
    public boolean isNetworkAvailable(Context ctx) {

        ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(
                Context.CONNECTIVITY_SERVICE );
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        new CheckOnline().execute();
        boolean status = CheckOnline.status ;
        return activeNetworkInfo != null && activeNetworkInfo.isConnected() && status;
    }

    /**
     * Keeps the first occurrence of each element in its original order, using equals, so [a, b, a,
     * c, b] becomes [a, b, c]. Each contains call scans the new list, so cost grows with the
     * square of the size.
     */
    public static <T> ArrayList<T> removeDuplicates(ArrayList<T> list) {
        // Create a new ArrayList
        ArrayList<T> newList = new ArrayList<T>();

        // Traverse through the first list
        for (T element : list) {

            // If this element is not present in newList
            // then add it
            if (!newList.contains(element)) {

                newList.add(element);
            }
        }

        // return the new list
        return newList;
    }

    //copies the content behind the uri into the cache directory and returns the copy's path

    public static String getPathForAdvanceVersion(final Uri path, Activity activity){

        // The cursor must have a first row with a display name; a null cursor or a missing name
        // column makes the calls below throw.
        Cursor cursor = activity.getContentResolver().query(path, null, null, null, null);
        int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
        cursor.moveToFirst();
        String fileName = cursor.getString(nameIndex);
        String fileSize = Long.toString(cursor.getLong(sizeIndex));

        // Only the last segment of the reported name is used, so the copy stays inside the cache
        // directory; a later file with the same name overwrites the earlier copy.
        File file = new File(activity.getCacheDir(), new File(fileName).getName());

        try {

            InputStream inputStream = activity.getContentResolver().openInputStream(path);
            FileOutputStream outputStream = new FileOutputStream(file);
            int read = 0;
            // The buffer is the stream's available() estimate, capped at 1 MiB (1,048,576 bytes).
            int maxBufferSize = 1 * 1024 * 1024;
            int bytesAvailable = inputStream.available();

            int bufferSize = Math.min(bytesAvailable, maxBufferSize);
            // a zero-length buffer would never reach the end of the stream
            if (bufferSize <= 0) {
                bufferSize = maxBufferSize;
            }

            final byte[] buffers = new byte[bufferSize];
            while ((read = inputStream.read(buffers)) != -1) {
                outputStream.write(buffers, 0, read);
            }
            Log.e("File Size", "Size " + file.length());
            inputStream.close();
            outputStream.close();

            Log.e("File Path", "Path " + file.getPath());
            Log.e("File Size", "Size " + file.length());
        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
        }
        return file.getPath();
    }


    //============================= View a Delete/Exit Popup=======================================\\
    public void showBackBottomSheetDialog(final Activity activity,final Context context) {

        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.delete_reference_bottomsheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from((FrameLayout)bottomSheetDialog .findViewById(R.id.design_bottom_sheet));
        // Expanding straight away shows the whole sheet instead of its collapsed peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);


        //initialized view of popup
        final TextView txtTitle = (TextView) bottomSheetDialog.findViewById(R.id.txt_title);
        final TextView txtPopupHeading = (TextView) bottomSheetDialog.findViewById(R.id.txt_heading);
        final TextView txtPopupYes = (TextView) bottomSheetDialog.findViewById(R.id.txt_yes);
        final TextView txtPopupCancel = (TextView) bottomSheetDialog.findViewById(R.id.txt_cancel);

        //set label
        txtTitle.setText("Warning");
        txtPopupHeading.setText("Do you want to exit?");



            txtPopupYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Dismissing before finish keeps the sheet from outliving the finished
                    // activity's window.
                    bottomSheetDialog.dismiss();
                    activity.finish();
                }
            });


        //cancel button click event
        txtPopupCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }

    //to check if wifi or mobile internet connection is available or not
    public static boolean checkConnection(Context context) {
        ConnectivityManager connec =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = connec.getActiveNetworkInfo();

        if (activeNetwork != null) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;

    }

    //themes
    public String globalTheme() {
        String uf_colorTheme;
        if(Constants.COLOR_SHADE_SIX!=null) {
            uf_colorTheme = Constants.COLOR_SHADE_SIX;
            System.out.println("uf_colorTheme"+ uf_colorTheme);
        }
        else{
            // The mask drops the alpha byte, so 0xFF3F51B5 becomes "#3f51b5".
            uf_colorTheme ="#" + Integer.toHexString(ContextCompat.getColor(context, R.color.colorPrimary) & 0x00ffffff);
            System.out.println("colorThemeElse"+ uf_colorTheme);
        }
        return uf_colorTheme;
    }


    /**
     * Returns the saved Shade_1 colour string, or "" when none is stored; callers that pass the
     * result to Color.parseColor must handle the empty case, which parseColor rejects.
     */
    public String shadeOne()
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

        String colorShade;
        if(sharedPreferences!=null) {
            colorShade=sharedPreferences.getString("Shade_1", "");
        }
        else
        {
            colorShade="";
        }
        return colorShade;
    }

    /**
     * Same as shadeOne for the Shade_2 key.
     */
    public String shadeTwo() {

        SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String colorShade;
        if(sharedPreferences!=null) {
            colorShade=sharedPreferences.getString("Shade_2", "");
        }
        else
        {
            colorShade="";
        }
        return colorShade;
    }

    /**
     * Same as shadeOne for the Shade_3 key.
     */
    public String shadeThree() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String colorShade;
        if(sharedPreferences!=null)
        {
            colorShade=sharedPreferences.getString("Shade_3", "");
        }
        else
        {
            colorShade="";
        }
        return colorShade;
    }

    /**
     * Same as shadeOne for the Shade_4 key.
     */
    public String shadeFour()
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String colorShade;
        if(sharedPreferences!=null) {
            colorShade=sharedPreferences.getString("Shade_4", "");
        }
        else
        {
            colorShade="";
        }
        return colorShade;
    }

    /**
     * Same as shadeOne for the Shade_5 key.
     */
    public String shadeFive()
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String colorShade;
        if(sharedPreferences!=null) {
            colorShade=sharedPreferences.getString("Shade_5", "");
        }
        else
        {
            colorShade="";
        }
        return colorShade;
    }

    /**
     * Same as shadeOne for the Shade_6 key.
     */
    public String shadeSix() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String colorShade;
        if(sharedPreferences!=null)
        {
            colorShade=sharedPreferences.getString("Shade_6", "");
        }
        else
        {
            colorShade="";
        }
        return colorShade;
    }


    /**
     * Colours the status bar, not a toolbar. The system-bar-background flag must be set and
     * translucent status cleared for setStatusBarColor to take effect, and mColor must be a colour
     * string that Color.parseColor accepts.
     */
    public void toolBarBgColor(Activity activity,String mColor) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor(mColor));
        }

    }


    /**
     * Decodes the Base64 image stored under Festive_Image into a drawable.
     */
    public  Drawable globalImageTheme(Context context) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String festive_Image = sharedPreferences.getString("Festive_Image", "");
        Drawable uf_imageTheme = null;
        if(festive_Image!=null){
            // Drops everything up to and including the first comma, such as a data-URI header;
            // with no comma, indexOf gives -1, so +1 starts at 0 and the whole string is decoded.
            String pureBase64Encoded = festive_Image.substring(festive_Image.indexOf(",")  + 1);

            System.out.println("pureBase64Encoded"+pureBase64Encoded);

            // Invalid Base64 throws IllegalArgumentException; bytes that are not an image make
            // decodeByteArray return null, and the drawable then wraps no bitmap.
            byte[] decodedString = Base64.decode(pureBase64Encoded, Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            uf_imageTheme = new BitmapDrawable(decodedByte);
        }
        return  uf_imageTheme;
    }

    /**
     * Applies the saved font style to the stored context. At most one of the five names matches,
     * case-insensitively; an unknown or empty name applies no theme. For an activity, this only
     * affects views inflated after the call, so it must run before setContentView.
     */
    public void fontTheme(){

        SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String fontName=  sharedPreferences.getString("Global_Font", "");
        System.out.println("fontName_global::::"+fontName);
        if(fontName != null) {

            if(fontName.equalsIgnoreCase("Arial")) {
                context.setTheme(R.style.Arial);
            }
            if(fontName.equalsIgnoreCase("Calibri")) {
                context.setTheme(R.style.Calibri);
            }
            if(fontName.equalsIgnoreCase("Roboto")) {
                context.setTheme(R.style.Roboto);
            }
            if(fontName.equalsIgnoreCase("Tahoma")) {
                context.setTheme(R.style.Tahoma);
            }
            if(fontName.equalsIgnoreCase("Verdana")) {
                context.setTheme(R.style.Verdana);
            }


        }
        else  {
            context.setTheme(R.style.Arial);
        }
    }

    /**
     * Animates the view's height from its current measured height to targetHeight over duration
     * milliseconds, and makes the view GONE at the end when the target is 0; the view should
     * already be measured, or it starts from 0.
     */
    public  void resizeWithAnimation(final View view, int duration, final int targetHeight) {

        final int startHeight = view.getMeasuredHeight();
        final int distanceToTravel = targetHeight - startHeight;

        view.setVisibility(View.VISIBLE);

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime,
                                               Transformation t) {
                if (interpolatedTime == 1 && targetHeight == 0) {
                    view.setVisibility(View.GONE);
                }
                // Linear in interpolated time: going from 0 to 300 px, t = 0.5 sets height 150.
                view.getLayoutParams().height = (int)
                        (startHeight + distanceToTravel * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                // Tells the animation system that layout bounds change every frame, so parents
                // re-lay out around the resized view.
                return true;
            }
        };

        a.setDuration(duration);
        view.startAnimation(a);
    }

    // for converting date from(yyyy-MM-dd'T'HH:mm:ss) string format to DD/MM/YYYY HH:MM string format
    public String Convert_date(String inputText) {
        SimpleDateFormat inputDateFormat;
        SimpleDateFormat outputDateFormat;
        inputDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        outputDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        String anotherResult = null;
        try {
            anotherResult = outputDateFormat.format(inputDateFormat.parse(inputText));
            System.out.println("Converted date/time: " + anotherResult);
        }catch (ParseException e){
            e.printStackTrace();
        }
        return anotherResult;
    }



    /**
     * Formats the current moment as day/month/year in the default locale and time zone.
     */
    public String todaysDate(){
       Date c = Calendar.getInstance().getTime();
        Log.d("Current time => ", String.valueOf(c));
        String pattern = "dd/MM/yyyy";
        String date = new SimpleDateFormat(pattern, Locale.getDefault()).format(c);
        return date;
    }
}
