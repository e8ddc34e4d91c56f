/*
 * Tests the complete-by-date request flow from both sides. The action-by user opens a point,
 * proposes a later date with a reason, and a Pending record appears in CompleteByRequests. The
 * raiser then accepts a pending request and approves a revised date, which is written into that
 * action point's CompleteByDate. Other tests list and view pending requests, filter submitted
 * requests by status through a popup, keep a reason with non-Latin-1 text, and check that a failed
 * detail fetch leaves no loader dialog. Expected dates come from day() as dd/MM/yyyy text, and
 * each wait polls for up to 10 seconds.
 */
package zenvario.spcl.mobileapp.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import zenvario.spcl.mobileapp.AppDriver;
import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.action.View_Issue_Activity;

/** Complete-by-date requests, proposed by the action-by user and approved by the raiser. */
@RunWith(RobolectricTestRunner.class)
public class CompleteByDateJobsTest {

    @After
    public void settle() {
        AppDriver.settle();
    }

    /**
     * Gives today plus the given number of days in dd/MM/yyyy, with a zero-padded day and month;
     * for example day(0) is today and day(-1) is yesterday.
     */
    static String day(int days) {
        return LocalDate.now().plusDays(days).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
    }

    @Test
    public void a10_proposeADateThenTheRaiserApprovesARevisedOne() {
        AppDriver app = Act.myPoints();
        Act.openPoint(app, "AP-0011");
        Act.click(app, R.id.text_Revise_completed_by_date);
        // waitFor returns a boolean, so wrapping it in assertTrue turns a timeout into a failure;
        // the shown current date for AP-0011 must be eleven days ahead.
        assertTrue(app.waitFor(() -> Act.text(app, R.id.currentCompletedByDateValue).equals(day(11)), 10_000));
        Act.click(app, R.id.ProposedOrReviseCompletedByDateValue);
        Act.date(app, LocalDate.now().plusDays(20));
        Act.type(app, R.id.edit_Reason, "Waiting for the record books");
        Act.click(app, R.id.SaveOrApproveBtn);
        // The request record is polled for first and only then read, because reading it straight
        // after Save could find nothing yet.
        assertTrue(app.waitFor(() -> Act.kept("CompleteByRequests", "ActionPointId", 11) != null, 10_000));
        JsonObject q = Act.kept("CompleteByRequests", "ActionPointId", 11);
        assertEquals("Pending", q.get("Status").getAsString());
        // The stored proposed date uses the same dd/MM/yyyy text as day(20).
        assertEquals(day(20), q.get("ProposedCompleteByDate").getAsString());

        // A second driver acts as the raiser, opening the pending-requests list.
        AppDriver raiser = Act.pendingRequests();
        // The accept control is tapped in the row holding AP-0018, a different point from the one
        // just proposed.
        Act.tapIn(raiser, R.id.pending_req_recyclerView, "AP-0018", R.id.acceptRequest);
        // Waiting for this reason text to appear shows that the accepted request has loaded.
        assertTrue(raiser.waitFor(() -> raiser.texts().contains("Spare motor on order"), 10_000));
        Act.click(raiser, R.id.ReviseCompletedByDateValue);
        Act.date(raiser, LocalDate.now().plusDays(12));
        Act.type(raiser, R.id.edit_Remark, "Two more days only");
        Act.click(raiser, R.id.SaveOrApproveBtn);
        // Request 4 has to reach Approved before the point's date is checked.
        assertTrue(raiser.waitFor(() -> Act.kept("CompleteByRequests", "CompleteByDateChangeRequestId", 4).get("Status").getAsString().equals("Approved"), 10_000));
        // Point 18 takes the raiser's revised date, day(12), rather than any proposed date.
        assertEquals(day(12), Act.kept("ActionPoints", "ActionPointId", 18).get("CompleteByDate").getAsString());
    }

