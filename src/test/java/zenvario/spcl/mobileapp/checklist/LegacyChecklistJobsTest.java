package zenvario.spcl.mobileapp.checklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.BackendStandIn;
import zenvario.spcl.mobileapp.AppDriver;
import zenvario.spcl.mobileapp.R;

/** The HSE / quality checklists and the work permits of the older screens. */
@RunWith(RobolectricTestRunner.class)
public class LegacyChecklistJobsTest {

    /**
     * JUnit runs this after every test, whether it passed or failed.
     */
    @After
    public void settle() {
        AppDriver.settle();
    }

    /** Home, HSE (or Quality), Checklist, Create (its first tap downloads the checklists' definitions). */
    static AppDriver newHseChecklist() {
        return newChecklist("HSE");
    }

    /**
     * The part is the home tile's text, "HSE" or "Quality".
     */
    static AppDriver newChecklist(String part) {
        // Ck.signIn also runs any services the sign-in started before the first tap.
        AppDriver app = Ck.signIn();
        Ck.tap(app, part);
        Ck.tap(app, "Checklist");
        // The first Create tap only starts the services that fetch the definitions, so they are
        // run here by hand.
        Ck.click(app, R.id.button_Create);
        Ck.runServices(app);
        // The condition never holds, so this always waits the full 1100 ms before Create is tapped
        // a second time.
        app.waitFor(() -> false, 1100);
        Ck.click(app, R.id.button_Create);
        // The second tap should open the create fragment; the wait matches it by the end of its
        // class name.
        app.waitFor(() -> Ck.top(app).getClass().getSimpleName().endsWith("New_CheckList_Fragment"), 5_000);
        // This moves past the opening page, so that fillUpToMembers starts on the pages after it.
        Ck.click(app, R.id.imageView_Next);
        return app;
    }

    /** Goes through the checklist's pages, filling the tag field and answering the first option, up to the members page. */
    static View fillUpToMembers(AppDriver app, boolean answer) {
        // The loop needs Ck.page to return a page on every step; a screen with no pager would end
        // it with a NullPointerException. It stops on the first page that holds the Complete
        // button, and that is the members page.
        Fragment main = Ck.top(app);
        for (View p; (p = Ck.page(main)).findViewById(R.id.button_Complete_Checklist) == null; ) {
            if (p.findViewById(R.id.editText_Challan_No) != null) ((TextView) p.findViewById(R.id.editText_Challan_No)).setText("SC-17");
            // With answer set to false, questions are left open; the mandatory-answer test relies
            // on this.
            if (answer && p.findViewById(R.id.radioOk) != null) Ck.click(app, p, R.id.radioOk);
            Ck.click(app, main.getView(), R.id.imageView_Next);
        }
        // The page is fetched again after the last Next tap, so the caller gets the members page
        // and not the page before it.
        return Ck.page(main);
    }

    /** Saves the filled checklist as a draft with the network off, then opens the draft again from the list. */
    static Fragment saveOfflineAndResume(AppDriver app) {
        // Type -1 clears the active network, so the save below happens while the device is
        // offline.
        Ck.network(-1);
        Ck.click(app, R.id.button_Save_Draft_Checklist);
        assertEquals(app.current.getString(R.string.checklist_saved_successfully_msg), Ck.toast());
        // Wi-Fi comes back before the list opens, so only the save itself ran offline.
        Ck.network(android.net.ConnectivityManager.TYPE_WIFI);
        Ck.click(app, R.id.button_View);
        // Station A is the place Ck.newAt picks, so the draft's row shows it.
        Ck.row(app, "Station A");
        // The class name tells the draft editor apart from Update_Safety_Checklist_MainFragment,
        // which is the read-only view of a completed checklist.
        assertTrue(app.waitFor(() -> Ck.top(app).getClass().getSimpleName().equals("Draft_Create_Safety_CheckList_MainFragment"), 10_000));
        return Ck.top(app);
    }

