/*
 * Robolectric tests drive the signed-in app through the checklist and work-permit module: lookup
 * sync, creating checklists and permits, search and its filters, reviewer actions, the submission
 * log, opening from a notification, and offline drafts. Each test starts from a fresh sign-in,
 * works the screens through the Ck and AppDriver helpers, and then checks messages, visible views,
 * rows in SPCL_DatabaseHandler, or JSON records in BackendStandIn.STORE. Several tests edit shared
 * STORE seed objects before signing in and undo the edit in a finally block, so later tests in the
 * same run see the original data. Tests that set the signin.account system property rely on
 * account() clearing it after each test.
 */
package zenvario.spcl.mobileapp.checklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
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
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.CheckListWorkPermitParentActivity;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.checklist.create.ChecklistQuestionAnswerHostFragment;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.ImageAttachmentModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus;

/** The checklist / work-permit module (hub, lookups, create, search, review, log, links, offline). */
@RunWith(RobolectricTestRunner.class)
public class ChecklistJobsTest {

    /**
     * Runs after every test, whether it passed or failed, so a signin.account value set by a
     * reviewer test cannot reach the next test; JUnit sets no order between tests, so each one
     * must start without it.
     */
    @After
    public void account() {
        System.clearProperty("signin.account");
    }

    /**
     * Opens the app's "SPCPL" preferences file from the current activity in private mode (0 is
     * Context.MODE_PRIVATE); the k2 tests read the isAllCheckWPDataSuccessfully flag from it.
     */
    private static SharedPreferences prefs(AppDriver app) {
        return app.current.getSharedPreferences("SPCPL", 0);
    }

    /**
     * Before Ck.runServices, tapping the module only gives the sync-in-progress message; after it,
     * the hub must show exactly the two actions New and Search, in that order.
     */
    @Test
    public void k1_hubOpensOnceItsLookupsAreInWithTheUsersMenus() {
        AppDriver app = AppDriver.signIn();
        Ck.tap(app, "Checklist / Work Permit");
        assertEquals(app.current.getString(R.string.sync_progress_msg), Ck.toast());

        Ck.runServices(app);
        Ck.openHub(app);
        assertEquals(List.of("New", "Search"), app.texts());
        // The default of -1 makes a missing TEMPLATE_LAST_COUNT key fail the check instead of
        // reading as some count; the stored value must be exactly 1.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app.current).getInt("TEMPLATE_LAST_COUNT", -1));
    }

    /**
     * Checks what sign-in leaves in the local database: two template categories in order, seven
     * submission statuses, and the definitions of templates 501 and 502.
     */
    @Test
    public void k2_lookupsAndEveryTemplateDefinitionAreStored() {
        AppDriver app = Ck.signIn();
        SPCL_DatabaseHandler db = new SPCL_DatabaseHandler(app.current);
        List<String> categories = new ArrayList<>();
        for (ChkwpSubmissionStatus c : db.fetchTemplateCategoryDetails()) categories.add(c.getValue());
        assertEquals(List.of("Checklist", "Work Permit"), categories);
        assertEquals(7, db.getCheckListWorkPermitTemplateSubmissionStatus().size());
        // Each template's definition is checked by a question text it must contain, so the stored
        // string only has to include that question, not match any fixed shape.
        assertTrue(db.getSpecificChecklistDefinition("501").contains("Base plates and sole boards in place?"));
        assertTrue(db.getSpecificChecklistDefinition("502").contains("Underground utilities marked?"));
        // The default is false, so an absent flag fails the check just as a stored false would.
        assertTrue(prefs(app).getBoolean("isAllCheckWPDataSuccessfully", false));
    }

    @Test
    public void k2_aDefinitionThatFailsKeepsTheModuleClosed() {
        // Removing key 502 from the shared definitions seed leaves one template with no
        // definition; remove returns the element so the finally block can add it back.
        JsonObject definitions = BackendStandIn.STORE.seedObject("CheckListWorkPermitDefinitions");
        JsonElement permit = definitions.remove("502");
        try {
            AppDriver app = Ck.signIn();
            // The default is true here, unlike the lookup test, so this passes only when the flag
            // was actually written as false rather than left unset.
            assertFalse(prefs(app).getBoolean("isAllCheckWPDataSuccessfully", true));
            Ck.tap(app, "Checklist / Work Permit");
            assertEquals(app.current.getString(R.string.sync_progress_msg), Ck.toast());
        } finally {
            // Put back even when an assertion fails, because other tests expect both templates 501
            // and 502 in the seed.
            definitions.add("502", permit);
        }
    }

    /**
     * A draft made from the scaffold template must be stored with the signed-in creator, location
     * 111, the typed remark and three Yes answers, and the question screen must close afterwards.
     */
    @Test
    public void k3_aChecklistFromItsTemplateIsSavedAsDraft() {
        AppDriver app = Ck.signIn();
        Fragment host = scaffoldChecklist(app, "Tower B scaffold");
        Ck.click(app, Ck.page(host), R.id.tvDraftCheckList);

        // The pattern accepts any number after the CL-501- prefix, so the check does not depend on
        // which sequence number the draft receives.
        assertTrue(app.waitFor(() -> Ck.toast().matches("Checklist CL-501-\\d+ saved as draft successfully"), 10_000));
        JsonObject kept = Ck.lastSubmission();
        assertEquals("Draft", Ck.status(kept));
        // 101 is the creator id expected for the default sign-in; the search test counts
        // submissions by the same id.
        assertEquals("101", kept.get("CreatedBy").getAsString());
        assertEquals(111, kept.getAsJsonObject("AddCHKWPSubmissionDto").get("LocationId").getAsInt());
        assertEquals("Tower B scaffold", kept.getAsJsonObject("CHKWPSubmissionRemarkDto").get("Remark").getAsString());
        JsonArray answers = kept.getAsJsonArray("CHKWPSubmissionCheckpointsResponseDetailDtoList");
        // scaffoldChecklist passes null to Ck.answer, and each of the three stored responses is
        // expected to be Yes.
        assertEquals(3, answers.size());
        for (JsonElement a : answers) assertEquals("Yes", a.getAsJsonObject().get("Response").getAsString());
        // Passes only once no fragment is on top and the hub's New action is visible again, so the
        // question host must have closed.
        assertTrue(app.waitFor(() -> Ck.top(app) == null && app.texts().contains("New"), 5_000));
    }