    @Test
    public void a10_aReasonOutsideLatin1IsKeptAsTyped() {
        AppDriver app = Act.myPoints();
        Act.openPoint(app, "AP-0013");
        Act.click(app, R.id.text_Revise_completed_by_date);
        assertTrue(app.waitFor(() -> Act.text(app, R.id.currentCompletedByDateValue).equals(day(13)), 10_000));
        Act.click(app, R.id.ProposedOrReviseCompletedByDateValue);
        Act.date(app, LocalDate.now().plusDays(20));
        // The reason holds an en dash and a curly apostrophe, both outside Latin-1, and the stored
        // RequestReason must match it character for character.
        Act.type(app, R.id.edit_Reason, "Crane due on Monday – two days’ wait");
        Act.click(app, R.id.SaveOrApproveBtn);
        assertTrue(app.waitFor(() -> Act.kept("CompleteByRequests", "ActionPointId", 13) != null, 10_000));
        assertEquals("Crane due on Monday – two days’ wait", Act.kept("CompleteByRequests", "ActionPointId", 13).get("RequestReason").getAsString());
    }

    @Test
    public void a11_pendingRequestsListedAndOneViewed() {
        AppDriver app = Act.pendingRequests();
        List<List<String>> rows = Act.rows(app, R.id.pending_req_recyclerView);
        // A match needs AP-0003 in a row whose first cell starts with the requester's name;
        // rows.toString() as the message prints every row when this fails.
        assertTrue(rows.toString(), rows.stream().anyMatch(r -> r.contains("AP-0003") && r.get(0).startsWith("Ravi Mason")));
        Act.tapIn(app, R.id.pending_req_recyclerView, "AP-0003", R.id.view_Request);
        // Viewing a request has to open View_Issue_Activity, which then shows the point number.
        app.waitForActivity(View_Issue_Activity.class, 10_000);
        assertTrue(app.waitFor(() -> app.texts().contains("Point / Observation Number :AP-0003"), 10_000));
    }

    @Test
    public void a12_mySubmittedRequests() {
        AppDriver app = Act.requests(R.id.radio_submit);
        assertTrue(app.waitFor(() -> Act.rows(app, R.id.submittedReqList).stream().anyMatch(r -> r.contains("AP-0010")), 10_000));
        // Before the filter is touched, AP-0010 is listed and AP-0002 is not.
        assertTrue(Act.rows(app, R.id.submittedReqList).stream().noneMatch(r -> r.contains("AP-0002")));
        Act.click(app, R.id.filer_dialog);
        // The filter is taken as the latest popup window that the application shadow has seen.
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Each click toggles one status box, and after the search the two points swap places in
        // the list.
        filter.findViewById(R.id.pending_checkbox).performClick();
        filter.findViewById(R.id.Approved_checkbox).performClick();
        filter.findViewById(R.id.Rejected_checkbox).performClick();
        filter.findViewById(R.id.search_btn).performClick();
        assertTrue(app.waitFor(() -> Act.rows(app, R.id.submittedReqList).stream().anyMatch(r -> r.contains("AP-0002")), 10_000));
        assertTrue(Act.rows(app, R.id.submittedReqList).stream().noneMatch(r -> r.contains("AP-0010")));
    }

    @Test
    public void a13_aFailedDetailFetchDropsTheLoader() {
        AppDriver app = Act.myPoints();
        Act.openPoint(app, "AP-0011");
        JsonObject p = Act.kept("ActionPoints", "PointNumber", "AP-0011");
        // The original status element is kept so the finally block can put it back.
        JsonElement status = p.get("PointStatusId");
        p.addProperty("PointStatusId", "broken"); // the stand-in answers the detail fetch with a 500
        // try/finally restores the record even if the assertion fails, so later tests don't read a
        // broken status.
        try {
            Act.click(app, R.id.text_Revise_completed_by_date);
            // Only a plain Dialog is counted, since getClass() == Dialog.class leaves out
            // subclasses; the test passes once none of them is still showing.
            assertTrue("a loader is still showing", app.waitFor(() -> ShadowDialog.getShownDialogs().stream()
                    .noneMatch(d -> d.getClass() == Dialog.class && d.isShowing()), 10_000));
        } finally {
            p.add("PointStatusId", status);
        }
    }
}