    /** Goes on from a resumed draft to its members page, picks Nirmal Worker as Action By and completes it. */
    static void completeResumed(AppDriver app) {
        // This picks up on whatever page the resumed draft shows and answers each open question
        // with its first option.
        View last = fillUpToMembers(app, true);
        Ck.click(app, last, R.id.textView_Action_By_Value);
        Ck.tap(app, "Nirmal Worker");
        // Success is measured by the stored count growing past this value, not by a toast.
        int kept = BackendStandIn.STORE.list("ChecklistResponses").size();
        Ck.click(app, last, R.id.button_Complete_Checklist);
        assertTrue(app.waitFor(() -> BackendStandIn.STORE.list("ChecklistResponses").size() > kept, 10_000));
    }

    /**
     * This reads the Body of the newest stored response; on an empty list get(size - 1) throws.
     */
    private static JsonObject lastChecklist() {
        JsonArray all = BackendStandIn.STORE.list("ChecklistResponses");
        return all.get(all.size() - 1).getAsJsonObject().getAsJsonObject("Body");
    }

    /**
     * The full HSE path: the checklist is filled, Nirmal Worker is picked and the checklist is
     * completed.
     */
    @Test
    public void k9_anHseChecklistIsFilledAndCompleted() {
        AppDriver app = newHseChecklist();
        View members = fillUpToMembers(app, true);
        Ck.click(app, members, R.id.textView_Action_By_Value);
        Ck.tap(app, "Nirmal Worker");
        Ck.click(app, members, R.id.button_Complete_Checklist);

        assertTrue(app.waitFor(() -> Ck.toast().equals("Checklist completed successfully"), 10_000));
        JsonObject kept = lastChecklist();
        // The HSE tile is expected to produce checklist 301; the Quality tests use 311.
        assertEquals("301", kept.getAsJsonObject("CheckListResponse").get("CheckListId").getAsString());
        assertTrue(kept.getAsJsonObject("CheckListResponse").get("IsSubmitted").getAsBoolean());
        // SC-17 is the text fillUpToMembers typed into the tag field.
        assertEquals("SC-17", kept.getAsJsonArray("CheckListAdditionalInformationList").get(0).getAsJsonObject().get("FieldValue").getAsString());
        // Picking Nirmal Worker is expected to store UserId 103 as the first incharge.
        assertEquals("103", kept.getAsJsonArray("InchargeUserIds").get(0).getAsJsonObject().get("UserId").getAsString());
        // The entry at index 1 of the question list is checked for "Yes", the first option that
        // radioOk picked.
        assertEquals("Yes", kept.getAsJsonArray("CheckListQuestionResponseList").get(1).getAsJsonObject()
                .getAsJsonArray("QuestionResponses").get(0).getAsJsonObject().get("ResponseValue").getAsString());
    }

    @Test
    public void k9_completeNeedsEveryAnswerAndAMemberWhileADraftIsKeptAsItIs() {
        AppDriver app = newHseChecklist();
        // The pages are walked without answers, so Complete must be refused.
        View members = fillUpToMembers(app, false);
        // The count is taken before Complete, so the later kept + 1 shows that the refused
        // Complete stored nothing and the draft stored exactly one record.
        int kept = BackendStandIn.STORE.list("ChecklistResponses").size();
        Ck.click(app, members, R.id.button_Complete_Checklist);
        assertEquals(app.current.getString(R.string.all_responses_mandatory_msg), Ck.toast());

        Ck.click(app, members, R.id.button_Save_Draft_Checklist);
        assertTrue(app.waitFor(() -> Ck.toast().equals("Checklist saved as draft successfully"), 10_000));
        assertEquals(kept + 1, BackendStandIn.STORE.list("ChecklistResponses").size());
        // A draft is kept with IsSubmitted false.
        assertTrue(!lastChecklist().getAsJsonObject("CheckListResponse").get("IsSubmitted").getAsBoolean());
    }

    /**
     * Opens a seeded checklist, found by its Depot row, in the read-only screen.
     */
    @Test
    public void k10_theListShowsKeptChecklistsAndOpensOneReadOnly() {
        AppDriver app = Ck.signIn();
        Ck.tap(app, "HSE");
        Ck.tap(app, "Checklist");
        Ck.click(app, R.id.button_View);
        Ck.row(app, "Depot");
        assertTrue(app.waitFor(() -> Ck.top(app).getClass().getSimpleName().equals("Update_Safety_Checklist_MainFragment"), 10_000));
        app.waitFor(() -> Ck.find("SC-09") != null, 5_000);
        // Each expected text is also the assertion message, so a failure names the missing value.
        for (String shown : new String[]{"Scaffold Checklist", "General", "Depot", "10/12/2026", "SC-09"}) assertNotNull(shown, Ck.find(shown));
    }