    /** A remark with quotes is sent as typed. */
    @Test
    public void k3_aDraftKeepsQuotesInItsRemark() {
        AppDriver app = Ck.signIn();
        Fragment host = scaffoldChecklist(app, "Tower \"B\" scaffold");
        Ck.click(app, Ck.page(host), R.id.tvDraftCheckList);

        assertTrue(app.waitFor(() -> Ck.toast().matches("Checklist CL-501-\\d+ saved as draft successfully"), 10_000));
        // The escaped quotes in the Java literal are real quote characters, and the stored remark
        // must keep them character for character.
        assertEquals("Tower \"B\" scaffold", Ck.lastSubmission().getAsJsonObject("CHKWPSubmissionRemarkDto").get("Remark").getAsString());
    }

    /** Hub -> new checklist -> General / Scaffold Inspection, every answer Yes, the remark typed. */
    private static Fragment scaffoldChecklist(AppDriver app, String remark) {
        // The first Next leaves the location page and the second leaves the template page once
        // type and name are picked; the create-refusal test shows Next refusing when either pick
        // is missing. Nothing is saved here, so callers choose draft or submit on the returned
        // host's page.
        Ck.openHub(app);
        Ck.newAt(app, R.id.tvCreateCheckList);
        Ck.click(app, R.id.imageView_Next);
        Ck.pick(app, R.id.tvChecklistType, "General");
        Ck.pick(app, R.id.tvCheckListName, "Scaffold Inspection");
        Ck.click(app, R.id.imageView_Next);
        Fragment host = Ck.answer(app, null);
        Ck.type(app, R.id.etAddRemarks, remark);
        return host;
    }

    /**
     * Submitting needs the confirmation tap as well; the stored remark must be the one typed
     * before the submit button.
     */
    @Test
    public void k3_aChecklistIsSubmittedWithItsRemark() {
        AppDriver app = Ck.signIn();
        Fragment host = scaffoldChecklist(app, "Pier 3 ledger audit");
        Ck.click(app, Ck.page(host), R.id.tvSubmitCheckList);
        // The submit button alone stores nothing; the submission is expected only after this
        // confirmation.
        Ck.tap(app, "YES, SUBMIT");

        assertTrue(app.waitFor(() -> Ck.toast().matches("Checklist CL-501-\\d+ submitted successfully"), 10_000));
        assertEquals("Pier 3 ledger audit", Ck.lastSubmission().getAsJsonObject("CHKWPSubmissionRemarkDto").get("Remark").getAsString());
    }

    /**
     * A work permit goes from the hub to submission, and the stored record must carry the numeric
     * answer, a pending review and a two-step log.
     */
    @Test
    public void k3_aWorkPermitIsSubmittedForReview() {
        AppDriver app = Ck.signIn();
        Ck.openHub(app);
        // Work permits skip the checklist-type pick that checklists need; only the permit name is
        // chosen on the template page.
        Ck.newAt(app, R.id.tvCreateWorkPermit);
        Ck.click(app, R.id.imageView_Next);
        Ck.pick(app, R.id.tvCheckListName, "Excavation Permit");
        Ck.click(app, R.id.imageView_Next);
        // 2.5 is the answer given for the permit's numeric checkpoint; the assertion below expects
        // it as the second response, at index 1.
        Fragment host = Ck.answer(app, "2.5");
        Ck.type(app, R.id.etAddRemarks, "Trench 7 shored");
        Ck.click(app, Ck.page(host), R.id.tvSubmitCheckList);
        Ck.tap(app, "YES, SUBMIT");

        assertTrue(app.waitFor(() -> Ck.toast().matches("Work permit WP-502-\\d+ submitted successfully"), 10_000));
        JsonObject kept = Ck.lastSubmission();
        assertEquals("Submitted", Ck.status(kept));
        assertEquals("2.5", kept.getAsJsonArray("CHKWPSubmissionCheckpointsResponseDetailDtoList").get(1).getAsJsonObject().get("Response").getAsString());
        // The first review entry must go to user 102 and stay Pending until a reviewer acts on it.
        JsonObject review = kept.getAsJsonArray("Reviews").get(0).getAsJsonObject();
        assertEquals("102", review.get("UserId").getAsString());
        assertEquals("Pending", review.get("Status").getAsString());
        // A submitted permit is expected to carry two log events, Draft first and Submitted
        // second, so submitting records a draft step before the submit step.
        JsonArray log = kept.getAsJsonArray("Log");
        assertEquals("Draft", log.get(0).getAsJsonObject().get("Event").getAsString());
        assertEquals("Submitted", log.get(1).getAsJsonObject().get("Event").getAsString());
    }

