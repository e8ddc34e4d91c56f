/*
 * Tests meeting work started from the action hub. They cover creating a meeting as Draft or
 * Scheduled, search with a date filter, and the share, start and end steps. They also cover notes,
 * details, members, the agenda, attachments, the summary, recording meeting points, a swipe to the
 * next page, the details model kept on the application, and attachment queueing. Each test drives
 * the screens through Act and AppDriver and then polls store records with Act.kept and Act.await
 * until the expected field value appears. Tests that add to a shared record remove the addition in
 * a finally block.
 */
package zenvario.spcl.mobileapp.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayInputStream;
import java.time.LocalDate;
import java.util.List;

import zenvario.spcl.mobileapp.AppDriver;
import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.MeetingDraftStatus;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.Create_MPOS_Raised_By_Fragment;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;

/** Meetings, from the action hub. */
@RunWith(RobolectricTestRunner.class)
public class MeetingJobsTest {

    @After
    public void settle() {
        AppDriver.settle();
    }

    @Test
    public void a13_createAMeetingForTomorrow() {
        // A meeting created with only a topic is expected to start tomorrow at 10:00 with Draft
        // status.
        AppDriver app = Act.newMeeting("Crane lift planning");
        assertTrue(app.texts().contains("Status : Draft"));
        JsonObject m = Act.kept("Meetings", "Topic", "Crane lift planning");
        assertEquals("Draft", m.get("MeetingStatus").getAsString());
        assertEquals(Act.day(1), m.get("StartDate").getAsString());
        assertEquals("10:00", m.get("StartTime").getAsString());
        // The meeting number from the store is the one shown after "Meeting ID: ".
        assertTrue(app.texts().contains("Meeting ID: " + m.get("MeetingNumber").getAsString()));

        // The second meeting is expected to start today, Act.day(0), and to reach Scheduled.
        AppDriver today = Act.newMeeting("Scaffold tagging walk", 0, "SCHEDULE");
        Act.await(today, () -> "Scheduled".equals(Act.kept("Meetings", "Topic", "Scaffold tagging walk").get("MeetingStatus").getAsString()));
        assertEquals(Act.day(0), Act.kept("Meetings", "Topic", "Scaffold tagging walk").get("StartDate").getAsString());
    }

    @Test
    public void a14_findMyMeetingsAndOpenOne() {
        AppDriver app = Act.hub();
        Act.click(app, R.id.search_Meeting_action);
        // This waits for at least three rows before the list is searched, so a partly loaded list
        // can't pass or fail the checks.
        Act.await(app, () -> Act.rows(app, R.id.rv_meeting).size() >= 3);
        List<List<String>> rows = Act.rows(app, R.id.rv_meeting);
        assertTrue(rows.toString(), rows.stream().anyMatch(r -> r.contains("MTG-0001") && r.contains("Monthly safety review")));
        // The inspection number INS-0003 must never appear among the meetings.
        assertTrue(rows.toString(), rows.stream().noneMatch(r -> r.contains("INS-0003")));
        // A start is shown as its date and time joined by a space, two days ahead at 10:00 for
        // MTG-0001.
        assertTrue(rows.toString(), rows.stream().anyMatch(r -> r.contains("MTG-0001") && r.contains(Act.day(2) + " 10:00")));
        Act.click(app, R.id.rl_filter);
        // The filter's start and end are both set to tomorrow, and after Apply both MTG-0002 and
        // MTG-0001 must be listed.
        Act.click(app, R.id.rel_date_act);
        Act.click(app, R.id.textView_Ins_Start_Date_Value_fil);
        Act.date(app, LocalDate.now().plusDays(1));
        Act.click(app, R.id.textView_Ins_End_Date_Value_fil);
        Act.date(app, LocalDate.now().plusDays(1));
        Act.click(app, R.id.rel_apply_btn_fil);
        Act.await(app, () -> Act.rows(app, R.id.rv_meeting).stream().anyMatch(r -> r.contains("MTG-0002"))
                && Act.rows(app, R.id.rv_meeting).stream().anyMatch(r -> r.contains("MTG-0001")));
        Act.tapRow(app, R.id.rv_meeting, "MTG-0001");
        Act.await(app, () -> app.texts().contains("Meeting ID: MTG-0001"));
        assertTrue(app.texts().contains("Status : Scheduled"));
    }