    /** A user of one region sees the search's region field; its picker lists the region, and unticking it there clears the field. */
    @Test
    public void k10_theSearchRegionPickerOfAOneRegionUserListsItsRegion() {
        AppDriver.backend();
        // The seed's region list is edited in place; removing the entry at index 1 leaves the one
        // region this test needs.
        JsonArray regions = BackendStandIn.STORE.seed("Regions");
        // remove returns the element, which is kept so that finally can add it back.
        JsonElement west = regions.remove(1);
        try {
            AppDriver app = Ck.signIn();
            Ck.tap(app, "HSE");
            Ck.tap(app, "Checklist");
            Ck.click(app, R.id.button_View);
            Ck.click(app, R.id.rel_filter);
            Ck.click(app, R.id.textView_Region_Value);
            View picker = Ck.byId(R.id.recyclerView_Locations);
            // The search waits up to 3 s for North to show inside the picker's list, not in any
            // other window.
            boolean listed = app.waitFor(() -> Ck.find(picker, v -> v instanceof TextView && "North".contentEquals(((TextView) v).getText())) != null, 3_000);
            assertTrue(Ck.screen(app), listed);
            // North starts ticked here, so this tap unticks it, and Done then leaves the field at
            // its "Select" text.
            Ck.click(app, picker, R.id.checkbox_Selection);
            Ck.click(app, R.id.button_Done);
            assertEquals("Select", ((TextView) Ck.byId(R.id.textView_Region_Value)).getText().toString());
        } finally {
            regions.add(west);
        }
    }

    /** A user of the North region who ticks it in the quality checklist search gets North's checklists and not West's. */
    @Test
    public void k55_aQualitySearchForOneRegionListsOnlyThatRegionsChecklists() {
        AppDriver.backend();
        // Both the seeded regions and the stored responses are edited for this test.
        JsonArray regions = BackendStandIn.STORE.seed("Regions"), all = BackendStandIn.STORE.list("ChecklistResponses");
        JsonElement west = regions.remove(1);
        java.util.List<JsonObject> added = new java.util.ArrayList<>();
        for (String[] r : new String[][]{{"9551", "1", "North", "Pier N"}, {"9552", "2", "West", "Pier W"}}) {
            // Each new record is a deep copy of the first stored response, so the seeded record
            // keeps its own fields. For example, row 9552 becomes a Quality record of checklist
            // 311 in region 2, West, at Pier W.
            JsonObject c = all.get(0).getAsJsonObject().deepCopy(), head = c.getAsJsonObject("Body").getAsJsonObject("CheckListResponse");
            c.addProperty("CheckListResponseId", Integer.parseInt(r[0]));
            // The MobileGUID gets the record number as a suffix, for example k55-9551.
            c.addProperty("MobileGUID", "k55-" + r[0]);
            c.addProperty("Department", "Quality");
            head.addProperty("ChecklistTypeId", "112");
            head.addProperty("CheckListId", "311");
            head.addProperty("RegionId", r[1]);
            head.addProperty("RegionName", r[2]);
            head.addProperty("LocationName", r[3]);
            head.addProperty("CaptureDateString", "01/12/2026");
            all.add(c);
            added.add(c);
        }
        try {
            AppDriver app = Ck.signIn();
            Ck.tap(app, "Quality");
            Ck.tap(app, "Checklist");
            Ck.click(app, R.id.button_View);
            // Pier W has to be listed before the filter is applied, so its absence after the
            // search comes from the region filter.
            assertTrue(Ck.screen(app), app.waitFor(() -> Ck.find("Pier W") != null, 10_000));
            Ck.click(app, R.id.rel_filter);
            Ck.click(app, R.id.textView_Region_Value);
            View picker = Ck.byId(R.id.recyclerView_Locations);
            assertTrue(Ck.screen(app), app.waitFor(() -> Ck.find(picker, v -> v instanceof TextView && "North".contentEquals(((TextView) v).getText())) != null, 3_000));
            CheckBox box = (CheckBox) Ck.find(picker, v -> v.getId() == R.id.checkbox_Selection);
            // The box is tapped only when it is unticked, because tapping a ticked box would clear
            // it, as the test above shows.
            if (!box.isChecked()) Ck.click(app, picker, R.id.checkbox_Selection);
            Ck.click(app, R.id.button_Done);
            assertEquals("North", ((TextView) Ck.byId(R.id.textView_Region_Value)).getText().toString());
            Ck.click(app, R.id.button_Search_Checklist);
            assertTrue(Ck.screen(app), app.waitFor(() -> Ck.find("Pier N") != null, 10_000));
            assertTrue(Ck.screen(app), Ck.find("Pier W") == null);
        } finally {
            // The added copies and the removed region are put back whether or not the assertions
            // passed.
            for (JsonObject c : added) all.remove(c);
            regions.add(west);
        }
    }

