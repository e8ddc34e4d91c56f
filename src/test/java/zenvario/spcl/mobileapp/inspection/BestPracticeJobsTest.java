/*
 * Exercises the approver's best-practice screen, reached from an HSE inspection's open
 * observations, on an approve path and a reject path. Each test picks a status in the spinner,
 * moves on and saves. It then reads observation OBS-3006 back from BackendStandIn.STORE through
 * Insp.kept to check the status id. When rejecting it also checks the reason, and the approval
 * also checks the sent mail.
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

import standin.BackendStandIn;
import zenvario.spcl.mobileapp.AppDriver;
import zenvario.spcl.mobileapp.R;

/** The project manager approves (or rejects, with a reason) a best practice from its inspection's hub. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class BestPracticeJobsTest {

    private AppDriver app;

    @After
    public void close() {
        // app stays null when a test fails before the inspection is open, and then there is
        // nothing to close.
        if (app != null) Insp.close(app);
    }

    @Test
    public void i6_aBestPracticeIsApproved() {
        app = InspectionJobsTest.hseInspection();
        Insp.tap(app, "Open Observation");
        Insp.settle(app, 2000);
        InspectionJobsTest.openObservation(app, "OBS-3006");
        Insp.click(app, R.id.button_Observation);
        Insp.settle(app, 3000);
        // Asserting before the tap makes a disabled spinner fail here, with the screen texts as
        // message, rather than at a missing "Approved" item.
        assertTrue(Insp.screen(app), Insp.byId(R.id.spinner_Status).isEnabled()); // the approver's choice
        Insp.click(app, R.id.spinner_Status);
        Insp.tap(app, "Approved");
        Insp.click(app, R.id.imageView_Next);
        Insp.click(app, R.id.button_Save_Best_Practices);
        Insp.tap(app, "Confirm");
        Insp.settle(app, 3000);
        // toasted matches any toast shown so far, not only the latest one that toast() would
        // return.
        assertTrue(Insp.screen(app), Insp.toasted("Inspection saved successfully"));
        // the hub reloads the inspection and opens it
        assertTrue(app.describe(), app.describe().contains("Edit_HSE_Inspection_MainFragment") && Insp.find("INS-2004") != null);
        JsonObject bp = Insp.kept("Observations", "ObservationNumber", "OBS-3006");
        // getAsString makes the check hold whether the JSON keeps the id as a number or a string.
        assertEquals("84", bp.get("BestPracticeStatusId").getAsString());
        assertEquals("101", bp.get("BestPracticeApprovedBy").getAsString());
        // an approved best practice is mailed
        assertTrue(BackendStandIn.STORE.list("SentEmails").toString().contains("\"ObservationId\":3006"));
    }

    @Test
    public void i6_aBestPracticeIsRejectedWithItsReason() {
        app = InspectionJobsTest.hseInspection();
        // The status is set on the stored record before the hub loads the observation, so the
        // reject path starts from that state.
        Insp.kept("Observations", "ObservationNumber", "OBS-3006").addProperty("BestPracticeStatusId", "83"); // awaiting approval, as seeded
        Insp.tap(app, "Open Observation");
        Insp.settle(app, 2000);
        InspectionJobsTest.openObservation(app, "OBS-3006");
        Insp.click(app, R.id.button_Observation);
        Insp.settle(app, 3000);
        Insp.click(app, R.id.spinner_Status);
        Insp.tap(app, "Rejected");
        Insp.click(app, R.id.imageView_Next);
        Insp.click(app, R.id.button_Save_Best_Practices);
        // roots() lists the topmost window last, so this is the reason dialog that Save opened,
        // and the EditText found in it takes the text.
        android.view.View dialog = Insp.roots().get(Insp.roots().size() - 1);
        ((android.widget.EditText) Insp.find(dialog, v -> v instanceof android.widget.EditText)).setText("Only one gang uses it");
        Insp.tap(app, "Save");
        Insp.settle(app, 3000);
        JsonObject bp = Insp.kept("Observations", "ObservationNumber", "OBS-3006");
        assertEquals(Insp.screen(app), "85", bp.get("BestPracticeStatusId").getAsString());
        assertEquals(Insp.screen(app), "Only one gang uses it", bp.get("BestPracticeClosureRemark").getAsString());
    }
}