    /** An admin's function picker on a work permit offers the permit's functions, not the departments too. */
    @Test
    public void k3_anAdminsWorkPermitFunctionPickerListsOnlyItsCategorysFunctions() {
        // Called before the seed edit, as in the checkpoint test further down, so the lookups are
        // changed ahead of the sign-in.
        AppDriver.backend();
        JsonObject lookups = BackendStandIn.STORE.seedObject("CheckListWorkPermitLookups");
        // A new array is built with the admin entry first and the existing functions after it; the
        // original array is not changed and is put back in finally.
        JsonArray functions = lookups.getAsJsonArray("CHKWPFunctionList"), withAdmin = new JsonArray();
        JsonObject admin = new JsonObject();
        admin.addProperty("Key", 90);
        admin.addProperty("Value", "SPACE Admin");
        admin.addProperty("FilterId", "1");
        admin.addProperty("ValueConstant", "SPACE_ADMIN");
        withAdmin.add(admin);
        withAdmin.addAll(functions);
        lookups.add("CHKWPFunctionList", withAdmin);
        try {
            AppDriver app = Ck.signIn();
            Ck.openHub(app);
            Ck.newAt(app, R.id.tvCreateWorkPermit);
            Ck.click(app, R.id.tvFunction);
            assertTrue(app.waitFor(() -> Ck.byId(R.id.recyclerView_Function) != null, 5_000));
            // With the extra admin function added, the picker must still hold a single row, so it
            // shows only the work-permit category's function and nothing more.
            assertEquals(1, ((RecyclerView) Ck.byId(R.id.recyclerView_Function)).getAdapter().getItemCount());
        } finally {
            lookups.add("CHKWPFunctionList", functions);
        }
    }

    /**
     * Walks the create pages with fields missing and checks each refusal message in turn, then
     * checks that a draft with unanswered questions sends nothing.
     */
    @Test
    public void k3_createRefusesMissingFieldsLongRangesAndUnansweredQuestions() {
        AppDriver app = Ck.signIn();
        Ck.openHub(app);
        Ck.tap(app, "New");
        Ck.click(app, R.id.tvCreateCheckList);
        // A region alone is not enough: Next reports the missing project before anything else.
        Ck.pick(app, R.id.tvRegion, "North");
        Ck.click(app, R.id.imageView_Next);
        assertEquals("Project is required field", Ck.toast());
        Ck.pick(app, R.id.tvProject, "Metro Line 4");
        Ck.pick(app, R.id.tvLocation, "Station A");
        // Two Next taps: the first leaves the location page now that project and location are
        // picked, and the second is refused on the template page because no type is picked.
        Ck.click(app, R.id.imageView_Next);
        Ck.click(app, R.id.imageView_Next);
        assertEquals("Checklist type is required field", Ck.toast());
        Ck.pick(app, R.id.tvChecklistType, "General");
        Ck.click(app, R.id.imageView_Next);
        assertEquals("Checklist name is required field", Ck.toast());
        Ck.pick(app, R.id.tvCheckListName, "Scaffold Inspection");

        // Today plus seven days is the smallest date beyond the six-day limit named in the
        // message, so it must be refused while today is accepted.
        Calendar later = Calendar.getInstance();
        later.add(Calendar.DATE, 7);
        Ck.date(app, R.id.tvRequireToDate, later);
        Ck.click(app, R.id.imageView_Next);
        assertEquals("Require to date should not be greater than 6 days", Ck.toast());

        Ck.date(app, R.id.tvRequireToDate, Calendar.getInstance());
        Ck.click(app, R.id.imageView_Next);
        // The result of this wait is not checked; the next line reads whatever fragment is on top.
        app.waitFor(() -> Ck.top(app) instanceof ChecklistQuestionAnswerHostFragment, 5_000);
        Fragment host = Ck.top(app);
        // Three Next taps page through the questions without answering any of them.
        for (int i = 0; i < 3; i++) Ck.click(app, host.getView(), R.id.imageView_Next);
        // The count is read before the draft tap and compared after it, so a refused draft must
        // not add a submission to the store.
        int kept = BackendStandIn.STORE.list("ChecklistSubmissions").size();
        Ck.click(app, Ck.page(host), R.id.tvDraftCheckList);
        assertEquals(app.current.getString(R.string.all_responses_mandatory_msg), Ck.toast());
        assertEquals(kept, BackendStandIn.STORE.list("ChecklistSubmissions").size());
    }

    /**
     * Looks up the observations list in the top fragment's view; callers poll it inside waitFor
     * because its adapter fills only after loading.
     */
    private static RecyclerView list(AppDriver app) {
        return Ck.top(app).getView().findViewById(R.id.recyclerView_Observations);
    }

    @Test
    public void k4_searchListsMySubmissionsFiltersByNumberAndOpensOne() {
        AppDriver app = Ck.signIn();
        Ck.openHub(app);
        Ck.tap(app, "Search");
        int mine = 0;
        // Counts the store's submissions created by user 101 and caps the count at 10, the number
        // of rows expected on the first page; for example, 12 own submissions would give 10.
        for (JsonElement e : BackendStandIn.STORE.list("ChecklistSubmissions")) if (e.getAsJsonObject().get("CreatedBy").getAsString().equals("101")) mine++;
        // The capped value goes in a separate local because a lambda can only read effectively
        // final variables, and mine changes inside the loop.
        int all = Math.min(mine, 10);
        assertTrue(app.waitFor(() -> list(app).getAdapter().getItemCount() == all, 10_000));
        Ck.click(app, R.id.rel_filter);
        Ck.click(app, R.id.rel_checklist_number);
        // Filtering by the full number WP-502-3 must narrow the list to exactly one row.
        Ck.type(app, R.id.etCheckListNumber, "WP-502-3");
        Ck.click(app, R.id.button_Search_Checklist);
        assertTrue(app.waitFor(() -> list(app).getAdapter().getItemCount() == 1, 10_000));

        Ck.row(app, "WP-502-3");
        // Opening the row must show the work-permit editor with its template name visible.
        assertTrue(app.waitFor(() -> Ck.top(app).getClass().getSimpleName().equals("EditWorkPermitMainFragment") && Ck.find("Excavation Permit") != null, 10_000));
    }

