package zenvario.spcl.mobileapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import zenvario.spcl.mobileapp.AppDriver;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.model.GenericRequestModel;
import zenvario.spcl.mobileapp.model.DraftChecklistRequestDetails;
import zenvario.spcl.mobileapp.model.DraftWorkPermitRequestDetails;

/** The home screen sets the draft-purge alarm; when it fires, saved drafts and their queued requests go. */
@RunWith(RobolectricTestRunner.class)
public class DraftPurgeTest {

    @Test
    public void alarmPurgesDraftsAndTheirQueuedRequests() throws Exception {
        AppDriver app = Home.signIn();
        AlarmManager am = (AlarmManager) app.current.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(am).getNextScheduledAlarm();
        assertEquals(2 * AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

        // a work permit saved as a draft, the way its screen saves it: the draft and its queued request share a GUID
        SPCL_DatabaseHandler db = new SPCL_DatabaseHandler(app.current);
        GenericRequestModel queued = new GenericRequestModel();
        queued.setRequestURL("https://api.example/WorkPermit/Save/");
        queued.setJsonRequest("{\"WorkPermitTypeId\":\"1\"}");
        queued.setGuid("draft-1");
        queued.setMappingID("draft-1");
        queued.setRequestType("WorkPermit");
        db.addOfflineRequest(queued);
        DraftWorkPermitRequestDetails draft = new DraftWorkPermitRequestDetails();
        draft.setWorkPermitTypeID("1");
        draft.setWorkPermitTypeName("Hot Work");
        draft.setJsonRequest(queued.getJsonRequest());
        draft.setDrafted(true);
        draft.setMappingGUID("draft-1");
        db.addDraftWorkPermit(draft);
        assertEquals(1, db.getAllDraftedWorkPermits().size());
        // an HSE checklist saved as a draft offline, as its screen saves it: the queued request has a GUID of its own and the draft's as mapping id
        GenericRequestModel checklist = new GenericRequestModel();
        checklist.setRequestURL("https://checklist.example/CheckListResponse/Save/");
        checklist.setJsonRequest("{\"ChecklistId\":\"7\"}");
        checklist.setGuid("request-2");
        checklist.setNoOfAttachments(1);
        checklist.setRequestType("Checklist");
        checklist.setMappingID("draft-2");
        db.addOfflineRequest(checklist);
        DraftChecklistRequestDetails checklistDraft = new DraftChecklistRequestDetails();
        checklistDraft.setChecklistID("7");
        checklistDraft.setJsonRequest(checklist.getJsonRequest());
        checklistDraft.setIsDraftRecord("true");
        checklistDraft.setMappingID("draft-2");
        db.addDraftChecklist(checklistDraft);
        assertEquals(2, db.getAllRecords().size());

        alarm.operation.send();
        app.waitFor(() -> true, 500);
        assertTrue(db.getAllDraftedWorkPermits().isEmpty());
        assertTrue(db.getAllDraftedChecklists().isEmpty());
        assertTrue(db.getAllRecords().isEmpty());
    }
}
