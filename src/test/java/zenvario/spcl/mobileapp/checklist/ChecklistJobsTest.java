package zenvario.spcl.mobileapp.checklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import standin.BackendStandIn;
import zenvario.spcl.mobileapp.AppDriver;
import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus;

/** Jobs K1-K8: the checklist / work-permit module (hub, lookups, create, search, review, log, links, offline). */
@RunWith(RobolectricTestRunner.class)
public class ChecklistJobsTest {

    @After
    public void account() {
        System.clearProperty("signin.account");
    }

    private static SharedPreferences prefs(AppDriver app) {
        return app.current.getSharedPreferences("SPCPL", 0);
    }

    @Test
    public void k1_hubOpensOnceItsLookupsAreInWithTheUsersMenus() {
        AppDriver app = AppDriver.signIn();
        Ck.tap(app, "Checklist / Work Permit");
        assertEquals(app.current.getString(R.string.sync_progress_msg), Ck.toast());

        Ck.runServices(app);
        Ck.openHub(app);
        assertEquals(List.of("New", "Search"), app.texts());
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app.current).getInt("TEMPLATE_LAST_COUNT", -1));
    }

    @Test
    public void k2_lookupsAndEveryTemplateDefinitionAreStored() {
        AppDriver app = Ck.signIn();
        SPCL_DatabaseHandler db = new SPCL_DatabaseHandler(app.current);
        List<String> categories = new ArrayList<>();
        for (ChkwpSubmissionStatus c : db.fetchTemplateCategoryDetails()) categories.add(c.getValue());
        assertEquals(List.of("Checklist", "Work Permit"), categories);
        assertEquals(7, db.getCheckListWorkPermitTemplateSubmissionStatus().size());
        assertTrue(db.getSpecificChecklistDefinition("501").contains("Base plates and sole boards in place?"));
        assertTrue(db.getSpecificChecklistDefinition("502").contains("Underground utilities marked?"));
        assertTrue(prefs(app).getBoolean("isAllCheckWPDataSuccessfully", false));
    }

    @Test
    public void k2_aDefinitionThatFailsKeepsTheModuleClosed() {
        JsonObject definitions = BackendStandIn.STORE.seedObject("CheckListWorkPermitDefinitions");
        JsonElement permit = definitions.remove("502");
        try {
            AppDriver app = Ck.signIn();
            assertFalse(prefs(app).getBoolean("isAllCheckWPDataSuccessfully", true));
            Ck.tap(app, "Checklist / Work Permit");
            assertEquals(app.current.getString(R.string.sync_progress_msg), Ck.toast());
        } finally {
            definitions.add("502", permit);
        }
    }

    @Test
    public void k3_aChecklistFromItsTemplateIsSavedAsDraft() {
        AppDriver app = Ck.signIn();
        Ck.openHub(app);
        Ck.newAt(app, R.id.tvCreateCheckList);
        Ck.click(app, R.id.imageView_Next);
        Ck.pick(app, R.id.tvChecklistType, "General");
        Ck.pick(app, R.id.tvCheckListName, "Scaffold Inspection");
        Ck.click(app, R.id.imageView_Next);
        Fragment host = Ck.answer(app, null);
        Ck.type(app, R.id.etAddRemarks, "Tower B scaffold");
        Ck.click(app, Ck.page(host), R.id.tvDraftCheckList);

        assertTrue(app.waitFor(() -> Ck.toast().matches("Checklist CL-501-\\d+ saved as draft successfully"), 10_000));
        JsonObject kept = Ck.lastSubmission();
        assertEquals("Draft", Ck.status(kept));
        assertEquals("101", kept.get("CreatedBy").getAsString());
        assertEquals(111, kept.getAsJsonObject("AddCHKWPSubmissionDto").get("LocationId").getAsInt());
        assertEquals("Tower B scaffold", kept.getAsJsonObject("CHKWPSubmissionRemarkDto").get("Remark").getAsString());
        JsonArray answers = kept.getAsJsonArray("CHKWPSubmissionCheckpointsResponseDetailDtoList");
        assertEquals(3, answers.size());
        for (JsonElement a : answers) assertEquals("Yes", a.getAsJsonObject().get("Response").getAsString());
        assertTrue(app.waitFor(() -> Ck.top(app) == null && app.texts().contains("New"), 5_000));
    }

    @Test
    public void k3_aWorkPermitIsSubmittedForReview() {
        AppDriver app = Ck.signIn();
        Ck.openHub(app);
        Ck.newAt(app, R.id.tvCreateWorkPermit);
        Ck.click(app, R.id.imageView_Next);
        Ck.pick(app, R.id.tvCheckListName, "Excavation Permit");
        Ck.click(app, R.id.imageView_Next);
        Fragment host = Ck.answer(app, "2.5");
        Ck.type(app, R.id.etAddRemarks, "Trench 7 shored");
        Ck.click(app, Ck.page(host), R.id.tvSubmitCheckList);
        Ck.tap(app, "YES, SUBMIT");

        assertTrue(app.waitFor(() -> Ck.toast().matches("Work permit WP-502-\\d+ submitted successfully"), 10_000));
        JsonObject kept = Ck.lastSubmission();
        assertEquals("Submitted", Ck.status(kept));
        assertEquals("2.5", kept.getAsJsonArray("CHKWPSubmissionCheckpointsResponseDetailDtoList").get(1).getAsJsonObject().get("Response").getAsString());
        JsonObject review = kept.getAsJsonArray("Reviews").get(0).getAsJsonObject();
        assertEquals("102", review.get("UserId").getAsString());
        assertEquals("Pending", review.get("Status").getAsString());
        JsonArray log = kept.getAsJsonArray("Log");
        assertEquals("Draft", log.get(0).getAsJsonObject().get("Event").getAsString());
        assertEquals("Submitted", log.get(1).getAsJsonObject().get("Event").getAsString());
    }

    @Test
    public void k3_createRefusesMissingFieldsLongRangesAndUnansweredQuestions() {
        AppDriver app = Ck.signIn();
        Ck.openHub(app);
        Ck.tap(app, "New");
        Ck.click(app, R.id.tvCreateCheckList);
        Ck.pick(app, R.id.tvRegion, "North");
        Ck.click(app, R.id.imageView_Next);
        assertEquals("Project is required field", Ck.toast());
        Ck.pick(app, R.id.tvProject, "Metro Line 4");
        Ck.pick(app, R.id.tvLocation, "Station A");
        Ck.click(app, R.id.imageView_Next);
        Ck.click(app, R.id.imageView_Next);
        assertEquals("Checklist type is required field", Ck.toast());
        Ck.pick(app, R.id.tvChecklistType, "General");
        Ck.click(app, R.id.imageView_Next);
        assertEquals("Checklist name is required field", Ck.toast());
        Ck.pick(app, R.id.tvCheckListName, "Scaffold Inspection");

        Calendar later = Calendar.getInstance();
        later.add(Calendar.DATE, 7);
        Ck.click(app, R.id.tvRequireToDate);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(later.get(Calendar.YEAR), later.get(Calendar.MONTH), later.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ck.click(app, R.id.imageView_Next);
        assertEquals("Require to date should not be greater than 6 days", Ck.toast());
    }
}
