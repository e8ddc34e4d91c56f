/*
 * Checks that an inspection saved while offline goes into the local request queue instead of
 * reaching the records Insp.kept reads. Once the network is reported back, the queue must be
 * emptied and the records must appear. An HSE inspection with an observation is followed through
 * the send; HSE and quality inspections without observations are only checked to be queued.
 */
package zenvario.spcl.mobileapp.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.ConnectivityManager;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zenvario.spcl.mobileapp.AppDriver;
import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;

/** An HSE inspection saved offline is queued and sent when the network is back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class InspectionOfflineJobsTest {

    private AppDriver app;

    @After
    public void close() {
        if (app != null) Insp.close(app);
    }

    @Test
    public void i15_anInspectionSavedOfflineIsSentWhenTheNetworkIsBack() {
        app = InspectionJobsTest.hseInspection();
        // The network is switched off before the observation is added, so both the observation
        // save and the inspection save happen offline.
        Insp.network(-1);
        InspectionJobsTest.addObservation(app, "Unguarded trench edge", 3);
        InspectionJobsTest.saveWithMember(app);
        assertTrue(Insp.screen(app), Insp.toasted("Inspection saved successfully"));
        // Nothing has been sent yet: the description is not found among the kept observations.
        assertNull(Insp.kept("Observations", "ObservationDescription", "Unguarded trench edge"));
        // The app's local database, opened on the current activity, holds the queued request;
        // exactly one, of request type Inspection, is expected.
        SPCL_DatabaseHandler db = new SPCL_DatabaseHandler(app.current);
        assertEquals(1, db.getAllRecords().size());
        assertEquals("Inspection", db.getAllRecords().get(0).getRequestType());

        Insp.network(ConnectivityManager.TYPE_WIFI);
        // Wi-Fi is restored and the change announced to the app; afterwards the queue must be
        // empty and the observation and its inspection kept as if saved online.
        Insp.networkChanged(app);
        assertTrue(db.getAllRecords().isEmpty());
        JsonObject o = Insp.kept("Observations", "ObservationDescription", "Unguarded trench edge");
        assertEquals("100", o.get("ObservationTypeId").getAsString());
        JsonObject i = Insp.kept("Inspections", "InspectionId", o.get("InspectionId").getAsString());
        assertEquals("HSE", i.get("DepartmentName").getAsString());
        assertTrue(i.get("InspectionMembers").toString().contains("Ravi Mason"));
    }

    @Test
    public void i15_aQualityInspectionWithoutObservationsSavedOfflineIsQueued() {
        app = InspectionJobsTest.qualityInspection();
        Insp.network(-1);
        // Four Next clicks on the quality path, and three on the HSE path below, leave the
        // observation page with none added.
        for (int i = 0; i < 4; i++) Insp.click(app, R.id.imageView_Next); // past the observation page, no observation added
        InspectionJobsTest.saveWithMember(app);
        assertTrue(Insp.screen(app), Insp.toasted("Inspection saved successfully"));
        SPCL_DatabaseHandler db = new SPCL_DatabaseHandler(app.current);
        assertEquals(1, db.getAllRecords().size());
        assertEquals("Inspection", db.getAllRecords().get(0).getRequestType());
    }

    @Test
    public void i15_anHseInspectionWithoutObservationsSavedOfflineIsQueued() {
        app = InspectionJobsTest.hseInspection();
        Insp.network(-1);
        for (int i = 0; i < 3; i++) Insp.click(app, R.id.imageView_Next); // past the observation page, no observation added
        InspectionJobsTest.saveWithMember(app);
        assertTrue(Insp.screen(app), Insp.toasted("Inspection saved successfully"));
        SPCL_DatabaseHandler db = new SPCL_DatabaseHandler(app.current);
        assertEquals(1, db.getAllRecords().size());
        assertEquals("Inspection", db.getAllRecords().get(0).getRequestType());
    }
}
