/*
 * Covers the inspection search list and the closing of internal observations from a quality
 * inspection's previous-inspection page. The close tests tick rows through tick, which climbs from
 * a number's text view to its RecyclerView row. They check the app's error toasts and the statuses
 * and remarks in the records Insp.kept returns, where 87 marks a closed observation and 86 one
 * left open.
 */
package zenvario.spcl.mobileapp.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zenvario.spcl.mobileapp.AppDriver;
import zenvario.spcl.mobileapp.R;

/** Searching inspections and opening one; searching internal observations and closing several. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class InspectionSearchJobsTest {

    private AppDriver app;

    @After
    public void close() {
        if (app != null) Insp.close(app);
    }

    /** HSE, Inspection, Search Inspection: the inspections listed, one opened. */
    @Test
    public void i8_searchInspectionsAndOpenOne() {
        app = Insp.signIn();
        Insp.tap(app, "HSE");
        Insp.tap(app, "Inspection");
        Insp.click(app, R.id.button_Search_Inspection);
        // Waits up to ten seconds for the list to show INS-0003 before reading it.
        app.waitFor(() -> Insp.find("INS-0003") != null, 10_000);
        // The listed inspections are looked up in the Meetings collection by MeetingNumber, and
        // the list is expected to show that record's Topic.
        JsonObject kept = Insp.kept("Meetings", "MeetingNumber", "INS-0003");
        assertTrue(app.texts().containsAll(java.util.List.of("INS-0003", "INS-0006", kept.get("Topic").getAsString())));
        Insp.tap(app, "INS-0003");
        // Tapping a number opens its details, recognised by the Inspection ID heading.
        app.waitFor(() -> app.texts().contains("Inspection ID: INS-0003"), 10_000);
        assertTrue(Insp.screen(app), app.texts().contains("Status : Ongoing"));
    }

    /** A quality inspection's previous-inspection page, its open observations listed; the app's checks, then two closed with a remark. */
    @Test
    public void i9_searchInternalObservationsAndCloseSeveral() {
        app = InspectionJobsTest.qualityInspection();
        Insp.click(app, R.id.imageView_Next);
        Insp.click(app, R.id.textView_Open_Observation_Value);
        app.waitFor(() -> Insp.find("QOB-3104") != null, 5000);
        // Closing must first be refused with nothing ticked, then with rows ticked but no remark,
        // before the real close.
        Insp.click(app, R.id.button_Close_Observations);
        assertEquals("Select atleast one closing observation error", Insp.toast());
        tick("QOB-3103");
        tick("QOB-3104");
        Insp.settle(app, 1000);
        Insp.click(app, R.id.button_Close_Observations);
        assertEquals("Closure remarks error", Insp.toast());
        Insp.type(app, R.id.editText_ClosureRemark, "Rectified and checked on site");
        Insp.settle(app, 1000);
        Insp.click(app, R.id.button_Close_Observations);
        app.waitFor(() -> "Success".equals(Insp.toast()), 5000);
        // Both ticked observations must be closed with the remark typed, while 3102, never ticked,
        // stays open.
        for (int id : new int[]{3103, 3104}) {
            JsonObject o = Insp.kept("Observations", "ObservationId", id);
            assertEquals("87", o.get("StatusId").getAsString());
            assertEquals("Rectified and checked on site", o.get("ClosureRemark").getAsString());
        }
        assertEquals("86", Insp.kept("Observations", "ObservationId", 3102).get("StatusId").getAsString());
        // The text Closed must appear exactly twice in Insp.top(), matching the two observations
        // closed.
        assertEquals(2, java.util.Collections.frequency(Insp.top(), "Closed"));
    }

    /** All open observations ticked with select-all, one unticked: only the others are closed. */
    @Test
    public void i9_selectAllThenUntickOneClosesTheOthers() {
        app = InspectionJobsTest.qualityInspection();
        Insp.click(app, R.id.imageView_Next);
        Insp.click(app, R.id.textView_Open_Observation_Value);
        app.waitFor(() -> Insp.find("QOB-3104") != null, 5000);
        Insp.click(app, R.id.checkbox_Select_All);
        // Select-all ticks every row, so ticking QOB-3102 again clears its box.
        tick("QOB-3102");
        Insp.settle(app, 1000);
        Insp.type(app, R.id.editText_ClosureRemark, "Rectified and checked on site");
        Insp.click(app, R.id.button_Close_Observations);
        app.waitFor(() -> "Success".equals(Insp.toast()), 5000);
        assertEquals(Insp.screen(app), "87", Insp.kept("Observations", "ObservationId", 3103).get("StatusId").getAsString());
        assertEquals("87", Insp.kept("Observations", "ObservationId", 3104).get("StatusId").getAsString());
        assertEquals("86", Insp.kept("Observations", "ObservationId", 3102).get("StatusId").getAsString());
    }

    /** An observation closed already is listed ticked, its close box locked although the inspection is open to edits. */
    @Test
    public void i10_aClosedObservationsCloseBoxIsLocked() {
        app = InspectionJobsTest.qualityInspection();
        // The kept record is changed in place to status 87 before the list is loaded, so the app
        // receives it as closed; finally puts the old status back for the tests that follow.
        JsonObject o = Insp.kept("Observations", "ObservationId", 3103);
        String was = o.get("StatusId").getAsString();
        o.addProperty("StatusId", "87");
        try {
            Insp.click(app, R.id.imageView_Next);
            Insp.click(app, R.id.textView_Open_Observation_Value);
            app.waitFor(() -> Insp.find("QOB-3103") != null, 5000);
            View row = Insp.find("QOB-3103");
            while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            CheckBox box = row.findViewById(R.id.checkbox_Close);
            assertTrue(box.isChecked());
            // A closed row must show ticked and refuse clicks.
            assertFalse("closed observation's box is clickable", box.isClickable());
        } finally {
            o.addProperty("StatusId", was);
        }
    }

    /** Ticks the close box of the listed observation with that number. */
    static void tick(String number) {
        View v = Insp.find(number);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.findViewById(R.id.checkbox_Close).performClick();
    }
}