    /**
     * Opening a work permit while offline must give the connection message, dismiss the loading
     * dialog, and still let back ask to discard.
     */
    @Test
    public void k4_aWorkPermitOpenedOfflineDropsItsLoaderAndBackOffersDiscard() {
        AppDriver app = Ck.signIn();
        Ck.openHub(app);
        Ck.tap(app, "Search");
        // Waits for rows to appear while still online, so the list comes from a working fetch; the
        // result is not checked.
        app.waitFor(() -> list(app).getAdapter().getItemCount() > 0, 10_000);
        // From here the row is opened with the network unavailable, as the test name describes.
        Ck.network(-1);
        Ck.row(app, "WP-502-3");
        assertTrue(app.waitFor(() -> Ck.top(app).getClass().getSimpleName().equals("EditWorkPermitMainFragment"), 10_000));
        assertEquals("Please check internet connection.", Ck.toast());
        // The latest dialog must not be showing, so the loader is dismissed after the connection
        // message rather than left spinning.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Ck.click(app, Ck.top(app).getView(), R.id.img_Back);
        // Back from the editor must offer the discard confirmation rather than leave at once.
        assertNotNull(Ck.find("YES, DISCARD"));
    }

    /**
     * A vertical checked, searched for, cleared from the search, and unchecked must still show as
     * unchecked when the vertical filter is reopened.
     */
    @Test
    public void k4_aVerticalUncheckedAfterSearchingTheVerticalsStaysUnchecked() {
        AppDriver app = Ck.signIn();
        Ck.openHub(app);
        Ck.tap(app, "Search");
        Ck.click(app, R.id.rel_filter);
        Ck.click(app, R.id.rel_vertical);
        RecyclerView verticals = (RecyclerView) Ck.byId(R.id.rec_vertical);
        assertTrue(app.waitFor(() -> verticals.getChildCount() > 0, 5_000));
        // The first vertical's name is read so the search below can match that same row.
        String name = ((TextView) verticals.getChildAt(0).findViewById(R.id.textView_Walk_Name)).getText().toString();
        Ck.click(app, verticals.getChildAt(0), R.id.checkbox_Selection);
        Ck.type(app, R.id.vertical_search, name);
        // The condition is always true, so this waitFor call cannot fail and its result is not
        // checked.
        app.waitFor(() -> true, 500);
        Ck.type(app, R.id.vertical_search, "");
        app.waitFor(() -> true, 500);
        // Unchecks the same first row after the search text was cleared.
        Ck.click(app, verticals.getChildAt(0), R.id.checkbox_Selection);

        // Switching to the function filter and back reopens the vertical list, which must then
        // show the first row unchecked.
        Ck.click(app, R.id.rel_function);
        Ck.click(app, R.id.rel_vertical);
        assertTrue(app.waitFor(() -> verticals.getChildCount() > 0, 5_000));
        assertFalse(((CheckBox) verticals.getChildAt(0).findViewById(R.id.checkbox_Selection)).isChecked());
    }