    @Test
    public void a14_clearFilterDropsAPickedStartDate() {
        AppDriver app = Act.hub();
        Act.click(app, R.id.search_Meeting_action);
        Act.await(app, () -> Act.rows(app, R.id.rv_meeting).stream().anyMatch(r -> r.contains("MTG-0004")));
        Act.click(app, R.id.rl_filter);
        Act.click(app, R.id.rel_date_act);
        Act.click(app, R.id.textView_Ins_Start_Date_Value_fil);
        // Yesterday is picked as the start and then cleared before Apply.
        Act.date(app, LocalDate.now().minusDays(1));
        Act.click(app, R.id.txt_clear_filter);
        Act.click(app, R.id.rel_apply_btn_fil);
        // MTG-0004 started five days ago, so only a start date left over from before the clear hides it
        Act.await(app, () -> Act.rows(app, R.id.rv_meeting).stream().anyMatch(r -> r.contains("MTG-0004")));
    }

    @Test
    public void a15_shareStartAndEndAMeeting() {
        // The record m is read again after each step, and its status moves from Draft to
        // Scheduled, then Ongoing, then Completed.
        AppDriver app = Act.newMeeting("Formwork sequence");
        JsonObject m = Act.kept("Meetings", "Topic", "Formwork sequence");
        Act.click(app, R.id.text_view_share_invite);
        Act.await(app, () -> app.texts().contains("Status : Scheduled"));
        assertEquals("Scheduled", m.get("MeetingStatus").getAsString());
        Act.click(app, R.id.text_view_start);
        Act.await(app, () -> app.texts().contains("Status : Ongoing"));
        Act.click(app, R.id.ll_Notes);
        Act.html(app, R.id.description_notes, "Sequence agreed");
        Act.html(app, R.id.description_close_notes, "Start on level 2");
        Act.click(app, R.id.save_notes_meet);
        Act.click(app, R.id.text_view_endMeeting);
        // Ending a meeting asks for a confirmation, answered with YES.
        Act.pick(app, "YES");
        Act.await(app, () -> "Completed".equals(m.get("MeetingStatus").getAsString()));
        // EndedBy is checked as a display name, not an id.
        assertEquals("Alice Engineer", m.get("EndedBy").getAsString());
    }

    @Test
    public void a19_writeOpeningAndConcludingNotes() {
        AppDriver app = Act.openMeeting("MTG-0002");
        Act.click(app, R.id.ll_Notes);
        Act.html(app, R.id.description_notes, "Girder delivery confirmed");
        Act.html(app, R.id.description_close_notes, "Launch on Friday");
        Act.click(app, R.id.save_notes_meet);
        // The concluding note is polled for first, and once it is there the opening note is
        // expected saved with it.
        Act.await(app, () -> Act.kept("Meetings", "ActionRequestId", 2).get("ConcludedNote").getAsString().equals("Launch on Friday"));
        assertEquals("Girder delivery confirmed", Act.kept("Meetings", "ActionRequestId", 2).get("OpeningNote").getAsString());
    }

    @Test
    public void a16_editMeetingDetailsAndPresidedBy() {
        AppDriver app = Act.openMeeting("MTG-0002");
        Act.click(app, R.id.parentll_meet_info);
        Act.click(app, R.id.rl_precided_insp);
        Act.pick(app, "Bob Manager");
        // Act.presider reads the presider out of the meeting record.
        Act.await(app, () -> Act.presider(Act.kept("Meetings", "ActionRequestId", 2)).equals("Bob Manager"));
        Act.type(app, R.id.location_edt_txt, "Launching gantry");
        Act.click(app, R.id.rl_next);
        Act.await(app, () -> Act.kept("Meetings", "ActionRequestId", 2).get("RequestLocation").getAsString().equals("Launching gantry"));
        // Changing the location must leave the topic as it was.
        assertEquals("Girder launch coordination", Act.kept("Meetings", "ActionRequestId", 2).get("Topic").getAsString());
    }

    @Test
    public void a17_addAnExternalMemberMarkPresentAndRemove() {
        AppDriver app = Act.openMeeting("MTG-0002");
        Act.click(app, R.id.ll_Member);
        Act.click(app, R.id.addMemberTab);
        Act.click(app, R.id.radioExternal);
        Act.type(app, R.id.et_externalmemberName, "Priya Surveyor");
        Act.type(app, R.id.memberEmailID, "priya.surveyor@contractor.example");
        Act.click(app, R.id.rv_rolDropdown);
        Act.pick(app, "Member");
        Act.click(app, R.id.saveMember);
        Act.await(app, () -> Act.member(2, "Priya Surveyor") != null);
        // The role is picked by its label "Member" but stored as "2".
        assertEquals("2", Act.member(2, "Priya Surveyor").get("Role").getAsString());
        Act.click(app, R.id.existingWitnessTab);
        Act.tapIn(app, R.id.rv_memberlist, "Priya Surveyor", R.id.switchButton);
        // has() is checked first because Gson's get returns null for a missing key, and
        // getAsBoolean on that would throw.
        Act.await(app, () -> Act.member(2, "Priya Surveyor").has("IsPresentInMeeting") && Act.member(2, "Priya Surveyor").get("IsPresentInMeeting").getAsBoolean());
        Act.tapIn(app, R.id.rv_memberlist, "Priya Surveyor", R.id.cancelIcon);
        Act.pick(app, "YES");
        // Removing the member only happens after the YES confirmation, and the member record is
        // then gone.
        Act.await(app, () -> Act.member(2, "Priya Surveyor") == null);
    }

