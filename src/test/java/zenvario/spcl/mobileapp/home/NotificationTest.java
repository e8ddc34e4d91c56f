package zenvario.spcl.mobileapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.SwitchCompat;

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

/** C11, C14, C15: push messages, the notification list with its priority tabs, and the grouped view. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    private static boolean read(String id) throws Exception {
        return Home.kept("NotificationReads").toString().contains("\"NotificationId\":" + id);
    }

    @Test
    public void listTabsMarkReadAndOpen() throws Exception {
        AppDriver app = Home.signInWithLookups();
        Home.tap(app, "Notifications");
        Home.see(app, "Inspection Assigned");
        Home.see(app, "Critical (1)");
        Home.scrollTo(app, "Incident Reported");
        assertFalse(app.texts().contains("Safety Week"));

        app.click(R.id.lin_high);
        Home.see(app, "Incident Reported");
        assertFalse(app.texts().contains("Inspection Assigned"));
        Home.tap(app, "Incident Reported");
        assertTrue(app.waitFor(() -> { try { return read("9002"); } catch (Exception e) { return false; } }, 10_000));
        assertFalse(read("9001"));
        Home.tap(app, "Incident Reported");
        IncidentReportingActivity incident = app.waitForActivity(IncidentReportingActivity.class, 10_000);
        assertEquals("4001", incident.getIntent().getStringExtra("incidentId"));
        app.waitFor(() -> false, 3000);   // the incident screen's own calls come back before the test ends
    }

    @Test
    public void groupedByModule() {
        AppDriver app = Home.signInWithLookups();
        Home.tap(app, "Notifications");
        Home.see(app, "Inspection Assigned");
        app.click(R.id.img_filter_option_view);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((SwitchCompat) sheet.findViewById(R.id.switchToGroupViewSwitch)).setChecked(true);
        Home.see(app, "GENERAL");
        assertTrue(app.texts().contains("Incident"));
        Home.tap(app, "HSE");
        Home.see(app, "Inspection Assigned");
        assertFalse(app.texts().contains("Safety Week"));
    }

    @Test
    public void pushMessageOpensTheList() {
        AppDriver app = Home.signInWithLookups();
        Intent message = new Intent().putExtra("from", "sender").putExtra("notf_id", "9001")
                .putExtra("title", "Site Walk at Station A is assigned to you").putExtra("action_title", "Inspection").putExtra("departmentName", "HSE");
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(nm).getNotification(9001);
        assertEquals("Site Walk at Station A is assigned to you", shadowOf(shown).getContentText());

        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        app.start(tap);
        assertTrue(app.current instanceof AppBaseActivity);
        Home.see(app, "Inspection Assigned");
    }
}
