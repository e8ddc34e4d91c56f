/*
 * Escalates open observation OBS-3001 to an NC from its hub and checks the result in the records
 * Insp.kept returns. The source must be marked elevated and point to the new observation, which
 * has type 101 and points back to 3001.
 */
package zenvario.spcl.mobileapp.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zenvario.spcl.mobileapp.AppDriver;
import zenvario.spcl.mobileapp.R;

/** The hub of an open observation escalates it to an NC. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ObservationEscalationJobsTest {

    private AppDriver app;

    @After
    public void close() {
        if (app != null) Insp.close(app);
    }

    @Test
    public void i5_anOpenObservationIsEscalatedToNc() {
        app = InspectionJobsTest.hseInspection();
        Insp.tap(app, "Open Observation");
        Insp.settle(app, 2000);
        InspectionJobsTest.openObservation(app, "OBS-3001");
        Insp.click(app, R.id.text_Escalated_To_NC);
        Insp.settle(app, 3000);
        // Clicks Next at most six times, stopping when the internal save button appears, then
        // saves and confirms.
        for (int i = 0; i < 6 && Insp.byId(R.id.button_Internal_Save_Observation) == null; i++) Insp.click(app, R.id.imageView_Next);
        Insp.click(app, R.id.button_Internal_Save_Observation);
        Insp.click(app, R.id.btn_confirm);
        Insp.settle(app, 3000);
        assertTrue(Insp.screen(app), Insp.toasted("Observation escalated successfully"));
        // back on the hub, the NC form not opened again
        assertTrue(app.describe(), app.describe().contains("FirstActivity_HSE_Observation_Section | texts"));
        JsonObject from = Insp.kept("Observations", "ObservationNumber", "OBS-3001");
        assertEquals("1", from.get("IsElevated").getAsString());
        // The new NC is found through the id the source record was given, not by number.
        JsonObject nc = Insp.kept("Observations", "ObservationId", from.get("ElevatedToObservationId").getAsString());
        assertEquals("101", nc.get("ObservationTypeId").getAsString());
        assertEquals("3001", nc.get("ElevatedFromObservationId").getAsString());
    }
}
