/*
 * Robolectric tests that drive the action screens through the Act helpers and check that each
 * validation rule stops a save. A rule is shown to hold in two ways: the latest toast carries the
 * exact expected message, and nothing new is stored. For the second check, most tests count a
 * BackendStandIn.STORE list ("ActionPoints" or "Meetings") before the taps and compare the count
 * afterwards; one looks up a request record by id instead. The network test first clears the
 * active network through the ConnectivityManager shadow and then taps the hub. AppDriver.settle
 * runs after every test.
 */
package zenvario.spcl.mobileapp.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import standin.BackendStandIn;
import zenvario.spcl.mobileapp.AppDriver;
import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.AddMeetingFragment;

/** The app's own checks that the action part's jobs rest on: mandatory fields, date order, no network. */
@RunWith(RobolectricTestRunner.class)
public class ActionRulesTest {

    @After
    public void settle() {
        AppDriver.settle();
    }

    @Test
    public void anActionPointNeedsItsPointAndSuggestion() {
        AppDriver app = Act.newPoint();
        // The count is taken before any tap so the last assertion can show that no failed Next
        // stored an action point.
        int before = BackendStandIn.STORE.list("ActionPoints").size();
        // Both fields are empty at this point, and the point field's message is the one expected,
        // so the point is checked before the suggestion.
        Act.click(app, R.id.imageView_Next);
        assertEquals("Point / Observation is a mandatory field.", ShadowToast.getTextOfLatestToast());
        // Only the point is filled here, so the next failure must come from the suggestion field.
        Act.html(app, R.id.edit_Point_Issue, "Oil spill near the batching plant");
        Act.click(app, R.id.imageView_Next);
        assertEquals("Action Suggested is a mandatory field.", ShadowToast.getTextOfLatestToast());
        assertEquals(before, BackendStandIn.STORE.list("ActionPoints").size());
    }

    @Test
    public void aMeetingEndsAtLeastFiveMinutesAfterItStartsAndNeedsATopic() {
        AppDriver app = Act.hub();
        int before = BackendStandIn.STORE.list("Meetings").size();
        Act.click(app, R.id.add_Meeting_action);
        // Start and end are both tomorrow, at 10:00 and 10:03, which is three minutes apart and
        // under the five-minute minimum.
        Act.click(app, R.id.rl_action_Start_D_T);
        Act.date(app, LocalDate.now().plusDays(1));
        Act.time(app, 10, 0);
        Act.click(app, R.id.rl_end_D_T);
        Act.date(app, LocalDate.now().plusDays(1));
        Act.time(app, 10, 3);
        assertEquals("At Least 5 min gap should be between Start and end date & time", ShadowToast.getTextOfLatestToast());
        // Act.day(1) builds tomorrow's date as shown text, so this checks that the rejected 10:03
        // end was not put on screen.
        assertNotEquals(Act.day(1) + " 10:03", Act.text(app, R.id.end_Date_Value));
        // A subtype is chosen but no topic is typed, so the create button can only fail on the
        // topic.
        Act.click(app, R.id.rl_action_subType);
        Act.pick(app, "Review");
        Act.click(app, R.id.btn_create_meeting);
        assertEquals("Topic is required field.", ShadowToast.getTextOfLatestToast());
        assertEquals(before, BackendStandIn.STORE.list("Meetings").size());
    }

    @Test
    public void withoutNetworkTheHubOpensNothing() {
        AppDriver app = Act.hub();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network info, the connectivity manager reports no network at all.
        shadowOf(cm).setActiveNetworkInfo(null);
        Act.click(app, R.id.add_Meeting_action);
        // The message is read from the string resource, so the test follows whatever text that
        // resource holds.
        assertEquals(app.current.getString(R.string.no_internet_connection_msg), ShadowToast.getTextOfLatestToast());
        // This passes only when the current fragment is not an AddMeetingFragment, meaning the
        // meeting form never opened.
        assertEquals(null, Act.fragment(app) instanceof AddMeetingFragment ? Act.fragment(app) : null);
    }

    @Test
    public void aProposedCompleteByDateIsAfterTodayAndHasAReason() {
        AppDriver app = Act.myPoints();
        Act.openPoint(app, "AP-0012");
        Act.click(app, R.id.text_Revise_completed_by_date);
        // This waits until the current complete-by date is filled in, so the detail fetch has
        // finished before Save is tapped.
        Act.await(app, () -> !Act.text(app, R.id.currentCompletedByDateValue).isEmpty());
        Act.click(app, R.id.SaveOrApproveBtn);
        assertEquals("Propose Complete By Date is a mandatory.", ShadowToast.getTextOfLatestToast());
        Act.click(app, R.id.ProposedOrReviseCompletedByDateValue);
        // Today itself is rejected, which makes the rule strictly after today.
        Act.date(app, LocalDate.now());
        assertEquals("Propose complete by date should be greater than today's date.", ShadowToast.getTextOfLatestToast());
        Act.click(app, R.id.ProposedOrReviseCompletedByDateValue);
        // A date twenty days ahead passes the date rule, and with no reason typed the save fails
        // on the reason.
        Act.date(app, LocalDate.now().plusDays(20));
        Act.click(app, R.id.SaveOrApproveBtn);
        assertEquals("Reason is a mandatory.", ShadowToast.getTextOfLatestToast());
        // No request may exist for action point 12, so no failed save reached the store.
        assertEquals(null, Act.kept("CompleteByRequests", "ActionPointId", 12));
    }

    @Test
    public void anObservationNeedsItsDefectAndACorrectiveAction() {
        AppDriver app = Act.openInspection("INS-0003");
        int before = BackendStandIn.STORE.list("ActionPoints").size();
        Act.click(app, R.id.ll_P_O_insp);
        Act.click(app, R.id.add_action);
        // add_action is tapped again after Act.runServices, and the steps that follow expect the
        // form to be open by then.
        Act.runServices(app);
        Act.click(app, R.id.add_action);
        // Yes is picked before Next, and the messages expected here differ from those of a plain
        // new point in the first test.
        Act.click(app, R.id.radio_btn_Yes);
        Act.click(app, R.id.imageView_Next);
        assertEquals("Defect Description is mandatory field", ShadowToast.getTextOfLatestToast());
        Act.html(app, R.id.edit_Point_Issue, "Open manhole without cover");
        Act.click(app, R.id.imageView_Next);
        assertEquals("Proposed Correct Action is required", ShadowToast.getTextOfLatestToast());
        // Neither failed Next may have added an action point.
        assertEquals(before, BackendStandIn.STORE.list("ActionPoints").size());
    }
}