    @Test
    public void k10_aCompletedQualityChecklistIsViewedWithItsAnswer() {
        AppDriver app = newChecklist("Quality");
        View members = fillUpToMembers(app, true);
        Ck.click(app, members, R.id.textView_Action_By_Value);
        Ck.tap(app, "Nirmal Worker");
        Ck.click(app, members, R.id.button_Complete_Checklist);
        assertTrue(app.waitFor(() -> Ck.toast().equals("Checklist completed successfully"), 10_000));

        Ck.click(app, R.id.button_View);
        Ck.row(app, "Station A");
        assertTrue(app.waitFor(() -> Ck.top(app).getClass().getSimpleName().equals("Update_Safety_Checklist_MainFragment"), 10_000));
        Fragment main = Ck.top(app);
        // At most five Next taps are made to reach the first page with an OK button, so a screen
        // without one cannot loop forever.
        for (int i = 0; i < 5 && Ck.page(main).findViewById(R.id.radioOk) == null; i++) Ck.click(app, main.getView(), R.id.imageView_Next);
        // The read-only view must show the answer that was given before Complete.
        assertTrue(((android.widget.RadioButton) Ck.page(main).findViewById(R.id.radioOk)).isChecked());
    }

    @Test
    public void k10_aQualityDraftSavedOfflineIsResumedFromTheListAndCompleted() {
        AppDriver app = newChecklist("Quality");
        fillUpToMembers(app, true);
        saveOfflineAndResume(app);
        // Pour Card has to be on screen once the quality draft is resumed.
        assertNotNull(Ck.find("Pour Card"));
        completeResumed(app);
        assertTrue(lastChecklist().getAsJsonObject("CheckListResponse").get("IsSubmitted").getAsBoolean());
        assertEquals("103", lastChecklist().getAsJsonArray("InchargeUserIds").get(0).getAsJsonObject().get("UserId").getAsString());
    }

    /** A served definition may carry a Material field: a resumed draft's page shows its picker as the create page does. */
    @Test
    public void k10_aResumedQualityDraftOpensItsMaterialPicker() {
        AppDriver.backend();
        // The seed of definition 311 is edited before newChecklist runs, because that call's first
        // Create tap is what fetches the definitions.
        JsonArray fields = BackendStandIn.STORE.seedObject("LegacyChecklistDefinitions").getAsJsonObject("311").getAsJsonArray("CheckListAdditionalFieldDto");
        // FieldTypeId 15 with FieldType Material adds a field whose picker uses
        // textView_Supplier_Name_Value.
        JsonObject material = JsonParser.parseString("{CheckListAdditionalInformationFieldId: 2, FieldTypeId: 15, FieldType: 'Material', FieldName: 'Material used'}").getAsJsonObject();
        fields.add(material);
        try {
            AppDriver app = newChecklist("Quality");
            fillUpToMembers(app, true);
            Fragment main = saveOfflineAndResume(app);
            // Up to five pages are stepped through to find the Material field on the resumed
            // draft.
            for (int i = 0; i < 5 && Ck.page(main).findViewById(R.id.textView_Supplier_Name_Value) == null; i++) Ck.click(app, main.getView(), R.id.imageView_Next);
            Ck.click(app, Ck.page(main), R.id.textView_Supplier_Name_Value);
            // Cement is expected among the picker's rows.
            assertTrue(app.waitFor(() -> Ck.find("Cement") != null, 5_000));
        } finally {
            fields.remove(material);
        }
    }