    /**
     * A checklist opened offline from search must behave like the work permit: connection message,
     * no loader left showing, and a discard prompt on back.
     */
    @Test
    public void k4_aChecklistOpenedOfflineFromSearchCanBeLeft() {
        AppDriver app = Ck.signIn();
        Ck.openHub(app);
        Ck.tap(app, "Search");
        // At least one row must be loaded before the network is cut, so the row can be opened
        // afterwards.
        assertTrue(app.waitFor(() -> list(app).getAdapter().getItemCount() > 0, 10_000));
        Ck.network(-1);
        Ck.row(app, "CL-501-6");
        assertEquals("Please check internet connection.", Ck.toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Ck.click(app, Ck.top(app).getView(), R.id.img_Back);
        assertNotNull(Ck.find("YES, DISCARD"));
    }

    /**
     * Picking the Work Permit category narrows the type list to one entry; after clear filter the
     * type list must again hold both entries.
     */
    @Test
    public void k4_aClearedWorkPermitCategoryNoLongerNarrowsTheTypes() {
        AppDriver app = Ck.signIn();
        Ck.openHub(app);
        Ck.tap(app, "Search");
        Ck.click(app, R.id.rel_filter);
        Ck.click(app, R.id.rel_template_category);
        Ck.tap(app, "Work Permit");
        Ck.click(app, R.id.rel_type);
        RecyclerView types = (RecyclerView) Ck.byId(R.id.rec_type);
        assertEquals(1, types.getAdapter().getItemCount());

        Ck.click(app, R.id.txt_clear_filter);
        Ck.click(app, R.id.rel_type);
        assertEquals(2, types.getAdapter().getItemCount());
    }

    /**
     * A reviewer approves a submitted checklist with a remark, and the newest log entry must name
     * the reviewer and carry that remark.
     */
    @Test
    public void k5_aReviewerApprovesASubmittedChecklist() {
        // Set before signing in so that sign-in uses this account; account() clears it after the
        // test.
        System.setProperty("signin.account", "bob.manager@app.example");
        AppDriver app = Ck.signIn();
        Ck.openHub(app);
        Fragment host = Ck.open(app, "CL-501-2");
        Ck.type(app, R.id.etAddRemarks, "Looks good");
        Ck.click(app, Ck.page(host), R.id.tvApprove);
        // The stage radio must be picked before submit; the reject test shows submit refusing
        // without it.
        Ck.click(app, R.id.radio_selection);
        Ck.click(app, R.id.tvSubmit);

        assertTrue(app.waitFor(() -> Ck.toast().equals("Checklist CL-501-2 approved successfully"), 10_000));
        JsonObject kept = Ck.submission("CL-501-2");
        assertEquals("Approved", Ck.status(kept));
        JsonArray log = kept.getAsJsonArray("Log");
        // The newest log entry is the last one, at log.size() - 1.
        JsonObject last = log.get(log.size() - 1).getAsJsonObject();
        assertEquals("Bob Manager", last.get("ActionByUser").getAsString());
        assertEquals("Looks good", last.get("Remark").getAsString());
    }

    /** A review remark with quotes is sent as typed. */
    @Test
    public void k5_anApprovalKeepsQuotesInItsRemark() {
        System.setProperty("signin.account", "bob.manager@app.example");
        AppDriver app = Ck.signIn();
        // A deep copy is taken before the test so the finally block can restore the record after
        // the approval changes it.
        JsonObject kept = Ck.submission("CL-501-7"), was = kept.deepCopy();
        try {
            Ck.openHub(app);
            Fragment host = Ck.open(app, "CL-501-7");
            Ck.type(app, R.id.etAddRemarks, "Looks \"good\"");
            Ck.click(app, Ck.page(host), R.id.tvApprove);
            Ck.click(app, R.id.radio_selection);
            Ck.click(app, R.id.tvSubmit);

            assertTrue(app.waitFor(() -> Ck.toast().equals("Checklist CL-501-7 approved successfully"), 10_000));
            JsonArray log = Ck.submission("CL-501-7").getAsJsonArray("Log");
            // The review remark in the log must keep its quote characters exactly as typed.
            assertEquals("Looks \"good\"", log.get(log.size() - 1).getAsJsonObject().get("Remark").getAsString());
        } finally {
            // The keys are copied into a new list before removal, because removing from the
            // JsonObject while iterating its own keySet would change the set mid-iteration.
            // Emptying and refilling kept in place restores the same object that was fetched and
            // edited.
            for (String k : new ArrayList<>(kept.keySet())) kept.remove(k);
            was.entrySet().forEach(e -> kept.add(e.getKey(), e.getValue()));
        }
    }

    /**
     * Reject is refused twice, first without a remark and then without a stage; with both given,
     * the checklist's status must become Reopened.
     */
    @Test
    public void k5_aRejectNeedsARemarkAndAStageAndReopensTheChecklist() {
        System.setProperty("signin.account", "bob.manager@app.example");
        AppDriver bob = Ck.signIn();
        Ck.openHub(bob);
        Fragment host = Ck.open(bob, "CL-501-5");
        Ck.click(bob, Ck.page(host), R.id.tvReject);
        assertEquals("Remarks is required field", Ck.toast());
        Ck.type(bob, R.id.etAddRemarks, "Toe boards missing");
        Ck.click(bob, Ck.page(host), R.id.tvReject);
        Ck.click(bob, R.id.tvSubmit);
        assertEquals("Please select stage", Ck.toast());
        Ck.click(bob, R.id.radio_selection);
        Ck.click(bob, R.id.tvSubmit);
        // Polls the stored status because the status change is not shown on screen here.
        assertTrue(bob.waitFor(() -> "Reopened".equals(Ck.status(Ck.submission("CL-501-5"))), 10_000));
    }

    /**
     * A stage picked while approving one submission must not count for the next: approving the
     * permit without picking its own stage is refused.
     */
    @Test
    public void k5_aStagePickedOnAnotherSubmissionDoesNotApproveAWorkPermit() {
        System.setProperty("signin.account", "bob.manager@app.example");
        AppDriver bob = Ck.signIn();
        JsonObject checklist = Ck.submission("CL-501-7"), permit = Ck.submission("WP-502-3");
        JsonObject checklistWas = checklist.deepCopy(), permitWas = permit.deepCopy();
        try {
            // The permit is given submitted status fields and a copy of the checklist's reviews,
            // so the same reviewer can act on it.
            permit.getAsJsonObject("AddCHKWPSubmissionDto").addProperty("StatusId", 13995);
            permit.getAsJsonObject("AddCHKWPSubmissionDto").addProperty("Status", "Submitted");
            permit.add("Reviews", checklist.getAsJsonArray("Reviews").deepCopy());
            Ck.openHub(bob);
            Fragment host = Ck.open(bob, "CL-501-7");
            Ck.type(bob, R.id.etAddRemarks, "Fine");
            Ck.click(bob, Ck.page(host), R.id.tvApprove);
            Ck.click(bob, R.id.radio_selection);
            Ck.click(bob, R.id.tvSubmit);
            assertTrue(bob.waitFor(() -> Ck.toast().equals("Checklist CL-501-7 approved successfully"), 10_000));

            // Unlike the checklist above, no stage radio is clicked here before submit.
            host = Ck.open(bob, "WP-502-3");
            Ck.type(bob, R.id.etAddRemarks, "Fine");
            Ck.click(bob, Ck.page(host), R.id.tvApprove);
            Ck.click(bob, R.id.tvSubmit);
            assertEquals("Please select stage", Ck.toast());
            // The refused approval must leave the permit's stored status at Submitted.
            assertEquals("Submitted", Ck.status(Ck.submission("WP-502-3")));
        } finally {
            // Restores both edited records in place, each from its own deep copy, in the same way
            // as the single-record restore above.
            for (JsonObject[] kept : new JsonObject[][]{{checklist, checklistWas}, {permit, permitWas}}) {
                for (String k : new ArrayList<>(kept[0].keySet())) kept[0].remove(k);
                kept[1].entrySet().forEach(e -> kept[0].add(e.getKey(), e.getValue()));
            }
        }
    }

    /**
     * The creator, signed in with no signin.account set, withdraws a submitted checklist; a remark
     * is required first, then a confirmation.
     */
    @Test
    public void k5_theCreatorWithdrawsASubmittedChecklistWithARemark() {
        AppDriver alice = Ck.signIn();
        Ck.openHub(alice);
        Fragment host = Ck.open(alice, "CL-501-1");
        Ck.click(alice, Ck.page(host), R.id.tvWithDraw);
        assertEquals("Remark is required field.", Ck.toast());
        Ck.type(alice, R.id.etAddRemarks, "Raised twice");
        Ck.click(alice, Ck.page(host), R.id.tvWithDraw);
        Ck.click(alice, R.id.txt_yes);
        // Polls the stored status until Withdrawn, since the withdrawal is checked in the store
        // rather than on screen.
        assertTrue(alice.waitFor(() -> "Withdrawn".equals(Ck.status(Ck.submission("CL-501-1"))), 10_000));
    }

    /**
     * Resubmitting a reopened checklist must store the new remark, set the status to Resubmitted
     * and reset the first review to Pending.
     */
    @Test
    public void k5_aReopenedChecklistIsEditedAndResubmitted() {
        AppDriver app = Ck.signIn();
        Ck.openHub(app);
        Fragment host = Ck.open(app, "CL-501-4");
        Ck.type(app, R.id.etAddRemarks, "Ladder tied now");
        Ck.click(app, Ck.page(host), R.id.tvSubmitCheckList);
        Ck.click(app, R.id.txt_yes);

        assertTrue(app.waitFor(() -> "Resubmitted".equals(Ck.status(Ck.submission("CL-501-4"))), 10_000));
        JsonObject kept = Ck.submission("CL-501-4");
        assertEquals("Ladder tied now", kept.getAsJsonObject("CHKWPSubmissionRemarkDto").get("Remark").getAsString());
        assertEquals("Pending", kept.getAsJsonArray("Reviews").get(0).getAsJsonObject().get("Status").getAsString());
    }

    /**
     * The first stored answer must stay Yes, and the second must become the 3.4 passed to the open
     * call.
     */
    @Test
    public void k5_aDraftWorkPermitOpenedFromSearchIsSubmittedWithItsAnswers() {
        AppDriver app = Ck.signIn();
        Ck.openHub(app);
        Fragment host = Ck.open(app, "WP-502-3", "3.4");
        Ck.click(app, Ck.page(host), R.id.tvSubmitCheckList);
        Ck.tap(app, "YES, SUBMIT");

        assertTrue(app.waitFor(() -> Ck.toast().equals("Work permit WP-502-3 submitted successfully"), 10_000));
        JsonArray answers = Ck.submission("WP-502-3").getAsJsonArray("CHKWPSubmissionCheckpointsResponseDetailDtoList");
        assertEquals("Yes", answers.get(0).getAsJsonObject().get("Response").getAsString());
        assertEquals("3.4", answers.get(1).getAsJsonObject().get("Response").getAsString());
    }

    /**
     * A draft saved again from search must keep the required-to date chosen when it was first
     * drafted.
     */
    @Test
    public void k5_aDraftChecklistSavedAgainFromSearchKeepsItsRequiredDate() {
        AppDriver app = Ck.signIn();
        Ck.openHub(app);
        Ck.newAt(app, R.id.tvCreateCheckList);
        Ck.click(app, R.id.imageView_Next);
        Ck.pick(app, R.id.tvChecklistType, "General");
        Ck.pick(app, R.id.tvCheckListName, "Scaffold Inspection");
        // Three days ahead is within the six-day limit, so Next accepts the date.
        Calendar later = Calendar.getInstance();
        later.add(Calendar.DATE, 3);
        Ck.date(app, R.id.tvRequireToDate, later);
        Ck.click(app, R.id.imageView_Next);
        Fragment host = Ck.answer(app, null);
        Ck.type(app, R.id.etAddRemarks, "Deck boards");
        Ck.click(app, Ck.page(host), R.id.tvDraftCheckList);
        assertTrue(app.waitFor(() -> Ck.toast().matches("Checklist CL-501-\\d+ saved as draft successfully"), 10_000));
        JsonObject kept = Ck.lastSubmission();
        // Number and due date are read from the first save, so the second save can be found and
        // compared against them.
        String number = kept.getAsJsonObject("AddCHKWPSubmissionDto").get("SubmissionNumber").getAsString();
        String due = kept.getAsJsonObject("AddCHKWPSubmissionDto").get("RequiredToDate").getAsString();
        assertTrue(app.waitFor(() -> Ck.top(app) == null && app.texts().contains("New"), 5_000));

        host = Ck.open(app, number);
        Ck.click(app, Ck.page(host), R.id.tvDraftCheckList);
        // A log of two entries shows the second save has reached the store before the date is
        // compared.
        assertTrue(app.waitFor(() -> Ck.submission(number).getAsJsonArray("Log").size() == 2, 10_000));
        assertEquals(due, Ck.submission(number).getAsJsonObject("AddCHKWPSubmissionDto").get("RequiredToDate").getAsString());
    }

    /** Location details typed while editing a checklist from search leave its editor with its two pages. */
    @Test
    public void k55_typingLocationDetailsInAnOpenedChecklistKeepsItsTwoPages() {
        // The wait below is not checked; it lets the editor fragment and its page come up before
        // typing.
        AppDriver app = Ck.signIn();
        Ck.openHub(app);
        Ck.tap(app, "Search");
        Ck.row(app, "CL-501-4");
        app.waitFor(() -> Ck.top(app).getClass().getSimpleName().startsWith("Edit") && Ck.page(Ck.top(app)) != null, 10_000);
        Fragment main = Ck.top(app);
        Ck.type(app, R.id.etLocation, "Gate 7");
        // Finds the first ViewPager in the editor's view; after the location is typed, its adapter
        // must still report two pages.
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) Ck.find(main.getView(), v -> v instanceof androidx.viewpager.widget.ViewPager);
        assertEquals(2, pager.getAdapter().getCount());
    }