    @Test
    public void a18_addAnAgendaItem() {
        AppDriver app = Act.openMeeting("MTG-0001");
        Act.click(app, R.id.ll_Agenda);
        Act.type(app, R.id.agenda_description_meet, "Crane positions");
        Act.click(app, R.id.save_edt_meet);
        // has("Agenda") comes first so Store.find is never given a missing array, which
        // getAsJsonArray returns as null.
        Act.await(app, () -> Act.kept("Meetings", "ActionRequestId", 1).has("Agenda")
                && standin.Store.find(Act.kept("Meetings", "ActionRequestId", 1).getAsJsonArray("Agenda"), "Agenda", "Crane positions") != null);
        JsonObject item = standin.Store.find(Act.kept("Meetings", "ActionRequestId", 1).getAsJsonArray("Agenda"), "Agenda", "Crane positions");
        // LoggedInUserID on the new item is expected to be 101.
        assertEquals("101", item.get("LoggedInUserID").getAsString());
        Act.await(app, () -> Act.rows(app, R.id.rv_agendaList_edt_meet).stream().anyMatch(r -> r.contains("Crane positions")));
    }

    @Test
    public void a20_referenceAttachmentsListed() {
        AppDriver app = Act.openMeeting("MTG-0002");
        Act.click(app, R.id.ll_attach);
        // An attachment is listed with both its file name and its description.
        Act.await(app, () -> app.texts().contains("lifting-plan.pdf"));
        assertTrue(app.texts().contains("Lifting plan"));
        AppDriver scheduled = Act.openMeeting("MTG-0001");
        Act.click(scheduled, R.id.ll_attach);
        Uri file = Uri.parse("content://picker/crane-layout.pdf");
        // The picker URI is given a body, "Crane positions", which is 15 bytes long.
        shadowOf(scheduled.current.getContentResolver()).registerInputStream(file, new ByteArrayInputStream("Crane positions".getBytes()));
        shadowOf(scheduled.current.getContentResolver()).setCursor(file, new BaseCursor() {
            // DISPLAY_NAME maps to column 0 and any other column to 1; getString gives the file
            // name and getLong gives 15 for any column, which matches the body length.
            @Override public int getColumnIndex(String column) { return column.equals(OpenableColumns.DISPLAY_NAME) ? 0 : 1; }
            // moveToFirst returns true so the cursor's reader finds a row.
            @Override public boolean moveToFirst() { return true; }
            @Override public String getString(int column) { return "crane-layout.pdf"; }
            @Override public long getLong(int column) { return 15; }
        });
        scheduled.waitFor(() -> false, 1_000); // the page takes taps a second after it opens
        Act.click(scheduled, R.id.rl_Attach_Document);
        Act.pick(scheduled, "Document");
        // The document picker intent is captured and answered with RESULT_OK and the file URI as
        // its data.
        ShadowActivity.IntentForResult picker = shadowOf(scheduled.current).getNextStartedActivityForResult();
        shadowOf(scheduled.current).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(file));
        Act.type(scheduled, R.id.attachmentDetailsValue, "Crane layout");
        Act.click(scheduled, R.id.rl_Save);
        // A connected Wi-Fi network is set before submit, so the upload runs with a network
        // available.
        shadowOf((ConnectivityManager) scheduled.current.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Act.click(scheduled, R.id.submitButtonLayout);
        // Services are run and then the Attachments store is polled until the uploaded file is
        // there.
        Act.runServices(scheduled);
        Act.await(scheduled, () -> Act.kept("Attachments", "FileName", "crane-layout.pdf") != null);
        // The meeting is opened afresh, so seeing the file here means it is listed from the store.
        AppDriver again = Act.openMeeting("MTG-0001");
        Act.click(again, R.id.ll_attach);
        Act.await(again, () -> again.texts().contains("crane-layout.pdf"));
    }

    @Test
    public void a21_summaryOfACompletedMeeting() {
        AppDriver app = Act.openMeeting("MTG-0004");
        Act.click(app, R.id.ll_summary);
        Act.await(app, () -> Act.text(app, R.id.meeting_status_info).equals("Completed"));
        // MTG-0004 started five days ago at 09:00, and the summary shows it as day(-5) followed by
        // the time.
        assertTrue(app.texts().contains(Act.day(-5) + " 09:00"));
    }