    /** The material picked on a resumed draft's Material field is shown there and completed with the checklist. */
    @Test
    public void k10_aResumedQualityDraftKeepsTheMaterialPicked() {
        AppDriver.backend();
        JsonArray fields = BackendStandIn.STORE.seedObject("LegacyChecklistDefinitions").getAsJsonObject("311").getAsJsonArray("CheckListAdditionalFieldDto");
        JsonObject material = JsonParser.parseString("{CheckListAdditionalInformationFieldId: 2, FieldTypeId: 15, FieldType: 'Material', FieldName: 'Material used'}").getAsJsonObject();
        fields.add(material);
        try {
            AppDriver app = newChecklist("Quality");
            fillUpToMembers(app, true);
            Fragment main = saveOfflineAndResume(app);
            for (int i = 0; i < 5 && Ck.page(main).findViewById(R.id.textView_Supplier_Name_Value) == null; i++) Ck.click(app, main.getView(), R.id.imageView_Next);
            // The page is held before the pick, so the assertion reads the same page view that the
            // pick updated.
            View page = Ck.page(main);
            Ck.click(app, page, R.id.textView_Supplier_Name_Value);
            Ck.tap(app, "Cement");
            assertEquals("Cement", ((TextView) page.findViewById(R.id.textView_Supplier_Name_Value)).getText().toString());
            completeResumed(app);
            // The completed record's additional information has to carry the picked material.
            assertTrue(lastChecklist().getAsJsonArray("CheckListAdditionalInformationList").toString().contains("Cement"));
        } finally {
            fields.remove(material);
        }
    }

    /** A resumed draft answered OK, of the options Not OK and OK, is completed with OK. */
    @Test
    public void k10_aResumedQualityDraftKeepsItsAnswerOfOkBesideNotOk() {
        AppDriver.backend();
        // This reaches the first definition entry of the first question in the first group of
        // checklist 311 and replaces its option list; the old list is kept in kept and put back in
        // finally.
        JsonObject options = BackendStandIn.STORE.seedObject("LegacyChecklistDefinitions").getAsJsonObject("311").getAsJsonArray("ChecklistQuestionGroupList")
                .get(0).getAsJsonObject().getAsJsonArray("Questions").get(0).getAsJsonObject().getAsJsonArray("CheckListDefinationList")
                .get(0).getAsJsonObject().getAsJsonObject("ResponseOptions");
        JsonArray kept = options.getAsJsonArray("ResponseOptions");
        options.add("ResponseOptions", JsonParser.parseString("['Not OK', 'OK']"));
        try {
            AppDriver app = newChecklist("Quality");
            Fragment main = Ck.top(app);
            // Every page up to the members page is answered with radioNotOk before the draft is
            // saved.
            for (View p; (p = Ck.page(main)).findViewById(R.id.button_Complete_Checklist) == null; ) {
                if (p.findViewById(R.id.radioNotOk) != null) Ck.click(app, p, R.id.radioNotOk);
                Ck.click(app, main.getView(), R.id.imageView_Next);
            }
            saveOfflineAndResume(app);
            // After the resume no questions are answered, so the stored "OK" has to come from the
            // answer the draft kept.
            View last = fillUpToMembers(app, false);
            Ck.click(app, last, R.id.textView_Action_By_Value);
            Ck.tap(app, "Nirmal Worker");
            int before = BackendStandIn.STORE.list("ChecklistResponses").size();
            Ck.click(app, last, R.id.button_Complete_Checklist);
            assertTrue(app.waitFor(() -> BackendStandIn.STORE.list("ChecklistResponses").size() > before, 10_000));
            assertTrue(lastChecklist().getAsJsonObject("CheckListResponse").get("IsSubmitted").getAsBoolean());
            assertEquals("OK", lastChecklist().getAsJsonArray("CheckListQuestionResponseList").get(0).getAsJsonObject()
                    .getAsJsonArray("QuestionResponses").get(0).getAsJsonObject().get("ResponseValue").getAsString());
        } finally {
            options.add("ResponseOptions", kept);
        }
    }