    /**
     * The log of a completed checklist must show each step with its actor, remark and time.
     */
    @Test
    public void k6_aSubmissionsLogShowsEachStepWithItsRemark() {
        AppDriver app = Ck.signIn();
        Ck.openHub(app);
        Fragment host = Ck.open(app, "CL-501-6");
        Ck.click(app, Ck.page(host), R.id.tvLog);
        // Waits for the approval remark to appear, so the log has loaded before the other texts
        // are checked.
        assertTrue(app.waitFor(() -> Ck.find("Fit for use") != null, 10_000));
        for (String shown : new String[]{"Submitted", "Alice Engineer", "Station B scaffold", "Approved", "Bob Manager", "07/12/2026 11:30"}) {
            // The expected text is passed as the assertion message, so a failure names which entry
            // is missing.
            assertNotNull(shown, Ck.find(shown));
        }
    }

    /**
     * A review notification must open the checklist in the module's activity and lead to a
     * question page where the approve button is shown.
     */
    @Test
    public void k7_aNotificationOpensTheChecklistForReview() {
        System.setProperty("signin.account", "bob.manager@app.example");
        AppDriver app = Ck.signIn();
        Ck.tap(app, "Notifications");
        app.waitFor(() -> Ck.find("Checklist Awaiting Review") != null, 10_000);
        Ck.tap(app, "Checklist Awaiting Review");
        // Taps once more if the first tap did not switch to the checklist activity.
        if (!(app.current instanceof CheckListWorkPermitParentActivity)) Ck.tap(app, "Checklist Awaiting Review");
        app.waitForActivity(CheckListWorkPermitParentActivity.class, 10_000);
        assertTrue(app.waitFor(() -> Ck.find("CL-501-7") != null, 10_000));
        Fragment main = Ck.top(app);
        // Two Next taps move from the main page to the questions before answering.
        Ck.click(app, main.getView(), R.id.imageView_Next);
        Ck.click(app, main.getView(), R.id.imageView_Next);
        Fragment host = Ck.answer(app, null);
        assertTrue(Ck.page(host).findViewById(R.id.tvApprove).isShown());
    }

