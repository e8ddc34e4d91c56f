/*
 * Drives the incident module through Insp: a report filled page by page, search, edit and submit,
 * the offline queue, the HSE tile and the search filter. Each test signs in fresh and ends in
 * close(). Results are read from the app's state and from BackendStandIn.STORE: the size of the
 * Incidents list is compared before and after a save, and single records come from Insp.kept.
 * fillReport stops on the attachments page, so the caller's last Next click decides how the report
 * is saved.
 */
package zenvario.spcl.mobileapp.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.ConnectivityManager;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.BackendStandIn;
import zenvario.spcl.mobileapp.AppDriver;
import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.IncidentReporting.IncidentReportingActivity;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.inspection.safety.HSE_Main_Page;
import zenvario.spcl.mobileapp.model.incidentReporting.UpdateIncidentReportingRequestModel;
import zenvario.spcl.mobileapp.observers.safety.incident_reporting.create.CreateIncidentReportingModel;

/** Report, search, edit and submit incidents, and the offline queue. */
@RunWith(RobolectricTestRunner.class)
public class IncidentJobsTest {

    private AppDriver app;

    @After
    public void close() {
        if (app != null) Insp.close(app);
    }

    /** From home to the first page of a new incident report. */
    AppDriver newReport() {
        app = Insp.signIn();
        Insp.tap(app, "Incident");
        app.waitForActivity(IncidentReportingActivity.class, 10_000);
        Insp.click(app, R.id.button_Create_Incident);
        Insp.settle(app, 3000);
        return app;
    }

    /**
     * Opens the picker behind field and narrows it by typing into its search box when search is
     * given. It then taps the item by its text, and tap scrolls the lists when the item is not yet
     * shown.
     */
    static void pick(AppDriver app, int field, String search, String item) {
        Insp.click(app, field);
        if (search != null) Insp.type(app, R.id.search, search);
        Insp.tap(app, item);
    }

    /** Signs in and opens the incident of that number from the incident search, for editing. */
    static AppDriver openIncident(String number) {
        AppDriver app = Insp.signIn();
        Insp.tap(app, "Incident");
        app.waitForActivity(IncidentReportingActivity.class, 10_000);
        Insp.click(app, R.id.button_Search_Incident);
        Insp.settle(app, 2000);
        // The number is tapped as text in the search results, and the settle gives the edit
        // screens five seconds to load the incident.
        Insp.tap(app, number);
        Insp.settle(app, 5000);
        return app;
    }

    /** Fills the place and type, the injured person and one witness, up to the attachments page. */
    static void fillReport(AppDriver app) {
        pick(app, R.id.regionLayout, null, "North");
        pick(app, R.id.projectLayout, null, "Metro Line 4");
        pick(app, R.id.locationLayout, null, "Station A");
        pick(app, R.id.typeLayout, null, "First Aid");
        // Two Next clicks in a row: the page after the place and type is left as it is.
        Insp.click(app, R.id.next_button);
        Insp.click(app, R.id.next_button);
        Insp.click(app, R.id.radio_SPCPL);
        pick(app, R.id.NameOfInjuredPersonValue, "Ravi", "Ravi Mason");
        Insp.click(app, R.id.next_button);
        Insp.type(app, R.id.presentAddressValue, "Site camp 2");
        Insp.click(app, R.id.next_button);
        pick(app, R.id.linearLayoutName, "Alice", "Alice Engineer");
        Insp.type(app, R.id.witnessAddress, "Site office");
        // saveIncident adds the witness to the report, and the Next after it moves on to the
        // attachments page.
        Insp.click(app, R.id.saveIncident);
        Insp.click(app, R.id.next_button);
    }

    static int incidents() {
        return BackendStandIn.STORE.list("Incidents").size();
    }

    static JsonObject lastIncident() {
        // The newest incident is taken as the list's last element; on an empty list the index is
        // -1 and get throws.
        return BackendStandIn.STORE.list("Incidents").get(incidents() - 1).getAsJsonObject();
    }

