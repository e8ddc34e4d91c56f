/*
 * Drives the Action tile's dashboard and action-point screens end to end under Robolectric, and
 * each test gets a driver from Act (signIn, myPoints, newPoint or raisedByMe). Many expectations
 * are worked out from the backend store's data instead of being fixed: the dashboard counts, the
 * first row and the paged size of "my points" are all recomputed from the stored meetings and
 * points. Writes made through the screens are checked by reading the record back with Act.kept,
 * usually after waiting, since saves finish asynchronously. AppDriver.settle runs after each test.
 */
package zenvario.spcl.mobileapp.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import standin.BackendStandIn;
import zenvario.spcl.mobileapp.AppDriver;
import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.ActionModuleBaseActivity;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.fragments.action.FilterActionSearchModule;
import zenvario.spcl.mobileapp.fragments.action.request.PendingRequestListFragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update.Update_IPOS_First_Page;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;

/** The action dashboard and the action points, from the home screen's Action tile. */
@RunWith(RobolectricTestRunner.class)
public class ActionPointJobsTest {

    @After
    public void settle() {
        AppDriver.settle();
    }

    @Test
    public void a1_dashboardShowsTheUsersCountsForHseAndQuality() {
        AppDriver app = Act.signIn();
        app.tap("Action");
        // waitFor returns whether the condition held within 10 seconds; asserting it makes a count
        // that never fills fail here rather than in the later comparison with an empty text.
        assertTrue(app.waitFor(() -> !Act.text(app, R.id.text_meeting_count).isEmpty(), 10_000));
        // Counts ongoing inspections: two Ongoing and one Completed, for example, give 2 on
        // screen.
        int inspections = 0, observations = 0;
        for (JsonElement e : BackendStandIn.STORE.list("Meetings")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("TypeName").getAsString().equals("Inspection") && m.get("MeetingStatus").getAsString().equals("Ongoing")) inspections++;
        }
        for (JsonElement e : BackendStandIn.STORE.list("ActionPoints")) {
            JsonObject p = e.getAsJsonObject();
            // Counts open observations (status 1) assigned to user "101", the signed-in user, who
            // is also the raiser of the point created in a4.
            if (p.has("Observation") && p.get("PointStatusId").getAsInt() == 1 && p.get("ActionBy").getAsString().equals("101")) observations++;
        }
        assertEquals(String.valueOf(inspections), Act.text(app, R.id.text_meeting_count));
        assertEquals(String.valueOf(observations), Act.text(app, R.id.text_inspection_count));
        // The HSE figures show first; the quality tab reuses the same text views, so the same ids
        // are read again after switching.
        JsonObject stats = Act.statistics();
        assertEquals(stats.get("HSE_CUMULATIVE_SOSR").getAsString(), Act.text(app, R.id.txt_hse_cm_obs_sosr));
        Act.click(app, R.id.add_quality_tab);
        assertEquals(stats.get("QUALITY_CUMULATIVE_SOSR").getAsString(), Act.text(app, R.id.txt_hse_cm_obs_sosr));
        assertEquals(stats.get("QUALITY_THIS_MONTH_SWN").getAsString(), Act.text(app, R.id.txt_hse_swn_obs_dash));
    }

    @Test
    public void a2_myActionPointsListPagedNewestFirst() {
        AppDriver app = Act.myPoints();
        int mine = 0;
        JsonObject newest = null;
        for (JsonElement e : BackendStandIn.STORE.list("ActionPoints")) {
            JsonObject p = e.getAsJsonObject();
            if (!p.get("ActionBy").getAsString().equals("101")) continue;
            mine++;
            // Picks the newest point by day and breaks a tie by the higher ActionPointId; && binds
            // tighter than ||, so two points on the same day with ids 5 and 9 give 9.
            if (newest == null || Act.day(p).isAfter(Act.day(newest)) || Act.day(p).equals(Act.day(newest)) && p.get("ActionPointId").getAsInt() > newest.get("ActionPointId").getAsInt()) newest = p;
        }
        List<List<String>> rows = Act.rows(app, R.id.recyclerView_Metting);
        // The first page holds at most 10 rows, so 14 of the user's points show 10 at first.
        assertEquals(Math.min(10, mine), rows.size());
        // The row is passed as the failure message, so a mismatch shows what the first row
        // actually held.
        assertTrue(rows.get(0).toString(), rows.get(0).contains(newest.get("PointNumber").getAsString()));
        Act.nextPage(app, R.id.recyclerView_Metting);
        // The next page adds to the list instead of replacing it, so 14 points show all 14
        // afterwards.
        assertEquals(mine, Act.rows(app, R.id.recyclerView_Metting).size());
    }

    @Test
    public void a3_filterByPriorityThenSwitchToPendingRequests() {
        AppDriver app = Act.myPoints();
        Act.click(app, R.id.rel_filter);
        // the first tap only fetches the user groups that the filter needs; the user taps again
        Act.runServices(app);
        Act.click(app, R.id.rel_filter);
        // The filter opens in its own activity, and the test waits up to 5 seconds for it to be
        // current.
        app.waitForActivity(FilterActionSearchModule.class, 5_000);
        Act.click(app, R.id.rel_priority);
        Act.click(app, R.id.radio_high);
        Act.click(app, R.id.rel_apply_button);
        app.waitForActivity(ActionModuleBaseActivity.class, 5_000);
        assertTrue(app.waitFor(() -> Act.rows(app, R.id.recyclerView_Metting).size() > 0, 10_000));
        // Every row must carry the High label, not just the first.
        for (List<String> row : Act.rows(app, R.id.recyclerView_Metting)) assertTrue(row.toString(), row.contains("High"));

        // The second round opens the filter with one tap.
        Act.click(app, R.id.rel_filter);
        app.waitForActivity(FilterActionSearchModule.class, 5_000);
        Act.click(app, R.id.rel_requests);
        Act.click(app, R.id.radio_pending);
        Act.click(app, R.id.rel_apply_button);
        app.waitForActivity(ActionModuleBaseActivity.class, 5_000);
        assertTrue(app.waitFor(() -> Act.fragment(app) instanceof PendingRequestListFragment, 10_000));
        // Pending requests show in their own fragment and list; the test waits until request
        // AP-0003 is among the rows.
        Act.await(app, () -> Act.rows(app, R.id.pending_req_recyclerView).stream().anyMatch(r -> r.contains("AP-0003")));
    }

    @Test
    public void a3_filterLeavesOutARefusedFutureStartDate() {
        AppDriver app = Act.myPoints();
        Act.click(app, R.id.rel_filter);
        Act.runServices(app);
        Act.click(app, R.id.rel_filter);
        app.waitForActivity(FilterActionSearchModule.class, 5_000);
        Act.click(app, R.id.rel_date);
        Act.click(app, R.id.textView_Inspection_Start_Date_Value);
        // Tomorrow is refused as a start date, with a toast.
        Act.date(app, LocalDate.now().plusDays(1));
        assertEquals("Start Date should not be greater than today's date", ShadowToast.getTextOfLatestToast());
        Act.click(app, R.id.rel_apply_button);
        app.waitForActivity(ActionModuleBaseActivity.class, 5_000);
        // The apply still returns rows, so the refused date did not narrow the list to nothing.
        assertTrue(app.waitFor(() -> Act.rows(app, R.id.recyclerView_Metting).size() > 0, 10_000));
    }

    @Test
    public void a4_createActionPointThroughItsPages() {
        AppDriver app = Act.newPoint();
        Act.html(app, R.id.edit_Point_Issue, "Loose scaffold boards at block C");
        Act.html(app, R.id.edit_Action_Suggestion, "Fix and tag the boards");
        Act.click(app, R.id.imageView_Next);
        // Chooses the assignee by name; the saved point must then show that person's id under
        // ActionBy.
        Act.actionBy(app, "Ravi Mason");
        Act.click(app, R.id.imageView_Next);
        Act.click(app, R.id.textView_Start_Date_Value);
        // A completion date seven days out, which the check below rebuilds the same way.
        Act.date(app, LocalDate.now().plusDays(7));
        Act.click(app, R.id.radio_High);
        Act.click(app, R.id.imageView_Next);
        assertEquals("Alice Engineer", Act.text(app, R.id.textView_Action_By_Value));
        Act.click(app, R.id.imageView_Next);
        Act.click(app, R.id.imageView_Next);
        Act.click(app, R.id.button_Save_Issue);
        // Polls for the success toast; String.valueOf lets a null toast compare as "null" instead
        // of throwing.
        assertTrue(app.waitFor(() -> "Action point saved successfully.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10_000));
        JsonObject p = Act.kept("ActionPoints", "PointDiscussed", "Loose scaffold boards at block C");
        assertEquals("104", p.get("ActionBy").getAsString());
        assertEquals("101", p.get("ActionRaisedBy").getAsString());
        // The date is stored as zero-padded dd/MM/yyyy, so the 3rd of a month is saved as 03/… and
        // not 3/….
        assertEquals(LocalDate.now().plusDays(7).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), p.get("CompleteByDate").getAsString());
        // Act.priority maps the stored point to its priority label, which must match the High
        // radio chosen on the date page.
        assertEquals("High", Act.priority(p));
    }

    @Test
    public void a5_resolveAnActionPointAssignedToMe() {
        AppDriver app = Act.myPoints();
        Act.openPoint(app, "AP-0001");
        Act.click(app, R.id.text_Action_Point);
        Act.click(app, R.id.radio_Resolution);
        Act.type(app, R.id.edittext_Resolution_Notes, "Barricades installed");
        Act.click(app, R.id.textView_Inspection_Start_Date_Value);
        // Resolution date today with time 23:30, set through the date and time pickers.
        Act.date(app, LocalDate.now());
        Act.click(app, R.id.textview_Time);
        Act.time(app, 23, 30);
        Act.click(app, R.id.imageView_Next);
        Act.click(app, R.id.button_Save_Issue);
        // Saving returns to the module's base activity; the toast is read only after that switch.
        app.waitForActivity(ActionModuleBaseActivity.class, 10_000);
        assertEquals("Action point updated successfully.", ShadowToast.getTextOfLatestToast());
        JsonObject p = Act.kept("ActionPoints", "ActionPointId", 1);
        // Resolving moves the point to status 3.
        assertEquals(3, p.get("PointStatusId").getAsInt());
        assertEquals("Barricades installed", p.get("ResolutionNotes").getAsString());
    }

    @Test
    public void a6_reopenAResolvedPointIRaised() {
        AppDriver app = Act.raisedByMe();
        Act.openPoint(app, "AP-0004");
        // Before reopening, the header must show the point as Resolved.
        assertTrue(app.texts().contains("Point No: AP-0004 Status: Resolved"));
        Act.click(app, R.id.text_Issue_Repoen);
        Act.type(app, R.id.edit_PointIssue_Reason, "Exit blocked again");
        Act.click(app, R.id.text_Reopen_Issue);
        // Reopening puts the status back to 1 and saves the typed text as the point's Reason.
        assertTrue(app.waitFor(() -> Act.kept("ActionPoints", "ActionPointId", 4).get("PointStatusId").getAsInt() == 1, 10_000));
        assertEquals("Exit blocked again", Act.kept("ActionPoints", "ActionPointId", 4).get("Reason").getAsString());
    }

    @Test
    public void a7_historyOfAnActionPoint() {
        AppDriver app = Act.raisedByMe();
        Act.openPoint(app, "MTG-0002-0005");
        Act.click(app, R.id.text_Issue_Log);
        // A point just created has exactly one log entry.
        assertTrue(app.waitFor(() -> Act.rows(app, R.id.recycler_IssueLog).size() == 1, 10_000));
        // That entry names the creating user and the action "Created".
        assertTrue(Act.rows(app, R.id.recycler_IssueLog).get(0).containsAll(List.of("Alice Engineer", "Created")));
    }

    @Test
    public void a8_auditRemarkApprovesAResolvedAuditPoint() {
        AppDriver app = Act.raisedByMe();
        Act.openPoint(app, "AUD-0005-0017");
        Act.click(app, R.id.ll_remark);
        Act.type(app, R.id.edt_remark, "Certificates verified");
        // Approving a remark on a resolved audit point sets status 2 and adds the remark as the
        // first entry of Remarks.
        Act.click(app, R.id.textview_approve_remark);
        app.waitForActivity(ActionModuleBaseActivity.class, 10_000);
        JsonObject p = Act.kept("ActionPoints", "ActionPointId", 17);
        assertEquals(2, p.get("PointStatusId").getAsInt());
        assertEquals("Certificates verified", p.getAsJsonArray("Remarks").get(0).getAsJsonObject().get("Remark").getAsString());
    }

    @Test
    public void a9_linkReferencePointsAndUnlinkOneBeforeSaving() {
        AppDriver app = Act.newPoint();
        Act.html(app, R.id.edit_Point_Issue, "Guard rail missing near lift shaft");
        Act.html(app, R.id.edit_Action_Suggestion, "Install the guard rail");
        Act.click(app, R.id.imageView_Next);
        Act.actionBy(app, "Ravi Mason");
        Act.click(app, R.id.imageView_Next);
        Act.click(app, R.id.textView_Start_Date_Value);
        Act.date(app, LocalDate.now().plusDays(3));
        Act.click(app, R.id.imageView_Next);
        Act.click(app, R.id.imageView_Next);
        Act.click(app, R.id.imageView_Next);
        Act.click(app, R.id.button_Add_Refrence);
        // The result is not asserted; if the list never loads, the row ticks below fail instead.
        app.waitFor(() -> Act.rows(app, R.id.recyclerView_Metting).size() > 1, 10_000);
        Act.tickRow(app, R.id.recyclerView_Metting, "AP-0002");
        Act.tickRow(app, R.id.recyclerView_Metting, "AP-0009");
        Act.click(app, R.id.button_Save);
        // Both ticked points show in the linked list before anything is saved.
        assertEquals(2, Act.rows(app, R.id.list_of_add_refrence).size());
        // Taps the delete icon in AP-0009's row, and the "Yes" pick confirms the removal.
        Act.tapIn(app, R.id.list_of_add_refrence, "AP-0009", R.id.img_deleteItem);
        Act.pick(app, "Yes");
        assertEquals(1, Act.rows(app, R.id.list_of_add_refrence).size());
        Act.click(app, R.id.button_Save_Issue);
        assertTrue(app.waitFor(() -> Act.kept("ActionPoints", "PointDiscussed", "Guard rail missing near lift shaft") != null, 10_000));
        JsonArray refs = Act.kept("ActionPoints", "PointDiscussed", "Guard rail missing near lift shaft").getAsJsonArray("References");
        assertEquals(1, refs.size());
        // Only the link to point id 2 (AP-0002) is saved, proving the unlinked AP-0009 never
        // reached the store.
        assertEquals(2, refs.get(0).getAsJsonObject().get("ToActionPointId").getAsInt());

        // The second half adds a reference to an existing point, AP-0010, through its
        // reference-point section instead of while creating.
        AppDriver mine = Act.myPoints();
        Act.openPoint(mine, "AP-0010");
        Act.click(mine, R.id.text_Refrence_Point);
        Act.click(mine, R.id.button_Add_Refrence);
        mine.waitFor(() -> Act.rows(mine, R.id.recyclerView_Metting).size() > 1, 10_000);
        Act.tickRow(mine, R.id.recyclerView_Metting, "AP-0011");
        Act.click(mine, R.id.button_Save);
        Act.click(mine, R.id.button_Save_Issue);
        // Polls until the one new reference is stored, then checks it targets point 11.
        Act.await(mine, () -> Act.kept("ActionPoints", "ActionPointId", 10).getAsJsonArray("References").size() == 1);
        assertEquals(11, Act.kept("ActionPoints", "ActionPointId", 10).getAsJsonArray("References").get(0).getAsJsonObject().get("ToActionPointId").getAsInt());
    }

    /** An observation tapped in a new point's reference list, or opened from my points, keeps its meeting's functions, request types and roles. */
    @Test
    public void a26_anObservationsMeetingKeepsItsFunctionsRequestTypesAndRoles() {
        AppDriver mine = Act.newPoint();
        Act.html(mine, R.id.edit_Point_Issue, "Guard rail missing near lift shaft");
        Act.html(mine, R.id.edit_Action_Suggestion, "Install the guard rail");
        Act.click(mine, R.id.imageView_Next);
        Act.actionBy(mine, "Ravi Mason");
        Act.click(mine, R.id.imageView_Next);
        Act.click(mine, R.id.textView_Start_Date_Value);
        Act.date(mine, LocalDate.now().plusDays(3));
        for (int page = 0; page < 3; page++) Act.click(mine, R.id.imageView_Next);
        Act.click(mine, R.id.button_Add_Refrence);
        mine.waitFor(() -> Act.rows(mine, R.id.recyclerView_Metting).size() > 1, 10_000);
        // Tapping an observation row in the new point's reference list opens that observation's
        // inspection details.
        Act.tapRow(mine, R.id.recyclerView_Metting, "INS-0003-0006");
        // The expected id is read from the stored INS-0003 meeting, not fixed.
        String inspection = Act.kept("Meetings", "MeetingNumber", "INS-0003").get("ActionRequestId").getAsString();
        // The test waits until the application model carries that request id, which shows the
        // model was reloaded for this inspection before its lists are read.
        Act.await(mine, () -> inspection.equals(((SPCL_Application) mine.current.getApplication()).getActionRequestDetails_model().getActionRequestId()));
        ActionRequestDetails_Model m = ((SPCL_Application) mine.current.getApplication()).getActionRequestDetails_model();
        // Functions show up here as departments; the first must be HSE.
        assertEquals("HSE", m.getDepartmentModelArrayList().get(0).getDepartmentName());
        assertEquals("Meeting", m.getRequestType_UserGroups().get(0).getValue());
        assertEquals("Chair", m.getRequestTypeRole_UserGroups().get(0).getValue());

        // A fresh driver repeats the check from my points, where the same observation opens the
        // update screen.
        AppDriver app = Act.myPoints();
        Act.tapRow(app, R.id.recyclerView_Metting, "INS-0003-0006");
        Act.await(app, () -> Act.fragment(app) instanceof Update_IPOS_First_Page);
        // The model is read again from this driver's application, since the one above belongs to
        // the other driver.
        m = ((SPCL_Application) app.current.getApplication()).getActionRequestDetails_model();
        assertEquals("HSE", m.getDepartmentModelArrayList().get(0).getDepartmentName());
        assertEquals("Meeting", m.getRequestType_UserGroups().get(0).getValue());
        assertEquals("Chair", m.getRequestTypeRole_UserGroups().get(0).getValue());
    }
}
