/*
 * Checks that offline work is replayed by background sync: each test signs in, queues saved
 * records or attachment rows in SPCL_DatabaseHandler, then fires a connectivity broadcast or the
 * boot receiver and runs the started services through Home.runServices. Results are read back two
 * ways: the entries Home.kept returns for Attachments, HandSkillTraining or SentEmails, and the
 * count of rows still queued locally. The network type is set with Home.network before each
 * broadcast, and that order decides whether an upload happens. Queued rows and the files behind
 * them are shared between steps of a test, so later assertions see what earlier broadcasts left
 * behind.
 */
package zenvario.spcl.mobileapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.CheckBox;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import zenvario.spcl.mobileapp.AppDriver;
import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.SettingActivity;
import zenvario.spcl.mobileapp.broadcasts.StartApplicationAtBootReceiver;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.model.UploadImageModel;

/**
 * Requests and attachments saved while offline go out when the device is back online
 * or boots, attachments only on Wi-Fi unless the upload setting allows mobile data, failed ones stay.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundSyncTest {

    @After
    public void settle() {
        // Runs after every test in this class, so each one ends with AppDriver.settle whatever its
        // assertions did.
        AppDriver.settle();
    }

    /** An attachment queued the way the save screens queue one: the file on the device and its upload request. */
    static void queueAttachment(AppDriver app, String guid, String processId, String user, String name) throws Exception {
        // Fixed five-byte content and module HST, so callers that need one ordinary queued photo
        // only pass the identifying fields.
        queueAttachment(app, guid, processId, user, name, new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3}, "HST");
    }

    static void queueAttachment(AppDriver app, String guid, String processId, String user, String name, byte[] content, String module) throws Exception {
        // The file goes in the current activity's files directory, so the queued request points at
        // a file that really exists when the upload reads it.
        File f = new File(app.current.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(content);
        }
        UploadImageModel m = new UploadImageModel();
        // The base64 field holds the file's path, not encoded bytes.
        m.setBase64String(f.getPath());
        m.setFileName(name);
        m.setProjectId("11");
        m.setProcessId(processId);
        m.setProcessName("HandSkillTraining");
        m.setUserId(user);
        m.setAttachmentDescription("Site photo");
        m.setDepartmentName("Quality");
        // The GUID ties this row to the record saved offline; processId, module and the other
        // arguments are passed through exactly as given.
        new SPCL_DatabaseHandler(app.current).addNewOfflineFileRequest(m.generateJSONRequest().toString(), guid, "true", processId, module, "");
    }

    /** Android tells the app the network changed (after the receiver's ten-second guard). */
    static void networkChanged(AppDriver app) {
        // Eleven idle seconds is one past the receiver's ten-second guard, so the broadcast that
        // follows is not ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // A wait whose condition is always true just lets queued main-thread work run for 300 ms
        // before the services are run.
        app.waitFor(() -> true, 300);
        Home.runServices(app);
    }

    static JsonObject attachment(String fileName) throws Exception {
        // Linear search that returns the first match; null means no such upload, which the tests
        // assert directly.
        for (JsonElement e : Home.kept("Attachments")) {
            if (e.getAsJsonObject().get("FileName").getAsString().equals(fileName)) return e.getAsJsonObject();
        }
        return null;
    }

    static int queuedFiles(AppDriver app) {
        // Rows still waiting to upload; zero means every queued attachment went out.
        return new SPCL_DatabaseHandler(app.current).getInspectionAllAttchmentsRecords().size();
    }

    @Test
    public void offlineTrainingAndItsPhotoReplayedOnReconnect() throws Exception {
        AppDriver app = Home.signInWithLookups();
        Home.network(-1);
        HandSkillTrainingTest.fillNewTraining(app, "Offline Trainer", "Ravi Mason");
        app.click(R.id.button_Save_HST);
        assertEquals("Record Save Successfully ", ShadowToast.getTextOfLatestToast());
        SPCL_DatabaseHandler db = new SPCL_DatabaseHandler(app.current);
        String guid = db.getAllRecords().get(0).getGuid();
        queueAttachment(app, guid, "0", "101", "weld.jpg");   // a photo picked for it, queued under its GUID

        // Home.network(-1) is still in force here, so this change must leave the saved record
        // queued.
        networkChanged(app);
        assertEquals(1, db.getAllRecords().size());

        Home.network(ConnectivityManager.TYPE_WIFI);
        networkChanged(app);
        // Only after the Wi-Fi change does the record leave the offline table.
        assertTrue(db.getAllRecords().isEmpty());
        JsonObject saved = HandSkillTrainingTest.kept("Offline Trainer");
        assertEquals("Ravi Mason", saved.getAsJsonArray("HandSkillTrainingAttendees").get(0).getAsJsonObject().get("Name").getAsString());
        // The photo was queued with ProcessId 0, so a match here shows the replay gave it the id
        // the training got on upload, found through the shared GUID.
        assertEquals(saved.get("HandSkillTrainingId").getAsString(), attachment("weld.jpg").get("ProcessId").getAsString());
        assertEquals(0, queuedFiles(app));
    }

    @Test
    public void bootUploadsStopWorkPhotoMailsItAndKeepsFailedOnes() throws Exception {
        AppDriver app = Home.signInWithLookups();
        Home.network(ConnectivityManager.TYPE_WIFI);
        // Two rows are queued: one by user 101 under module SWN, and one by user 999 that is
        // expected to fail.
        queueAttachment(app, "g-boot", "3004", "101", "crane.jpg", new byte[]{(byte) 0xFF, (byte) 0xD8, 9}, "SWN");
        queueAttachment(app, "g-bad", "6001", "999", "bad.jpg");
        // The receiver is called directly with the boot action, without a real broadcast.
        new StartApplicationAtBootReceiver().onReceive(app.current, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Home.runServices(app);
        // An exception while reading SentEmails counts as not sent yet, so the wait keeps polling
        // for up to ten seconds.
        app.waitFor(() -> { try { return Home.kept("SentEmails").size() > 0; } catch (Exception e) { return false; } }, 10_000);
        assertEquals("3004", attachment("crane.jpg").get("ProcessId").getAsString());
        // The mail's ObservationId equals the stop-work photo's process id 3004.
        assertEquals(3004, Home.kept("SentEmails").get(0).getAsJsonObject().get("ObservationId").getAsInt());
        assertEquals(null, attachment("bad.jpg"));
        // The failed upload's row is the one that stays: one of the two remains.
        assertEquals(1, queuedFiles(app));
    }

    @Test
    public void uploadSettingDecidesMobileData() throws Exception {
        AppDriver app = Home.signInWithLookups();
        app.click(R.id.img_settings);
        android.widget.PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The first item of the settings popup opens SettingActivity.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        SettingActivity settings = app.waitForActivity(SettingActivity.class, 10_000);
        CheckBox mobileData = settings.findViewById(R.id.check_wifi);
        mobileData.performClick();
        // One click leaves it unchecked, so the box starts checked.
        assertEquals(false, mobileData.isChecked());

        Home.network(ConnectivityManager.TYPE_MOBILE);
        queueAttachment(app, "g-mobile", "6001", "101", "mobile.jpg");
        networkChanged(app);
        // On mobile data with the box unchecked, nothing is uploaded and the row stays queued.
        assertEquals(null, attachment("mobile.jpg"));
        assertEquals(1, queuedFiles(app));

        // Checking the box again lets the same queued row go out on the next change.
        mobileData.performClick();
        networkChanged(app);
        assertEquals("6001", attachment("mobile.jpg").get("ProcessId").getAsString());
        assertEquals(0, queuedFiles(app));
    }
}
