/*
 * Drives an attachment round trip: after sign-in with lookups, a text file is queued and a network
 * change uploads it, then the download service is started with the uploaded attachment's id in its
 * URL. The download manager is shadowed, so the test does its job itself: it fetches the request's
 * URI into the request's destination, marks the request successful and idles the main looper so
 * the app reacts. It then checks the file's bytes, that its folder is named Download, the success
 * toast, and a notification carrying the file name.
 */
package zenvario.spcl.mobileapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import zenvario.spcl.mobileapp.AppDriver;
import zenvario.spcl.mobileapp.services.DownloadFileService;

/** A file the app uploaded is downloaded to Downloads, announced by a toast and a notification. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    @Test
    public void attachmentDownloadedWithNotification() throws Exception {
        AppDriver app = Home.signInWithLookups();
        // Wi-Fi is made active before the network change is announced, so the sync sees a
        // connected network.
        Home.network(ConnectivityManager.TYPE_WIFI);
        BackgroundSyncTest.queueAttachment(app, "g-doc", "6001", "101", "notes.txt", "Toolbox talk notes".getBytes(StandardCharsets.UTF_8), "HST");
        BackgroundSyncTest.networkChanged(app);
        // The id is read from the record kept after the upload; the download URL below is built
        // from it.
        String id = BackgroundSyncTest.attachment("notes.txt").get("ProvisionalAttachmentId").getAsString();

        // the device's shared storage, with Downloads in it as on a phone
        java.nio.file.Path storage = Files.createTempDirectory("storage");
        // Both storage roots point at the same temporary folder, so the public directory the
        // service asks for lands where the test can write the file and read it back.
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);

        // what an attachment's download icon starts
        Intent download = new Intent(app.current, DownloadFileService.class)
                .putExtra("url", "https://api.contractor.example/api/Attachment/File/" + id).putExtra("filename", "notes.txt");
        // The service is started with flags 0 and start id 1, and is expected to enqueue exactly
        // one request with the download manager.
        Robolectric.buildService(DownloadFileService.class, download).create().startCommand(0, 1);

        // Android's download manager fetches the file into Downloads
        Context c = RuntimeEnvironment.getApplication();
        ShadowDownloadManager dm = shadowOf((DownloadManager) c.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, dm.getRequestCount());
        DownloadManager.Request request = null;
        // Request ids are not known up front, so ids are probed from 0 until the shadow returns
        // one; with the count checked as 1 above, the loop stops at that request.
        for (long i = 0; request == null; i++) request = dm.getRequest(i);
        File target = new File(shadowOf(request).getDestination().getPath());
        // The shadow writes nothing, so the parent folders are made here before the bytes are
        // written.
        target.getParentFile().mkdirs();
        // The request's URI is opened directly, so the bytes come from the same server that took
        // the upload.
        try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
            Files.write(target.toPath(), in.readAllBytes());
        }
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // Four seconds of main-looper time let any delayed status check run and post the toast and
        // the notification.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        assertEquals("Toolbox talk notes", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
        // The parent folder's name shows that the destination was the public Download folder.
        assertEquals("Download", target.getParentFile().getName());
        assertEquals("File saved successfully.", ShadowToast.getTextOfLatestToast());
        boolean announced = false;
        for (Notification n : shadowOf((NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            // Every notification is scanned, so a match can come from any of them; the OR keeps a
            // match once one is found.
            announced |= "Download Complete".contentEquals(shadowOf(n).getContentText()) && "notes.txt".contentEquals(shadowOf(n).getContentTitle());
        }
        assertTrue(announced);
    }
}