    @Test
    public void a22_recordAMeetingPoint() {
        AppDriver app = Act.openMeeting("MTG-0002");
        Act.click(app, R.id.ll_P_O);
        Act.click(app, R.id.add_action);
        Act.runServices(app);
        // As in the inspection test, add_action is tapped again after Act.runServices before the
        // form is filled.
        Act.click(app, R.id.add_action);
        Act.html(app, R.id.edit_Point_Issue, "Outrigger mats not in place");
        Act.html(app, R.id.edit_Action_Suggestion, "Place the mats before lifting");
        Act.click(app, R.id.imageView_Next);
        Act.actionBy(app, "Ravi Mason");
        Act.click(app, R.id.imageView_Next);
        Act.click(app, R.id.textView_Start_Date_Value);
        Act.date(app, LocalDate.now().plusDays(2));
        // The later Next taps go past pages left at their defaults before Save.
        Act.click(app, R.id.imageView_Next);
        Act.click(app, R.id.imageView_Next);
        Act.click(app, R.id.imageView_Next);
        Act.click(app, R.id.button_Save_Issue);
        Act.await(app, () -> Act.kept("ActionPoints", "PointDiscussed", "Outrigger mats not in place") != null);
        JsonObject p = Act.kept("ActionPoints", "PointDiscussed", "Outrigger mats not in place");
        // ActionMeetingId 2 ties the point to MTG-0002, and ActionBy holds the id 104 rather than
        // the picked name.
        assertEquals("2", p.get("ActionMeetingId").getAsString());
        assertEquals("104", p.get("ActionBy").getAsString());
    }

    @Test
    public void a22_aPointNeedingNoActionSwipesOnToRaisedBy() {
        AppDriver app = Act.openMeeting("MTG-0002");
        Act.click(app, R.id.ll_P_O);
        Act.click(app, R.id.add_action);
        Act.runServices(app);
        Act.click(app, R.id.add_action);
        Act.click(app, R.id.radio_btn_No);
        Act.html(app, R.id.edit_Point_Issue, "Gate 2 barricade tape faded");
        // a left swipe across the page goes on as Next does
        View page = Act.view(app, R.id.main_Scroll);
        // The three events share one y of 300 and one down time, move left from x 600 through 350
        // to 100 over 40 ms, and make a 500-pixel leftward swipe.
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, 300, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 350, 300, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 100, 300, 0));
        // The swipe has to land on the Raised By page, just as Next would.
        Act.await(app, () -> Act.fragment(app) instanceof Create_MPOS_Raised_By_Fragment);
    }

    @Test
    public void a26_anOpenedMeetingKeepsItsFunctionsRequestTypesAndRoles() {
        AppDriver app = Act.openMeeting("MTG-0001");
        // After a meeting opens, the details model is read back from the application object.
        ActionRequestDetails_Model m = ((SPCL_Application) app.current.getApplication()).getActionRequestDetails_model();
        assertEquals("HSE", m.getDepartmentModelArrayList().get(0).getDepartmentName());
        assertEquals("Meeting", m.getRequestType_UserGroups().get(0).getValue());
        assertEquals("Chair", m.getRequestTypeRole_UserGroups().get(0).getValue());
    }

    @Test
    public void a23_submittingQueuesNoServerAttachmentAgain() {
        AppDriver.backend();
        JsonObject kept = new JsonObject();
        kept.addProperty("AttachmentId", 91);
        kept.addProperty("AttachmentFileName", "site-photo.jpg");
        kept.addProperty("FilePath", "https://app.example/files/site-photo.jpg");
        kept.addProperty("AttachmentDescription", "Gantry site photo");
        kept.addProperty("FileExtension", ".jpg");
        kept.addProperty("Section", "Meeting");
        // An attachment that has a FilePath is added to MTG-0001's Attachments array, and the
        // finally block takes it out again.
        JsonArray onServer = Act.kept("Meetings", "MeetingNumber", "MTG-0001").getAsJsonArray("Attachments");
        onServer.add(kept);
        try {
            AppDriver app = Act.openMeeting("MTG-0001");
            Act.click(app, R.id.ll_attach);
            Act.await(app, () -> app.texts().contains("Gantry site photo"));
            app.waitFor(() -> false, 1_000); // the page takes taps a second after it opens
            Act.click(app, R.id.submitButtonLayout);
            // After submit, the local database's attachment table must stay empty, so an
            // attachment that already has a FilePath is not queued again.
            assertEquals(0, new SPCL_DatabaseHandler(app.current).getInspectionAllAttchmentsRecords().size());
        } finally {
            onServer.remove(kept);
        }
    }
}
