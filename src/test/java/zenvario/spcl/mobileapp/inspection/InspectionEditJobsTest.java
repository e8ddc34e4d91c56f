/*
 * Walks from a new HSE inspection to the hub of open observation OBS-3001, opens the inspection
 * that observation belongs to, and adds an observation there through the shared dialog helper. The
 * test then checks the save toast and the new row on screen. It also checks the record Insp.kept
 * finds by description, which must point at inspection 2001 and carry observation type 100.
 */
package zenvario.spcl.mobileapp.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zenvario.spcl.mobileapp.AppDriver;
import zenvario.spcl.mobileapp.R;

/** An observation is added to an existing HSE inspection opened from an observation's hub. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class InspectionEditJobsTest {

    private AppDriver app;

    @After
    public void close() {
        // The null check covers a test that fails before app is assigned.
        if (app != null) Insp.close(app);
    }

    @Test
    public void i7_anObservationIsAddedToAnExistingInspection() {
        app = InspectionJobsTest.hseInspection();
        Insp.tap(app, "Open Observation");
        Insp.settle(app, 2000);
        InspectionJobsTest.openObservation(app, "OBS-3001");
        Insp.click(app, R.id.button_Inspection_Details);
        Insp.settle(app, 2500);
        assertNotNull(Insp.find("INS-2001"));
        InspectionJobsTest.addObservation(app, "Unguarded stair edge", 3);
        Insp.settle(app, 2000);
        assertTrue(Insp.screen(app), Insp.toasted("Inspection saved successfully"));
        assertNotNull(Insp.find("Unguarded stair edge"));
        com.google.gson.JsonObject o = Insp.kept("Observations", "ObservationDescription", "Unguarded stair edge");
        assertEquals("2001", o.get("InspectionId").getAsString());
        assertEquals("100", o.get("ObservationTypeId").getAsString());
    }
}
