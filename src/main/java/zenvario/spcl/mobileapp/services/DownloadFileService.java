/*
 * Downloads the file named by the start intent's url and filename extras through the system
 * DownloadManager into the public Downloads directory, then watches it until it ends. Each start
 * enqueues one request, stores its ID in downloadMap and posts a Handler loop that checks one
 * tracked ID every three seconds. checkDownloadStatus acts on that download's row and drops
 * finished or failed IDs, and the loop stops once the map is empty. On success it shows a toast,
 * opens the file in a viewer at once and posts a notification whose tap opens it again.
 */
package zenvario.spcl.mobileapp.services;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.util.GlobalToast;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class DownloadFileService extends Service {
    private Cursor cursor;
    private DownloadManager downloadManager;
    private boolean flag=false;
    DownloadManager.Request request;
    /**
     * Starts true and is cleared by the first paused status; nothing shown sets it back, so the
     * connection toast appears at most once per service instance.
     */
    boolean flagForDownload = true;
    Bundle bundle;
    /**
     * Holds -1 until the first enqueue. After that it holds the ID last enqueued or last polled,
     * and checkDownloadStatus logs and removes whatever ID it holds.
     */
    private long downloadID = -1;

    /**
     * Keys are enqueue IDs, and every value put here is true. An entry leaves the map on
     * STATUS_SUCCESSFUL or STATUS_FAILED, or when its query finds no row, and polling goes on
     * while any entry remains.
     */
    private HashMap<Long, Boolean> downloadMap = new HashMap<Long,  Boolean>();

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        String url = "";
        String filename = "";
        try {
            if (intent != null) {
                Bundle extras = intent.getExtras();
                // With no extras, getExtras returns null and this line throws; the catch below
                // only prints it, so no download or polling starts.
                url =  extras.getString("url");
                filename =  extras.getString("filename");
            }
            downloadPdf(url,filename);
            callHandlerForDownload();
        }catch (Exception e){
                e.printStackTrace();
        }
        // Service's default result asks the system to recreate the service after it is killed.
        // Such a restart delivers a null intent, which leaves url empty; DownloadManager.Request
        // accepts only http and https URIs, so it throws and nothing is enqueued.
        return super.onStartCommand(intent, flags, startId);
    }

    private void downloadPdf(String url, String filename) {
        final Uri uri = Uri.parse(url);
        request = new DownloadManager.Request(uri);
        request.setVisibleInDownloadsUi(false);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(true);
        request.setTitle(filename);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // If setting the destination with the given filename throws, the retry names the file
        // after the URL's last path segment instead, e.g. a URL ending in /files/report.pdf gives
        // report.pdf. An exception from the retry leaves this method before anything is enqueued
        // or tracked.
        try {
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
        } catch (Exception e) {
            Log.v("Unknown Path Above", "");
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
        }
        //enqueue puts the download request in the queue.
        downloadManager = (DownloadManager)getSystemService(DOWNLOAD_SERVICE);
        downloadID = downloadManager.enqueue(request);
        downloadMap.put(downloadID, true);
    }

    private void callHandlerForDownload() {
        try{
            // new Handler() binds to the calling thread's Looper, which is the main thread for
            // onStartCommand, so every query and status check runs there. Each start posts its own
            // loop over the shared map.
            final Handler statusHandler = new Handler();
            statusHandler.post(new Runnable() {
                @Override
                public void run() {

                    // Only the first entry with a true value in HashMap iteration order is checked
                    // per tick, because the loop breaks after it. With two downloads, the other
                    // one waits until the first leaves the map. Breaking right after a possible
                    // remove also keeps the entry-set iterator from advancing over a changed map.
                    for (Map.Entry<Long, Boolean> entry : downloadMap.entrySet()) {
                        Log.v("MSG", "The key is :: "+ entry.getKey() +", and value is :: "+ entry.getValue());
                        if(entry.getValue()) {
                            // Writing the key into the shared field is what tells
                            // checkDownloadStatus which ID to log and remove.
                            downloadID = entry.getKey();

                            cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadID));
                            if (cursor.moveToFirst()) {
                                checkDownloadStatus(cursor);
                            } else {
                                // With no row for the ID there is nothing left to poll, so it is
                                // dropped; otherwise the loop would keep querying it forever.
                                downloadMap.remove(downloadID);
                            }
                            cursor.close();
                            break;
                        }
                    }
                    // Keep polling every 3 seconds while downloads are still tracked
                    if(!downloadMap.isEmpty()) {
                        Log.v("MSG", "status handler post delayed");
                        statusHandler.postDelayed(this, 3000);
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        finally {
            if (cursor != null)
                cursor.close();
        }
    }

    private void checkDownloadStatus(Cursor cursor) {

        @SuppressLint("Range") int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
        @SuppressLint("Range") int reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));

        switch (status) {

            case DownloadManager.STATUS_PAUSED:
                if(flagForDownload) {
                    flagForDownload=false;
                    new GlobalToast().showToastMessage(DownloadFileService.this,"Please Check Internet Connection");
                }
                // Reason codes only go to the log; a paused download stays in the map and is
                // polled again on the next tick.
                switch (reason) {
                    case DownloadManager.PAUSED_QUEUED_FOR_WIFI:
                        Log.e("MSG","Download Status:- "+"PAUSED_QUEUED_FOR_WIFI");
                        break;
                    case DownloadManager.PAUSED_WAITING_FOR_NETWORK:
                        Log.e("MSG","Download Status:- "+"PAUSED_WAITING_FOR_NETWORK");
                        break;
                    case DownloadManager.PAUSED_WAITING_TO_RETRY:
                        Log.e("MSG","Download Status:- "+"PAUSED_WAITING_TO_RETRY");
                        break;
                    case DownloadManager.PAUSED_UNKNOWN:
                        Log.e("MSG","Download Status:- "+"PAUSED_UNKNOWN");
                        break;
                    default:
                        break;
                }
                break;

            // Pending and running downloads are only logged and stay tracked, so the next tick
            // checks them again.
            case DownloadManager.STATUS_PENDING:
                Log.e("MSG","Download Status:- "+"STATUS_PENDING");
                break;

            case DownloadManager.STATUS_RUNNING:
                Log.e("MSG","Download Status:- "+"STATUS_RUNNING");
                break;

            case DownloadManager.STATUS_SUCCESSFUL:
                new GlobalToast().showToastMessage(DownloadFileService.this,"File saved successfully.");
                Log.d("MSG","Download Status:- STATUS_SUCCESSFUL..Download ID.." + downloadID);

                // Local URI, media type and title are all read from the same row before the ID is
                // removed. The title becomes the notification's heading and the URI the file it
                // opens.
                String downloadLocalUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                String downloadMimeType = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));
                // Get title from download Manager
                String description = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE));

                Log.d("Printing Data", "DownloadLocalUri : " + downloadLocalUri + " \n Download MimeType : " + downloadMimeType + " \n Title : " + description);

                Log.d("MSG dOWNLOAD","downloadLocalUri:- "+downloadLocalUri+"..downloadMimeType.."+downloadMimeType);
                Log.d("MSG dOWNLOAD","description:- "+description);
                addNotification(description, downloadLocalUri , downloadMimeType);

                downloadMap.remove(downloadID);
                break;

            // A failed download is dropped with only a log line; no toast or notification is
            // shown.
            case DownloadManager.STATUS_FAILED:
                Log.e("MSG","Download Status:- "+"STATUS_FAILED");
                downloadMap.remove(downloadID);
                break;
        }
    }

    private void addNotification(String description, String downloadFileUrl, String downloadMimeType){
        try {
            // Casting the current time to int keeps only its low 32 bits. This value serves as
            // both the notification ID and the PendingIntent request code, and it differs for
            // downloads that finish in different milliseconds, so a new notification does not
            // replace an older one.
            int notificationId = (int) System.currentTimeMillis();
            // Notification channels exist only from API 26, and creating the same channel ID again
            // on later downloads does not add a second channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ((NotificationManager)getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                        new NotificationChannel("download_complete", "Downloads", NotificationManager.IMPORTANCE_DEFAULT));
            }
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(DownloadFileService.this, "download_complete")
                    .setSmallIcon(R.drawable.spcl_header_logo)
                    .setContentTitle(description)
                    .setContentText("Download Complete")
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // This one intent is filled in and launched by openDownloadedAttachment and then
            // wrapped as the tap action, so it has to be complete before PendingIntent.getActivity
            // captures it.
            openDownloadedAttachment(Uri.parse(downloadFileUrl), downloadMimeType,intent);

            try {
                // FLAG_IMMUTABLE supplies the mutability flag that recent Android versions
                // require, and FLAG_ONE_SHOT lets the tap fire only once.
                mBuilder.setContentIntent(PendingIntent.getActivity(this, notificationId, intent,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE));
            }catch (Exception e){
                Log.d("Exception DownloadClick", e.toString());
            }

            try {
                mBuilder.setContentIntent(PendingIntent.getActivity(this, notificationId, intent,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE));
            }
            catch (Exception e){
                Log.d("Exception DownloadClick", e.toString());
            }

            ((NotificationManager)getSystemService(NOTIFICATION_SERVICE)).notify(notificationId, mBuilder.build());

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void openDownloadedAttachment(Uri attachmentUri, final String attachmentMimeType, Intent intent)
    {
        if(attachmentUri != null)
        {
            // Get Content Uri.
            if (ContentResolver.SCHEME_FILE.equals(attachmentUri.getScheme()))
            {
                // FileUri - Convert it to contentUri.
                File file = new File(attachmentUri.getPath());
                // A file URI is turned into a content URI through FileProvider, since file URIs
                // handed to another app are refused from API 24. The authority string must match
                // the provider the app declares.
                attachmentUri = FileProvider.getUriForFile(this, "zenvario.spcl.mobileapp", file);
            }

            String ext= attachmentUri.getLastPathSegment();
            try {
                if (ext.toString().contains(".doc") || ext.toString().contains(".docx")) {
                    // Word document
                    intent.setDataAndType(attachmentUri, "application/msword");
                } else if(ext.toString().contains(".pdf")) {
                    // PDF file
                    intent.setDataAndType(attachmentUri, "application/pdf");
                } else if(ext.toString().contains(".ppt") || ext.toString().contains(".pptx")) {
                    // Powerpoint file
                    intent.setDataAndType(attachmentUri, "application/vnd.ms-powerpoint");
                } else if(ext.toString().contains(".xls") || ext.toString().contains(".xlsx")) {
                    // Excel file
                    intent.setDataAndType(attachmentUri, "application/vnd.ms-excel");
                } else if(ext.toString().contains(".zip")) {
                    // ZIP file
                    intent.setDataAndType(attachmentUri, "application/zip");
                } else if(ext.toString().contains(".rar")) {
                    // RAR file
                    intent.setDataAndType(attachmentUri, "application/zip");
                } else if(ext.toString().contains(".rtf")) {
                    // RTF file
                    intent.setDataAndType(attachmentUri, "application/rtf");
                } else if(ext.toString().contains(".wav") || ext.toString().contains(".mp3")) {
                    // WAV audio file
                    intent.setDataAndType(attachmentUri, "audio/x-wav");
                } else if(ext.toString().contains(".gif")) {
                    // GIF file
                    intent.setDataAndType(attachmentUri, "image/gif");
                } else if(ext.toString().contains(".jpg") || ext.toString().contains(".jpeg") || ext.toString().contains(".png")) {
                    // JPG file
                    intent.setDataAndType(attachmentUri, "image/jpeg");
                } else if(ext.toString().contains(".txt")) {
                    // Text file
                    intent.setDataAndType(attachmentUri, "text/plain");
                } else if(ext.toString().contains(".3gp") || ext.toString().contains(".mpg") ||
                        ext.toString().contains(".mpeg") || ext.toString().contains(".mpe") || ext.toString().contains(".mp4") || ext.toString().contains(".avi")) {
                    // Video files
                    intent.setDataAndType(attachmentUri, "video/*");
                } else {
                    intent.setDataAndType(attachmentUri, "*/*");
                }
                // The type the viewer receives is the one the content resolver reports for the
                // final URI, applied by the setDataAndType that follows. The same value fills the
                // toast if no activity can be started.
                String mimeType = getContentResolver().getType(attachmentUri);
                Log.d("mimeType : " , mimeType + "\n ");
                Log.d("attachmentUri : " , attachmentUri.getPath() + "\n ");


                intent.setDataAndType(attachmentUri, mimeType);
                // setFlags replaces every flag set earlier, including those from addNotification.
                // The intent ends with the read grant, which lets the viewer open the content URI,
                // plus NEW_TASK, which starting an activity from a Service needs.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    // The viewer is started right away, so a finished download opens without the
                    // notification being tapped. A failure here becomes a toast and never reaches
                    // the ActivityNotFoundException handler.
                    startActivity(intent);
                }
                catch (Exception e){
                    new GlobalToast().showToastMessage(DownloadFileService.this,"Unable to Open " +mimeType+" Type File");
                }
            }
            catch (ActivityNotFoundException e)
            {
                Log.d("MSG","No application found to open file");
                e.printStackTrace();
            }
        }
    }

}