    @Test
    public void i12_reportAnIncidentWithItsInjuredPersonAndWitness() {
        newReport();
        fillReport(app);
        // Counted after filling, so the check below counts exactly one new incident from the final
        // Next.
        int before = incidents();
        Insp.click(app, R.id.next_button);
        Insp.settle(app, 3000);
        assertEquals("Incident saved successfully", Insp.toast());
        assertEquals("true", app.current.getIntent().getStringExtra("insd"));

        assertEquals(before + 1, incidents());
        JsonObject saved = lastIncident();
        assertEquals("Ravi Mason", saved.getAsJsonObject("InjuredWorkerDto").get("EmployeeName").getAsString());
        JsonObject dto = saved.getAsJsonObject("IncidentDto");
        assertEquals("11", dto.get("ProjectId").getAsString());
        assertEquals("111", dto.get("ProjectLocationId").getAsString());
        // getAsInt here and getAsString above both convert, so these checks hold whether the JSON
        // keeps the ids as numbers or as strings.
        assertEquals(1, dto.get("IncidentTypeId").getAsInt());
        assertEquals("Site camp 2", saved.getAsJsonObject("InjuredWorkerDto").get("PresentAddress").getAsString());
        assertEquals("Site office", saved.getAsJsonArray("IncidentWitnesses").get(0).getAsJsonObject().get("SpectatorAddress").getAsString());
        // Saving also writes a HomeRecords entry keyed by the new IncidentId, with the type
        // INCIDENT.
        assertEquals("INCIDENT", Insp.kept("HomeRecords", "IncidentId", saved.get("IncidentId").getAsString()).get("Type").getAsString());
    }

    @Test
    public void i12_eachPageRefusesToGoOnWithoutItsMandatoryFields() {
        newReport();
        int before = incidents();
        pick(app, R.id.regionLayout, null, "North");
        Insp.click(app, R.id.next_button);
        // Region alone is not enough: with no type picked, the first page's Next gives this toast.
        assertEquals("Type is required field", Insp.toast());
        pick(app, R.id.typeLayout, null, "First Aid");
        Insp.click(app, R.id.next_button);
        Insp.click(app, R.id.next_button);
        Insp.click(app, R.id.radio_SPCPL);
        Insp.click(app, R.id.next_button);
        assertEquals("Name Of Injured is required field", Insp.toast());
        pick(app, R.id.NameOfInjuredPersonValue, "Ravi", "Ravi Mason");
        Insp.click(app, R.id.next_button);
        // A five-digit phone number is refused, and the ten-digit one below is accepted.
        Insp.type(app, R.id.phoneNumberValue, "12345");
        Insp.click(app, R.id.next_button);
        assertEquals("Please enter valid phone no", Insp.toast());
        Insp.type(app, R.id.phoneNumberValue, "9000000104");
        Insp.click(app, R.id.next_button);
        Insp.click(app, R.id.next_button);
        assertEquals("At least one witness is mandatory", Insp.toast());
        // None of the Next clicks in this test saved an incident, refused or not.
        assertEquals(before, incidents());
    }

    @Test
    public void i12_aLevelChangedAwayAndBackAsksForTheProjectAgain() {
        newReport();
        pick(app, R.id.regionLayout, null, "North");
        pick(app, R.id.projectLayout, null, "Metro Line 4");
        pick(app, R.id.locationLayout, null, "Station A");
        pick(app, R.id.typeLayout, null, "First Aid");
        // Switching the level to Region and back to Project drops the project picked above, so
        // Next asks for it again.
        pick(app, R.id.levelLayout, null, "Region");
        pick(app, R.id.levelLayout, null, "Project");
        Insp.click(app, R.id.next_button);
        assertEquals("Project is required field", Insp.toast());
    }

    @Test
    public void i13_searchMyIncidentsAndOpenOne() {
        app = Insp.signIn();
        Insp.tap(app, "Incident");
        app.waitForActivity(IncidentReportingActivity.class, 10_000);
        Insp.click(app, R.id.button_Search_Incident);
        Insp.settle(app, 2000);
        // top() reads only the topmost window, so both checks are about the search list itself.
        assertTrue(Insp.top().contains("INC-4001"));
        assertTrue(!Insp.top().contains("INC-4002"));
        Insp.tap(app, "INC-4001");
        Insp.settle(app, 5000);
        assertTrue(Insp.find("Near miss: a pallet slid off the forklift at the depot gate") != null);
        assertTrue(Insp.find("Depot gate") != null);
    }

    @Test
    public void i14_editSubmitAnIncidentAndReadItsReviewLog() {
        app = openIncident("INC-4001");
        // Seven Next clicks reach the page with the review log, whose entry reads Created.
        for (int page = 0; page < 7; page++) Insp.click(app, R.id.next_button);
        assertTrue(Insp.top().contains("Created"));
        Insp.click(app, R.id.next_button);
        Insp.tap(app, "Submit");
        Insp.settle(app, 2000);
        assertEquals("Incident submitted successfully", Insp.toast());
        JsonObject kept = Insp.kept("Incidents", "IncidentId", 4001);
        assertTrue(kept.get("IsSubmitted").getAsBoolean());
        // The submit log is expected as the second entry, index 1, of the stored ReviewLogs.
        assertEquals("SUBMIT", kept.getAsJsonArray("ReviewLogs").get(1).getAsJsonObject().get("LogConstant").getAsString());
    }

