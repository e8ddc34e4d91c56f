/*
 * Drives the common search from home through module tiles, sub-module lists and result lists, and
 * opens hits in their own modules. It also walks the overdue drill-down from the home status
 * digest to its points and inspection observations. Each test signs in with Ui.home, waits for
 * each screen's texts before tapping the next, and asserts on shown texts or on the extras and
 * arguments the target screen received. The private results helper holds the path that several
 * tests share, from a search text to a shown hit.
 */
package zenvario.spcl.mobileapp.dms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import zenvario.spcl.mobileapp.AppDriver;
import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.IncidentReporting.IncidentReportingActivity;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.New_SearchModule_Fragment;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.Update_SubModule_Home_Page;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.search.New_Search_Filter;
import zenvario.spcl.mobileapp.fragments.common_search.dashboard.CommonSearch_verticalList;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.CommonSearch_SubModuleSearchFilter;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.SearchResultModule;
import zenvario.spcl.mobileapp.fragments.dms.DMS_Main_Buttons;
import zenvario.spcl.mobileapp.fragments.dms.edit.Edit_Dms_Main_Fragment;
import zenvario.spcl.mobileapp.fragments.inspection.safety.update.update.Update_HSE_Internal_Observation_MainFragment;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;

/** The common search across modules, a hit opened in its module, the home status drill-down. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    /**
     * Runs after every test, pass or fail, so each test leaves AppDriver settled.
     */
    @After
    public void settle() {
        AppDriver.settle();
    }

    @Test
    public void d10_searchAcrossModules() {
        AppDriver app = Ui.home();
        Ui.commonSearch(app, "scaffold");
        Ui.clickText(app, "HSE");
        CommonSearch_verticalList subs = Ui.waitFor(app, CommonSearch_verticalList.class);
        // The sub-module list fills after the tile tap, so the test waits for "Observation" to
        // appear before tapping it.
        app.waitFor(() -> Ui.texts(subs.getView()).contains("Observation"), 10_000);
        Ui.clickText(app, "Observation");
        SearchResultModule results = Ui.waitFor(app, SearchResultModule.class);
        assertTrue(app.waitFor(() -> Ui.texts(results.getView()).contains("OBS-3002"), 10_000));
    }

    @Test
    public void d10_aDoubleTapOnASubModuleOpensItsResults() {
        AppDriver app = Ui.home();
        Ui.commonSearch(app, "scaffold");
        Ui.clickText(app, "HSE");
        CommonSearch_verticalList subs = Ui.waitFor(app, CommonSearch_verticalList.class);
        app.waitFor(() -> Ui.texts(subs.getView()).contains("Observation"), 10_000);
        android.widget.TextView row = Ui.text(app, "Observation");
        // Two performClick calls with no idle between them act as a quick double tap. The test
        // then only requires that a results page comes up showing OBS-3002.
        row.performClick();
        row.performClick();
        SearchResultModule results = Ui.waitFor(app, SearchResultModule.class);
        assertTrue(app.waitFor(() -> Ui.texts(results.getView()).contains("OBS-3002"), 10_000));
    }

    /** The results' filter: an end date picked again before any start date is taken. */
    @Test
    public void d10_pickTheResultsFilterEndDateTwice() {
        AppDriver app = Ui.home();
        // Reaches the HSE Observation results for "scaffold" and waits until OBS-3002 is shown.
        results(app, "scaffold", "HSE", "Observation", "OBS-3002");
        Ui.tap(app, Ui.find(app, SearchResultModule.class), R.id.rel_filter);
        CommonSearch_SubModuleSearchFilter filter = Ui.waitFor(app, CommonSearch_SubModuleSearchFilter.class);
        LocalDate today = LocalDate.now();
        assertEquals(String.format("%02d/%02d/%d", today.getDayOfMonth(), today.getMonthValue(), today.getYear()),
                Ui.endDateTwice(app, filter));
    }

    @Test
    public void d11_openADocumentHit() {
        AppDriver app = Ui.home();
        // Reaches the DMS Documents results for "scaffold" and waits until DOC-0001 is shown.
        results(app, "scaffold", "DMS", "Documents", "DOC-0001");
        Ui.clickText(app, "DOC-0001");
        // A document hit opens the DMS activity, and its edit fragment shows the document's title.
        app.waitForActivity(DMS_Main_Buttons.class, 10_000);
        Edit_Dms_Main_Fragment doc = Ui.waitFor(app, Edit_Dms_Main_Fragment.class);
        assertTrue(app.waitFor(() -> Ui.texts(doc.getView()).contains("Scaffold inspection procedure"), 10_000));
    }

    @Test
    public void d11_openAnIncidentHit() {
        AppDriver app = Ui.home();
        results(app, "pallet", "Incident Reporting", "Incident", "INC-4001");
        Ui.clickText(app, "INC-4001");
        IncidentReportingActivity incident = app.waitForActivity(IncidentReportingActivity.class, 10_000);
        // An incident hit starts IncidentReportingActivity with the numeric id as the incidentId
        // extra. It also sets the comSearch flag, which marks that the screen was opened from the
        // common search.
        assertEquals("4001", incident.getIntent().getStringExtra("incidentId"));
        assertTrue(incident.getIntent().getBooleanExtra("comSearch", false));
    }

    @Test
    public void d12_drillIntoOverduePoints() {
        AppDriver app = Ui.home();
        // Taps "Action" in the module list that the overdue tile opened.
        Ui.clickIn(app, Ui.overdue(app), "Action");
        Update_SubModule_Home_Page points = Ui.waitFor(app, Update_SubModule_Home_Page.class);
        assertTrue(app.waitFor(() -> Ui.texts(points.getView()).contains("ACTION-011"), 10_000));
        // Tapping "Closed" reloads the points, so the fragment is looked up again rather than
        // reusing the old reference.
        Ui.clickIn(app, points, "Closed");
        assertTrue(app.waitFor(() -> Ui.texts(Ui.find(app, Update_SubModule_Home_Page.class).getView()).contains("No Records Found."), 10_000));
        assertFalse(Ui.texts(Ui.find(app, Update_SubModule_Home_Page.class).getView()).contains("ACTION-011"));
    }

    /** From the drill-down's sub-module tabs, the second observation of an inspection opens as itself. */
    @Test
    public void d12_openTheSecondObservationOfAnInspection() {
        AppDriver app = Ui.home();
        Ui.clickIn(app, Ui.overdue(app), "Safety");
        Update_SubModule_Home_Page points = Ui.waitFor(app, Update_SubModule_Home_Page.class);
        app.waitFor(() -> Ui.texts(points.getView()).contains("SOSR-001"), 10_000);
        // Switching to the Inspection tab brings a search fragment listing inspections. Its own
        // Observation tab then lists their observations.
        Ui.tab(app, points, "Inspection");
        New_SearchModule_Fragment search = Ui.waitFor(app, New_SearchModule_Fragment.class);
        app.waitFor(() -> Ui.texts(search.getView()).contains("INS-2001"), 10_000);
        Ui.tab(app, search, "Observation");
        assertTrue(app.waitFor(() -> Ui.texts(search.getView()).contains("OBS-3002"), 10_000));
        Ui.clickIn(app, search, "OBS-3002");
        Update_HSE_Internal_Observation_MainFragment dialog = Ui.waitFor(app, Update_HSE_Internal_Observation_MainFragment.class);
        // The index argument is zero-based, so 1 means OBS-3002 opened as the second observation
        // of its inspection, and the model passed in carries observation id 3002.
        assertEquals(1, dialog.getArguments().getInt("index"));
        assertEquals("3002", ((Quality_Inspection_Observation_Model) dialog.getArguments().getSerializable("object")).getObservationID());
    }

    /** After an observation of another inspection, the second observation of an inspection still opens as its second one. */
    @Test
    public void d84_openObservationsOfTwoInspectionsInARow() {
        AppDriver app = Ui.home();
        Ui.clickIn(app, Ui.overdue(app), "Safety");
        Update_SubModule_Home_Page points = Ui.waitFor(app, Update_SubModule_Home_Page.class);
        app.waitFor(() -> Ui.texts(points.getView()).contains("SOSR-001"), 10_000);
        Ui.tab(app, points, "Inspection");
        New_SearchModule_Fragment search = Ui.waitFor(app, New_SearchModule_Fragment.class);
        app.waitFor(() -> Ui.texts(search.getView()).contains("INS-2001"), 10_000);
        Ui.tab(app, search, "Observation");
        assertTrue(app.waitFor(() -> Ui.texts(search.getView()).contains("OBS-3002"), 10_000));
        // Ui.all collects only shown views, and a RecyclerView binds only rows in view. Scrolling
        // every list that has an adapter to position 2 brings OBS-3003 into the texts.
        for (android.view.View v : Ui.all(search.getView(), new java.util.ArrayList<>())) {
            if (v instanceof androidx.recyclerview.widget.RecyclerView && ((androidx.recyclerview.widget.RecyclerView) v).getAdapter() != null) {
                ((androidx.recyclerview.widget.RecyclerView) v).scrollToPosition(2);
            }
        }
        assertTrue(app.waitFor(() -> Ui.texts(search.getView()).contains("OBS-3003"), 10_000));
        Ui.clickIn(app, search, "OBS-3003");
        // The OBS-3003 dialog is closed, and the app is given time to settle, before returning to
        // the first observation.
        Ui.waitFor(app, Update_HSE_Internal_Observation_MainFragment.class).dismiss();
        Ui.settle(app);
        // Scrolls back to the top so that the OBS-3002 row is bound and shown again.
        for (android.view.View v : Ui.all(search.getView(), new java.util.ArrayList<>())) {
            if (v instanceof androidx.recyclerview.widget.RecyclerView && ((androidx.recyclerview.widget.RecyclerView) v).getAdapter() != null) {
                ((androidx.recyclerview.widget.RecyclerView) v).scrollToPosition(0);
            }
        }
        assertTrue(app.waitFor(() -> Ui.texts(search.getView()).contains("OBS-3002"), 10_000));
        Ui.clickIn(app, search, "OBS-3002");
        Update_HSE_Internal_Observation_MainFragment dialog = Ui.waitFor(app, Update_HSE_Internal_Observation_MainFragment.class);
        // Opening another inspection's observation first must not change which model and index
        // OBS-3002 opens with.
        assertEquals("3002", ((Quality_Inspection_Observation_Model) dialog.getArguments().getSerializable("object")).getObservationID());
        assertEquals(1, dialog.getArguments().getInt("index"));
    }

    /** The drill-down's filter: typing in the region and the vertical search boxes, the function panel never opened. */
    @Test
    public void d86_searchTheFilterRegionsAndVerticals() {
        AppDriver app = Ui.home();
        Ui.clickIn(app, Ui.overdue(app), "Safety");
        Update_SubModule_Home_Page points = Ui.waitFor(app, Update_SubModule_Home_Page.class);
        app.waitFor(() -> Ui.texts(points.getView()).contains("SOSR-001"), 10_000);
        Ui.tab(app, points, "Inspection");
        New_SearchModule_Fragment search = Ui.waitFor(app, New_SearchModule_Fragment.class);
        app.waitFor(() -> Ui.texts(search.getView()).contains("INS-2001"), 10_000);
        Ui.tap(app, search, R.id.rel_filter);
        New_Search_Filter filter = Ui.waitFor(app, New_Search_Filter.class);
        Ui.tap(app, filter, R.id.rel_region);
        // Typing "nor" into the region search must narrow the region list to one that shows
        // "North".
        Ui.type(filter, R.id.region_search, "nor");
        assertTrue(app.waitFor(() -> Ui.texts(filter.getView().findViewById(R.id.rec_region)).contains("North"), 10_000));
        Ui.tap(app, filter, R.id.rel_vertical);
        // "zzz" matches no vertical, so the vertical list must end up with no texts at all. The
        // function panel is never opened in this test.
        Ui.type(filter, R.id.vertical_search, "zzz");
        assertTrue(app.waitFor(() -> Ui.texts(filter.getView().findViewById(R.id.rec_vertical)).isEmpty(), 10_000));
    }

    /** From home: the Search tab, a text, a module tile and a sub-module, until the hit shows. */
    private static void results(AppDriver app, String text, String module, String subModule, String hit) {
        // Starts the common search, which taps the home Search tab first unless the search
        // activity is already open.
        Ui.commonSearch(app, text);
        Ui.clickText(app, module);
        // Ui.text throws AssertionError while the sub-module is not shown. Catching it turns that
        // lookup into the condition of the wait.
        app.waitFor(() -> { try { Ui.text(app, subModule); return true; } catch (AssertionError e) { return false; } }, 10_000);
        Ui.clickText(app, subModule);
        SearchResultModule results = Ui.waitFor(app, SearchResultModule.class);
        // The wait's result is not checked here. Callers that need the hit tap it or assert on it
        // themselves.
        app.waitFor(() -> Ui.texts(results.getView()).contains(hit), 10_000);
    }
}
