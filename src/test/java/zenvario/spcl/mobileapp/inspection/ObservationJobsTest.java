/*
 * Opens an open observation's hub through a new HSE inspection's Open Observation list and checks
 * what the hub offers. That covers the observation and its log, the saved root cause description,
 * the raiser's approval of a closure request, and completing the observation's inspection. Results
 * are read back through Insp.kept.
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

/** An open observation's hub, opened from the open observations of a new HSE inspection's project. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ObservationJobsTest {

    private AppDriver app;

    @After
    public void close() {
        if (app != null) Insp.close(app);
    }

    void openHub(String number) {
        app = InspectionJobsTest.hseInspection();
        Insp.tap(app, "Open Observation");
        Insp.settle(app, 2000);
        InspectionJobsTest.openObservation(app, number);
    }

    @Test
    public void i5_theHubShowsTheObservationAndItsLog() {
        openHub("OBS-3001");
        assertNotNull(Insp.find("Open edge near shaft"));
        Insp.click(app, R.id.text_Observation_Log);
        Insp.settle(app, 2000);
        assertTrue(app.describe(), app.describe().contains("HSE_Observation_Log_Fragment"));
        assertNotNull(Insp.find("Action taken"));
        assertNotNull(Insp.find("Created"));
    }

    @Test
    public void i5_theRootCausePageShowsTheSavedDescription() {
        app = InspectionJobsTest.hseInspection();
        // Sets the Comment on the kept record before the list is opened, so the hub loads the
        // observation with it.
        Insp.kept("Observations", "ObservationNumber", "OBS-3003").addProperty("Comment", "Cable left off the tray");
        Insp.tap(app, "Open Observation");
        Insp.settle(app, 2000);
        InspectionJobsTest.openObservation(app, "OBS-3003");
        Insp.click(app, R.id.button_Observation);
        Insp.settle(app, 3000);
        // Pages forward at most six times until the comment text shows; if it never does, the
        // assertion reports the screen.
        for (int i = 0; i < 6 && Insp.find("Cable left off the tray") == null; i++) Insp.click(app, R.id.imageView_Next);
        assertNotNull(Insp.screen(app), Insp.find("Cable left off the tray"));
    }

    @Test
    public void i6_theRaiserApprovesAClosureRequest() {
        openHub("OBS-3002");
        Insp.click(app, R.id.text_Closure_remark);
        Insp.settle(app, 2500);
        assertNotNull(Insp.screen(app), Insp.find("Scaffold inspected and tagged"));
        // Approval needs the confirm dialog as well; afterwards the observation's status must be
        // 87.
        Insp.click(app, R.id.img_approve);
        Insp.click(app, R.id.btn_confirm);
        Insp.settle(app, 2000);
        assertEquals("87", Insp.kept("Observations", "ObservationNumber", "OBS-3002").get("StatusId").getAsString());
    }

    @Test
    public void i7_anInspectionOpenedFromTheHubIsCompleted() {
        openHub("OBS-3003");
        Insp.click(app, R.id.button_Inspection_Details);
        Insp.settle(app, 2500);
        assertNotNull(Insp.find("INS-2002"));
        Insp.click(app, R.id.button_Complete_Inspection);
        Insp.settle(app, 2000);
        assertTrue(Insp.toasted("Inspection completed successfully"));
        // Completing is expected to set InspectionStatusId to 2 on INS-2002.
        assertEquals("2", Insp.kept("Inspections", "InspectionNumber", "INS-2002").get("InspectionStatusId").getAsString());
    }
}