    @Test
    public void i14_investigationMadeApplicableKeepsTheStoredInjuredEmployee() {
        app = openIncident("INC-4001");
        for (int page = 0; page < 6; page++) Insp.click(app, R.id.next_button);
        Insp.tap(app, "Applicable");
        Insp.tap(app, "Ok");
        // Five more Next clicks (page 2 to 6), eleven in all, after choosing Applicable and
        // confirming with Ok.
        for (int page = 2; page < 7; page++) Insp.click(app, R.id.next_button);
        Insp.settle(app, 2000);
        assertTrue(Insp.top().contains("Created"));
        // The request model held by the application is read directly, so the ids checked are the
        // model's, not what a screen shows.
        UpdateIncidentReportingRequestModel model = ((SPCL_Application) app.current.getApplication()).getUpdateIncidentReportingRequestModel();
        assertEquals("104", model.getEmployeeId());
        assertEquals("1", model.getDepartmentId());
    }

    @Test
    public void i15_anIncidentReportedOfflineIsSentWhenTheNetworkIsBack() {
        newReport();
        fillReport(app);
        int before = incidents();
        // Type -1 clears the active network info, so the app finds no connection when it saves.
        Insp.network(-1);
        Insp.click(app, R.id.next_button);
        Insp.settle(app, 2000);
        // Offline, the message comes as the "msg" extra, with a closing full stop that the online
        // toast lacks.
        assertEquals("Incident saved successfully.", app.current.getIntent().getStringExtra("msg"));
        assertEquals(before, incidents());
        SPCL_DatabaseHandler db = new SPCL_DatabaseHandler(app.current);
        // The report waits as one record in the app's local database instead.
        assertEquals(1, db.getAllRecords().size());

        // The network must be on before the broadcast so that the receiver finds a connection.
        // networkChanged first lets eleven seconds pass, then broadcasts and runs the services
        // started.
        Insp.network(ConnectivityManager.TYPE_WIFI);
        Insp.networkChanged(app);
        // The queued record is sent once: the local table empties and the store grows by one, with
        // the same address.
        assertTrue(db.getAllRecords().isEmpty());
        assertEquals(before + 1, incidents());
        assertEquals("Site camp 2", lastIncident().getAsJsonObject("InjuredWorkerDto").get("PresentAddress").getAsString());
    }

    /** The HSE grid's incident tile opens the report form; a date whose time is cancelled is not kept. */
    @Test
    public void i16_hseIncidentTileOpensTheFormWhichKeepsNoDateWithoutItsTime() {
        app = Insp.signIn();
        Insp.tap(app, "HSE");
        app.waitForActivity(HSE_Main_Page.class, 10_000);
        Insp.tap(app, "Incident Reporting");
        Insp.tap(app, "Report Incident");
        Insp.click(app, R.id.imageView_Next);
        Insp.click(app, R.id.textView_Incident_Date_Time_Value);
        // Yesterday's date is confirmed with OK, then Cancel is tapped on the time step.
        Insp.pickDate(app, -1);
        Insp.tap(app, "Cancel");
        Insp.click(app, R.id.imageView_Next);
        CreateIncidentReportingModel m = ((SPCL_Application) app.current.getApplication()).getCreateIncidentReportingModel();
        // The combined value must equal date and time joined by a space, so a date kept without
        // its time fails here.
        assertEquals("kept date and time", m.getIncidentDateTime(), m.getIncidentDate() + " " + m.getIncidentTime());
    }

    /** A project ticked in the search filter stays ticked when the project panel is opened again. */
    @Test
    public void i17_aTickedProjectStaysTickedWhenTheFilterPanelIsReopened() {
        app = Insp.signIn();
        Insp.tap(app, "Incident");
        app.waitForActivity(IncidentReportingActivity.class, 10_000);
        Insp.click(app, R.id.button_Search_Incident);
        Insp.settle(app, 2000);
        Insp.click(app, R.id.rel_filter);
        Insp.click(app, R.id.rel_project);
        projectBox("River Bridge").performClick();
        Insp.click(app, R.id.rel_project);
        Insp.settle(app, 500);
        // The box is looked up again after the panel reopens, so the check reads the row shown
        // now.
        assertTrue(Insp.screen(app), projectBox("River Bridge").isChecked());
    }

    /** The checkbox of the listed project with that name. */
    static CheckBox projectBox(String name) {
        View v = Insp.find(name);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v.findViewById(R.id.checkbox_Selection);
    }
}
