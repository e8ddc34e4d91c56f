/*
 * Covers notifications through push messages, the list with its priority tabs, and the grouped
 * view, each against a freshly signed-in app with lookups loaded. In the list tests a row is
 * tapped once to mark it read, which is checked in the server's kept NotificationReads, and tapped
 * again to open its module. One test signs in as another account through a system property that is
 * cleared after each test. The push test starts the messaging service with an intent and then
 * starts the content intent of the notification it shows.
 */
package zenvario.spcl.mobileapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import zenvario.spcl.mobileapp.AppDriver;
import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.activities.IncidentReporting.IncidentReportingActivity;
import zenvario.spcl.mobileapp.firebase.MyFirebaseMessagingService;

/** Push messages, the notification list with its priority tabs, and the grouped view; each opens a notification in its module. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @After
    public void settle() {
        // Clearing the account property after every test sends the next sign-in back to the
        // default account.
        System.clearProperty("signin.account");
        AppDriver.settle();
    }

    /** Whether the observation editor shows the text. */
    private static boolean opened(String text) {
        // A dialog must exist first, because Home.dialog falls back to the latest dialog when no
        // other one is showing.
        return ShadowDialog.getLatestDialog() != null && AppDriver.find(Home.dialog(), text) != null;
    }

    private static boolean read(String id) throws Exception {
        // Searches the serialised NotificationReads for the id written as an unquoted number.
        return Home.kept("NotificationReads").toString().contains("\"NotificationId\":" + id);
    }

    /** The unread count on the bottom bar's notifications item. */
    private static String badge(AppDriver app) {
        return ((TextView) app.current.findViewById(R.id.cart_badge)).getText().toString();
    }

    @Test
    public void listTabsMarkReadAndOpen() throws Exception {
        AppDriver app = Home.signInWithLookups();
        app.tap("Notifications");
        Home.see(app, "Inspection Assigned");
        // The tab label carries its count, here one critical notification.
        Home.see(app, "Critical (1)");
        // Scrolling reaches rows below the visible area; the read Safety Week row is not in the
        // default list.
        Home.scrollTo(app, "Incident Reported");
        assertFalse(app.texts().contains("Safety Week"));

        // The high tab holds Incident Reported but not Inspection Assigned.
        app.click(R.id.lin_high);
        Home.see(app, "Incident Reported");
        assertFalse(app.texts().contains("Inspection Assigned"));
        // The expected badge after the first tap is the current count minus one, so 3 becomes 2.
        String unread = String.valueOf(Integer.parseInt(badge(app)) - 1);
        app.tap("Incident Reported");
        // The first tap marks 9002 read on the server and leaves 9001 unread.
        assertTrue(app.waitFor(() -> { try { return read("9002"); } catch (Exception e) { return false; } }, 10_000));
        assertFalse(read("9001"));
        assertTrue(app.waitFor(() -> unread.equals(badge(app)), 10_000));
        // A second tap on the now read row opens the incident with id 4001.
        app.tap("Incident Reported");
        IncidentReportingActivity incident = app.waitForActivity(IncidentReportingActivity.class, 10_000);
        assertEquals("4001", incident.getIntent().getStringExtra("incidentId"));
        Home.see(app, "Near miss: a pallet slid off the forklift at the depot gate");
        incident.finish();
        app.waitForActivity(AppBaseActivity.class, 10_000);
        app.tap("Home");
        assertTrue(app.waitFor(() -> unread.equals(badge(app)), 10_000));   // the home screen's count from the server agrees
    }

    /** An HSE row opens the observation of its inspection. Runs last in JUnit's order: it reads 9001, which the others show unread. */
    @Test
    public void inspectionRowOpens() {
        AppDriver app = Home.signInWithLookups();
        app.tap("Notifications");
        // The first tap opens the row, and the second opens the observation editor dialog.
        app.tap("Inspection Assigned");
        app.tap("Inspection Assigned");
        assertTrue(app.waitFor(() -> opened("Open edge near shaft"), 15_000));
    }

    /** A quality row opens the observation of its inspection (Bob's NCR on the Harbour Terminal inspection). */
    @Test
    public void qualityRowOpens() {
        // Signs in as Bob so that his quality notifications are listed.
        System.setProperty("signin.account", "bob.manager@app.example");
        AppDriver app = Home.signInWithLookups();
        app.tap("Notifications");
        app.tap("NCR Raised");
        app.tap("NCR Raised");
        assertTrue(app.waitFor(() -> opened("Honeycombing in column C4"), 15_000));
    }

    @Test
    public void groupedByModule() {
        AppDriver app = Home.signInWithLookups();
        app.tap("Notifications");
        Home.see(app, "Inspection Assigned");
        app.click(R.id.img_filter_option_view);
        ((SwitchCompat) ShadowDialog.getLatestDialog().findViewById(R.id.unreadNotificationSwitch)).setChecked(true);
        // With this switch on, the list holds four items, and the read Safety Week row shows as
        // well.
        assertTrue(app.waitFor(() -> ((RecyclerView) app.current.findViewById(R.id.recyclerView_notification_list)).getAdapter().getItemCount() == 4, 10_000));
        Home.scrollTo(app, "Safety Week");   // the read one shown too
        app.click(R.id.img_filter_option_view);
        ((SwitchCompat) ShadowDialog.getLatestDialog().findViewById(R.id.switchToGroupViewSwitch)).setChecked(true);
        // In group view the module headers show; tapping HSE expands it, and tapping it again
        // collapses it before Incident is opened.
        Home.see(app, "GENERAL");
        assertTrue(app.texts().contains("Incident"));
        app.tap("HSE");
        Home.see(app, "Inspection Assigned");
        assertFalse(app.texts().contains("Safety Week"));
        app.tap("HSE");
        app.tap("Incident");
        Home.see(app, "Investigation Due");
        app.tap("Investigation Due");   // the first tap opens the row (and marks it read), the second opens the incident
        app.tap("Investigation Due");
        assertEquals("4001", app.waitForActivity(IncidentReportingActivity.class, 10_000).getIntent().getStringExtra("incidentId"));
        Home.see(app, "Near miss: a pallet slid off the forklift at the depot gate");
    }

    @Test
    public void pushMessageOpensTheList() {
        AppDriver app = Home.signInWithLookups();
        // The extras mimic a push payload; notf_id 9001 becomes the notification's id, which
        // getNotification(9001) then finds.
        Intent message = new Intent().putExtra("from", "sender").putExtra("notf_id", "9001")
                .putExtra("title", "Site Walk at Station A is assigned to you").putExtra("action_title", "Inspection").putExtra("departmentName", "HSE");
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(nm).getNotification(9001);
        assertEquals("Site Walk at Station A is assigned to you", shadowOf(shown).getContentText());

        // The saved intent of the content PendingIntent is started directly, as the user's tap
        // would start it.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        app.start(tap);
        assertTrue(app.current instanceof AppBaseActivity);
        Home.see(app, "Inspection Assigned");
    }
}