    /** Location details typed on the first page reach the checklist drafted after a template is picked. */
    @Test
    public void k8_aChecklistDraftedOfflineKeepsItsLocationDetails() {
        // Location details typed offline before a template is picked must be in the stored draft
        // request.
        AppDriver app = Ck.signIn();
        Ck.openHub(app);
        Ck.network(-1);
        Ck.newAt(app, R.id.tvCreateCheckList);
        Ck.type(app, R.id.etLocation, "Gate 2");
        Ck.click(app, R.id.imageView_Next);
        Ck.pick(app, R.id.tvChecklistType, "General");
        Ck.pick(app, R.id.tvCheckListName, "Scaffold Inspection");
        Ck.click(app, R.id.imageView_Next);
        Fragment host = Ck.answer(app, null);
        Ck.type(app, R.id.etAddRemarks, "Gate check");
        Ck.click(app, Ck.page(host), R.id.tvDraftCheckList);
        // Offline, the saved-locally message is shown in place of the numbered draft message.
        assertEquals(app.current.getString(R.string.checklist_saved_successfully_msg), Ck.toast());
        String kept = new SPCL_DatabaseHandler(app.current).getAllRecords().get(0).getJsonRequest();
        // The whole stored JSON is the assertion message, so a failure shows what was actually
        // kept.
        assertTrue(kept, kept.contains("\"LocationDetails\":\"Gate 2\""));
    }

