/*
 * Drives the inspection screens end to end under Robolectric and holds the walk-through helpers
 * that the other inspection test classes call statically. hseInspection and qualityInspection sign
 * in and step through a new checklist to its observation page, and addObservation fills and saves
 * the observation dialog. saveWithMember adds the member and saves the inspection, and
 * openObservation opens a listed observation's hub. Each test checks toasts and screen texts, then
 * reads what was saved through Insp.kept, following an observation's InspectionId to its
 * inspection record.
 */
package zenvario.spcl.mobileapp.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zenvario.spcl.mobileapp.AppDriver;
import zenvario.spcl.mobileapp.R;

/** The HSE inspection a checklist leads to (its observation dialog's checks), and the open observations, one opened in its hub. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class InspectionJobsTest {

    private AppDriver app;

    @After
    public void close() {
        if (app != null) Insp.close(app);
    }

    AppDriver newHseInspection() {
        return app = hseInspection();
    }

    /** Home, HSE, Checklist, Create, through the checklist's pages to "Add observation", then region, project and type. */
    static AppDriver hseInspection() {
        AppDriver app = Insp.signIn();
        Insp.tap(app, "HSE");
        Insp.tap(app, "Checklist");
        Insp.click(app, R.id.button_Create);
        // Services are run and the looper settled between the two Create taps, so the second tap
        // acts on the screen the first one led to.
        Insp.runServices(app);
        Insp.settle(app, 1100);
        Insp.click(app, R.id.button_Create);
        Insp.settle(app, 1500);
        // Clicks Next at most 12 times, stopping as soon as the Add Observation button is present;
        // whenever a page shows the challan number field, it is filled with SC-21 before moving
        // on.
        for (int i = 0; i < 12 && Insp.byId(R.id.button_Add_Observation) == null; i++) {
            if (Insp.byId(R.id.editText_Challan_No) != null) Insp.type(app, R.id.editText_Challan_No, "SC-21");
            Insp.click(app, R.id.imageView_Next);
        }
        Insp.click(app, R.id.button_Add_Observation);
        // Region, project and type are each picked from the list their value field opens, in that
        // order, before Next leaves the page.
        Insp.click(app, R.id.textView_Region_Value);
        Insp.tap(app, "North");
        Insp.click(app, R.id.textView_Project_Value);
        Insp.tap(app, "Metro Line 4");
        Insp.click(app, R.id.textView_Inspection_Type_Value);
        Insp.tap(app, "Site Walk");
        Insp.click(app, R.id.imageView_Next);
        Insp.settle(app, 2500);
        return app;
    }

    /** Home, Quality, Checklist, Create, through the checklist's pages to "Add observation", and on (region, project and type are set). */
    static AppDriver qualityInspection() {
        AppDriver app = Insp.signIn();
        Insp.tap(app, "Quality");
        Insp.tap(app, "Checklist");
        Insp.click(app, R.id.button_Create);
        Insp.runServices(app);
        Insp.settle(app, 1100);
        Insp.click(app, R.id.button_Create);
        Insp.settle(app, 1500);
        // Same bounded search for the Add Observation button as the HSE walk, with no challan
        // field to fill.
        for (int i = 0; i < 12 && Insp.byId(R.id.button_Add_Observation) == null; i++) Insp.click(app, R.id.imageView_Next);
        Insp.click(app, R.id.button_Add_Observation);
        // Unlike the HSE walk, no region, project or type is picked here before Next.
        Insp.click(app, R.id.imageView_Next);
        Insp.settle(app, 2500);
        return app;
    }

    /** Fills the add-observation dialog of an HSE inspection (an SOSR), with a target date some days ahead unless null, and taps Save. */
    static void addObservation(AppDriver app, String description, Integer targetInDays) {
        // Uses a fixed activity and defect, and three Next clicks to reach the action-by page.
        addObservation(app, "Work at height", "Missing guard rail", description, 3, targetInDays);
    }

    /** Fills the add-observation dialog: activity, defect (also its root cause), description; the action-by page some pages on; Save. */
    static void addObservation(AppDriver app, String activity, String defect, String description, int pagesToActionBy, Integer targetInDays) {
        Insp.click(app, R.id.imageView_AddObservation);
        Insp.settle(app, 1000);
        Insp.click(app, R.id.textView_Construction_Activity_Value);
        Insp.tap(app, activity);
        Insp.settle(app, 1100);
        Insp.click(app, R.id.textView_Defect_Value);
        Insp.tap(app, defect);
        Insp.type(app, R.id.editText_Defect_Description, description);
        Insp.settle(app, 1100);
        // The probable root cause list is given the same text as the defect, so the defect picked
        // must also be offered as a root cause.
        Insp.click(app, R.id.probable_rootCause_RV);
        Insp.tap(app, defect);
        Insp.settle(app, 1100);
        // pagesToActionBy is 3 on the HSE path and 2 in the quality test.
        for (int k = 0; k < pagesToActionBy; k++) Insp.click(app, R.id.imageView_Next);
        Insp.click(app, R.id.textView_Action_By_Value);
        Insp.type(app, R.id.search, "Ravi");
        Insp.scrollTo(app, "Ravi Mason"); // the list's group opens on its next layout (an edit screen below may list Ravi Mason too)
        Insp.tap(app, "Ravi Mason");
        Insp.settle(app, 1100);
        // A null target skips the date picker entirely, which the missing-target-date test relies
        // on to get the dialog's refusal.
        if (targetInDays != null) {
            Insp.click(app, R.id.textView_Target_Date_Value);
            Insp.pickDate(app, targetInDays);
            Insp.settle(app, 1100);
        }
        Insp.click(app, R.id.imageView_Next);
        Insp.click(app, R.id.button_Internal_Save_Observation);
        Insp.settle(app, 1000);
    }

    /** Adds Ravi Mason as the inspection's member and taps "Save inspection". */
    static void saveWithMember(AppDriver app) {
        // Picks the member through the same action-by field and search as the dialog, but taps
        // Ravi Mason without scrolling to it first.
        Insp.click(app, R.id.textView_Action_By_Value);
        Insp.type(app, R.id.search, "Ravi");
        Insp.tap(app, "Ravi Mason");
        Insp.settle(app, 1100);
        Insp.tap(app, "Save inspection");
        Insp.settle(app, 2000);
    }

    /** Taps the view icon of the open observation's row, and lets the hub load it. */
    static void openObservation(AppDriver app, String number) {
        // Assumes the number's text view sits directly in the row that holds the Observation_view
        // icon; with a deeper layout findViewById would find nothing.
        android.view.View row = (android.view.View) Insp.find(number).getParent();
        row.findViewById(R.id.Observation_view).performClick();
        Insp.settle(app, 3000);
    }





    @Test
    public void i1_anHseInspectionIsSavedWithItsObservationAndMember() {
        newHseInspection();
        addObservation(app, "Loose scaffold board", 3);
        assertNotNull(Insp.find("Loose scaffold board"));
        saveWithMember(app);
        assertTrue(Insp.screen(app), Insp.toasted("Inspection saved successfully"));
        com.google.gson.JsonObject o = Insp.kept("Observations", "ObservationDescription", "Loose scaffold board");
        // HSE observations in these tests are expected to get type 100, and the quality one 88.
        assertEquals("100", o.get("ObservationTypeId").getAsString());
        // The observation's InspectionId is the key for finding the inspection record it was saved
        // under.
        com.google.gson.JsonObject i = Insp.kept("Inspections", "InspectionId", o.get("InspectionId").getAsString());
        assertEquals("HSE", i.get("DepartmentName").getAsString());
        assertTrue(i.get("InspectionMembers").toString().contains("Ravi Mason"));
    }

    @Test
    public void i1_theCorrectiveActionDescriptionTypedIsSavedWithTheObservation() {
        newHseInspection();
        // The corrective action text is typed before the activity and defect are picked, which the
        // shared helper never does, so the rest of the dialog is filled by hand with the helper's
        // steps.
        Insp.click(app, R.id.imageView_AddObservation);
        Insp.settle(app, 1000);
        Insp.type(app, R.id.editText_Corrective_Action_Description, "Fix a guard rail today");
        Insp.click(app, R.id.textView_Construction_Activity_Value);
        Insp.tap(app, "Work at height");
        Insp.settle(app, 1100);
        Insp.click(app, R.id.textView_Defect_Value);
        Insp.tap(app, "Missing guard rail");
        Insp.type(app, R.id.editText_Defect_Description, "Open edge at level 3");
        Insp.settle(app, 1100);
        Insp.click(app, R.id.probable_rootCause_RV);
        Insp.tap(app, "Missing guard rail");
        Insp.settle(app, 1100);
        for (int k = 0; k < 3; k++) Insp.click(app, R.id.imageView_Next); // past the corrective action page
        Insp.click(app, R.id.textView_Action_By_Value);
        Insp.type(app, R.id.search, "Ravi");
        Insp.scrollTo(app, "Ravi Mason");
        Insp.tap(app, "Ravi Mason");
        Insp.settle(app, 1100);
        Insp.click(app, R.id.textView_Target_Date_Value);
        Insp.pickDate(app, 3);
        Insp.settle(app, 1100);
        Insp.click(app, R.id.imageView_Next);
        Insp.click(app, R.id.button_Internal_Save_Observation);
        Insp.settle(app, 1000);
        saveWithMember(app);
        assertTrue(Insp.screen(app), Insp.toasted("Inspection saved successfully"));
        assertEquals("Fix a guard rail today", Insp.kept("Observations", "ObservationDescription", "Open edge at level 3").get("CorrectiveActionDescription").getAsString());
    }

    @Test
    public void i2_aQualityInspectionIsSavedWithItsObservation() {
        app = qualityInspection();
        // Quality path: two Next clicks to the action-by page and a target four days ahead.
        addObservation(app, "Concreting", "Honeycombing", "Honeycomb at column C3", 2, 4);
        assertNotNull(Insp.find("Honeycomb at column C3"));
        saveWithMember(app);
        assertTrue(Insp.screen(app), Insp.toasted("Inspection saved successfully"));
        com.google.gson.JsonObject o = Insp.kept("Observations", "ObservationDescription", "Honeycomb at column C3");
        assertEquals("88", o.get("ObservationTypeId").getAsString());
        assertEquals("Quality", Insp.kept("Inspections", "InspectionId", o.get("InspectionId").getAsString()).get("DepartmentName").getAsString());
    }

    @Test
    public void i2_thePreviousInspectionPageShowsThePreviousInspectionsDate() {
        app = qualityInspection();
        // One more Next from the observation page reaches the previous-inspection page.
        Insp.click(app, R.id.imageView_Next);
        // The date is looked up under the parent of the previous-inspection label, so it reads the
        // date beside that label and not another date field on the page.
        android.widget.TextView date = ((View) Insp.byId(R.id.textViewPreviousInsp).getParent()).findViewById(R.id.textView_Inspection_Date_Value);
        // Today is formatted as dd/MM/yyyy with the JVM's default time zone.
        String today = new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date());
        assertFalse(date.getText().toString().isEmpty());
        assertNotEquals(today, date.getText().toString()); // today is the current inspection's date
    }

    @Test
    public void i3_theObservationDialogRefusesAMissingTargetDate() {
        newHseInspection();
        addObservation(app, "Ladder without feet", null);
        // With no target date the app shows this toast and keeps the dialog open, so its save
        // button text is still found.
        assertEquals("Target date select", Insp.toast());
        assertNotNull(Insp.find("Internal save observation"));
    }

    @Test
    public void i4_openObservationsOfTheProjectOpenInTheHub() {
        newHseInspection();
        Insp.tap(app, "Open Observation");
        Insp.settle(app, 2000);
        openObservation(app, "OBS-3001");
        // describe() serves both as the failure message and as the text searched for the hub's
        // activity name.
        assertTrue(app.describe(), app.describe().contains("FirstActivity_HSE_Observation_Section"));
        assertNotNull(Insp.find("Open edge near shaft"));
        // Opening the hub leaves the observation's status at 86, the value the search tests expect
        // for observations still open.
        assertEquals("86", Insp.kept("Observations", "ObservationNumber", "OBS-3001").get("StatusId").getAsString());
    }

    @Test
    public void i4_aQualityProjectsOpenObservationOpensInTheHub() {
        app = qualityInspection();
        Insp.tap(app, "Open Observation");
        Insp.settle(app, 2000);
        openObservation(app, "QOB-3102");
        assertTrue(app.describe(), app.describe().contains("FirstActivity_Observation_Section"));
    }
}