    /** A resumed HSE draft answered with the option "Yes, fitted" is completed with that option, not "Yes". */
    @Test
    public void k10_aResumedHseDraftKeepsAnOptionHoldingAComma() {
        AppDriver.backend();
        // Here the HSE checklist 301 gets an option holding a comma, "Yes, fitted", as its first
        // choice.
        JsonObject options = BackendStandIn.STORE.seedObject("LegacyChecklistDefinitions").getAsJsonObject("301").getAsJsonArray("ChecklistQuestionGroupList")
                .get(0).getAsJsonObject().getAsJsonArray("Questions").get(0).getAsJsonObject().getAsJsonArray("CheckListDefinationList")
                .get(0).getAsJsonObject().getAsJsonObject("ResponseOptions");
        JsonArray kept = options.getAsJsonArray("ResponseOptions");
        options.add("ResponseOptions", JsonParser.parseString("['Yes, fitted', 'No']"));
        try {
            AppDriver app = newHseChecklist();
            fillUpToMembers(app, true);
            saveOfflineAndResume(app);
            completeResumed(app);
            String answer = null;
            // The response is found by the question's ID, 3011, rather than by position; if no
            // response has that ID, answer stays null and the assertion fails.
            for (JsonElement q : lastChecklist().getAsJsonArray("CheckListQuestionResponseList"))
                if (q.getAsJsonObject().get("CheckListQuestionID").getAsString().equals("3011"))
                    answer = q.getAsJsonObject().getAsJsonArray("QuestionResponses").get(0).getAsJsonObject().get("ResponseValue").getAsString();
            assertEquals("Yes, fitted", answer);
        } finally {
            options.add("ResponseOptions", kept);
        }
    }

    /** A member list holding an inactive NMR user still lists the active NMR user, Nirmal Worker, beside it. */
    @Test
    public void k10_theMemberPickerKeepsActiveUsersOfACategoryThatAlsoHasInactiveOnes() {
        AppDriver app = newHseChecklist();
        View members = fillUpToMembers(app, false);
        // A member named Ina Former, ID 909, in category NMR is written straight into the local
        // database after the members page is reached and before its picker opens.
        zenvario.spcl.mobileapp.model.ActionByDetail gone = new zenvario.spcl.mobileapp.model.ActionByDetail();
        gone.setActionByID("909");
        gone.setKey("909");
        gone.setActionByName("Ina Former");
        gone.setCategory("NMR");
        gone.setSequance_ID(20);
        new zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler(app.current).addActionByMemberlist(java.util.Collections.singletonList(gone));
        Ck.click(app, members, R.id.textView_Action_By_Value);
        assertTrue(app.waitFor(() -> Ck.byId(R.id.recyclerView_Locations) != null, 5_000));
        // The picker's list is an ExpandableListView under the recyclerView_Locations id, and its
        // groups are the member categories.
        android.widget.ExpandableListAdapter list = ((android.widget.ExpandableListView) Ck.byId(R.id.recyclerView_Locations)).getExpandableListAdapter();
        java.util.List<String> shown = new java.util.ArrayList<>();
        // Each child is recorded as "category: name", for example "NMR: Nirmal Worker".
        for (int g = 0; g < list.getGroupCount(); g++)
            for (int c = 0; c < list.getChildrenCount(g); c++) shown.add(list.getGroup(g) + ": " + ((zenvario.spcl.mobileapp.model.ActionByDetail) list.getChild(g, c)).getActionByName());
        assertTrue(shown.toString(), shown.contains("NMR: Nirmal Worker") && shown.contains("NMR: Ina Former"));
        // Exactly two category groups are expected, so the added NMR member must join the existing
        // NMR group rather than open a new one.
        assertEquals(shown.toString(), 2, list.getGroupCount());
    }

    @Test
    public void k10_aDraftSavedOfflineIsResumedFromTheListAndCompleted() {
        // The HSE counterpart of the quality offline-draft test.
        AppDriver app = newHseChecklist();
        fillUpToMembers(app, true);
        saveOfflineAndResume(app);
        completeResumed(app);
        assertTrue(lastChecklist().getAsJsonObject("CheckListResponse").get("IsSubmitted").getAsBoolean());
    }
}