    /** A checkpoint of two definitions, left twice by Next, is drafted with each definition once. */
    @Test
    public void k8_aCheckpointLeftTwiceIsDraftedOnce() {
        // Adds a copy of the first definition of the first question of template 501's first
        // checkpoint, given its own ResponseDetailId, so that question has two definitions.
        AppDriver.backend();
        JsonArray defs = BackendStandIn.STORE.seedObject("CheckListWorkPermitDefinitions").getAsJsonObject("501").getAsJsonArray("CHKWPCheckpointInfoDto")
                .get(0).getAsJsonObject().getAsJsonArray("Questions").get(0).getAsJsonObject().getAsJsonArray("ChkwpDefinationList");
        JsonObject second = defs.get(0).getAsJsonObject().deepCopy();
        second.addProperty("ResponseDetailId", 50112);
        defs.add(second);
        try {
            AppDriver app = Ck.signIn();
            Ck.openHub(app);
            Ck.network(-1);
            Ck.newAt(app, R.id.tvCreateCheckList);
            Ck.click(app, R.id.imageView_Next);
            Ck.pick(app, R.id.tvChecklistType, "General");
            Ck.pick(app, R.id.tvCheckListName, "Scaffold Inspection");
            Ck.click(app, R.id.imageView_Next);
            app.waitFor(() -> Ck.top(app).getClass().getSimpleName().contains("QuestionAnswerHost"), 10_000);
            Fragment host = Ck.top(app);
            // Repeats while an unchecked radioOk is found on the page, clicking it each time to
            // answer Ok.
            for (android.view.View r; (r = Ck.find(Ck.page(host), v -> v.getId() == R.id.radioOk && !((android.widget.RadioButton) v).isChecked())) != null; ) r.performClick();
            // Next, Previous and Next again leave the same checkpoint twice.
            Ck.click(app, host.getView(), R.id.imageView_Next);
            Ck.click(app, host.getView(), R.id.imageView_Previous);
            Ck.click(app, host.getView(), R.id.imageView_Next);
            Ck.answer(app, null);
            Ck.click(app, Ck.page(host), R.id.tvDraftCheckList);
            assertEquals(app.current.getString(R.string.checklist_saved_successfully_msg), Ck.toast());
            String kept = new SPCL_DatabaseHandler(app.current).getAllRecords().get(0).getJsonRequest();
            // Splitting on the id gives one more piece than the number of matches, because the
            // JSON ends after the last match; two matches give three pieces, so two is expected.
            assertEquals(kept, 2, kept.split("\"CheckPointQuestionId\":5011").length - 1);
        } finally {
            // JsonArray.remove by element drops the added copy, which restores the seed for later
            // tests.
            defs.remove(second);
        }
    }

    /**
     * A draft made offline stays in the local database until connectivity returns, then it is sent
     * and removed locally.
     */
    @Test
    public void k8_aChecklistDraftedOfflineIsSentWhenTheNetworkIsBack() {
        AppDriver app = Ck.signIn();
        Ck.openHub(app);
        Ck.network(-1);
        Ck.newAt(app, R.id.tvCreateCheckList);
        Ck.click(app, R.id.imageView_Next);
        Ck.pick(app, R.id.tvChecklistType, "General");
        Ck.pick(app, R.id.tvCheckListName, "Scaffold Inspection");
        Ck.click(app, R.id.imageView_Next);
        Fragment host = Ck.answer(app, null);
        Ck.type(app, R.id.etAddRemarks, "Drafted in the tunnel");
        // The store count is read before saving, so it can be compared after a network change that
        // still reports offline.
        int kept = BackendStandIn.STORE.list("ChecklistSubmissions").size();
        Ck.click(app, Ck.page(host), R.id.tvDraftCheckList);
        assertEquals(app.current.getString(R.string.checklist_saved_successfully_msg), Ck.toast());
        SPCL_DatabaseHandler db = new SPCL_DatabaseHandler(app.current);
        assertEquals(1, db.getAllRecords().size());
        // A change event while still offline must send nothing to the store.
        Ck.networkChanged(app);
        assertEquals(kept, BackendStandIn.STORE.list("ChecklistSubmissions").size());

        // After Wi-Fi is reported and the change is signalled, the local record must be gone and
        // the store's latest submission must be the draft with its remark.
        Ck.network(android.net.ConnectivityManager.TYPE_WIFI);
        Ck.networkChanged(app);
        assertTrue(db.getAllRecords().isEmpty());
        JsonObject sent = Ck.lastSubmission();
        assertEquals("Draft", Ck.status(sent));
        assertEquals("Drafted in the tunnel", sent.getAsJsonObject("CHKWPSubmissionRemarkDto").get("Remark").getAsString());
    }

    /**
     * A work permit drafted offline with an image attachment must keep both the request and the
     * attachment in the local database.
     */
    @Test
    public void k8_aWorkPermitDraftedOfflineKeepsItsAttachmentQueued() {
        AppDriver app = Ck.signIn();
        Ck.openHub(app);
        Ck.network(-1);
        Ck.newAt(app, R.id.tvCreateWorkPermit);
        Ck.click(app, R.id.imageView_Next);
        Ck.pick(app, R.id.tvCheckListName, "Excavation Permit");
        Ck.click(app, R.id.imageView_Next);
        Fragment host = Ck.answer(app, "2.5");
        // The attachment's image field is given a file path here, and the model is set on the
        // application's save model before the draft tap.
        ImageAttachmentModel photo = new ImageAttachmentModel();
        photo.setFileName("trench.jpg");
        photo.setImageBase64("/sdcard/trench.jpg");
        ((SPCL_Application) app.current.getApplication()).getSaveChecklistObservationModel().setCWImageAttachment(new ArrayList<>(List.of(photo)));
        Ck.click(app, Ck.page(host), R.id.tvDraftCheckList);

        SPCL_DatabaseHandler db = new SPCL_DatabaseHandler(app.current);
        assertEquals(1, db.getAllRecords().size());
        // Attachment rows are looked up by the draft record's guid, so exactly one must be tied to
        // that record.
        assertEquals(1, db.getAllAttchmentsRecords(db.getAllRecords().get(0).getGuid()).size());
    }
}
