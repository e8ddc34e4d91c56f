/*
 * Robolectric tests drive the app's older work-permit screens and check the records the backend
 * store keeps in its "WorkPermits" list. A test reaches a permit in one of two ways: newWorkPermit
 * creates one, and openListed opens an existing one from the list. toStatusPage then presses Next
 * through the permit's pages until the page with the issue button appears. The tests then issue,
 * save as draft, close, cancel or reissue the permit. They read the result back with workPermit,
 * which looks a permit up by its number, or with lastWorkPermit, which takes the newest stored
 * entry. Each test signs in afresh, and AppDriver.settle is called after every test.
 */
package zenvario.spcl.mobileapp.checklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.BackendStandIn;
import standin.Store;
import zenvario.spcl.mobileapp.AppDriver;
import zenvario.spcl.mobileapp.R;

/** The work permits of the older screens (HSE, Work Permit). */
@RunWith(RobolectricTestRunner.class)
public class LegacyWorkPermitJobsTest {

    @After
    public void settle() {
        AppDriver.settle();
    }

    /** Goes through the work permit's pages, answering the first option, up to its status page. */
    static View toStatusPage(AppDriver app) {
        // The pager fragment on top stays the same while its shown page changes, so main is read
        // once and Ck.page is asked again on every round.
        Fragment main = Ck.top(app);
        View p;
        // The loop stops on the first page that holds button_Issue_Work_Permit, and it has no
        // count limit of its own.
        while ((p = Ck.page(main)).findViewById(R.id.button_Issue_Work_Permit) == null) {
            // radioOk is answered only in create flows. When the pager's class name starts with
            // Update, a resumed or listed permit keeps its stored answers and only Next is
            // pressed.
            if (p.findViewById(R.id.radioOk) != null && !main.getClass().getSimpleName().startsWith("Update")) Ck.click(app, p, R.id.radioOk);
            Ck.click(app, main.getView(), R.id.imageView_Next);
        }
        // p is the page whose lookup ended the loop, so callers get the view that holds the issue
        // button and can click inside it.
        return p;
    }

    /**
     * Reads the WorkPermits list again on every call, so when it is polled inside waitFor each
     * poll goes back to the store.
     */
    static JsonObject workPermit(String number) {
        return Store.find(BackendStandIn.STORE.list("WorkPermits"), "WorkPermitNumber", number);
    }

    /** Home, HSE, Work Permit, Create at North, Metro Line 4, Station A (its first Next downloads the type's definition): its status page. */
    static View newWorkPermit(AppDriver app) {
        Ck.tap(app, "HSE");
        Ck.tap(app, "Work Permit");
        Ck.click(app, R.id.button_Create_Work_Permit);
        Ck.pick(app, R.id.textView_Region_Value, "North");
        Ck.pick(app, R.id.textView_Project_Value, "Metro Line 4");
        Ck.pick(app, R.id.textView_Location_Value, "Station A");
        Ck.click(app, R.id.imageView_Next);
        // The first Next must end on the no-work-permit toast, so a flow where that Next went
        // straight through would fail here and not later.
        assertEquals(app.current.getString(R.string.no_work_permit_available_error_msg), Ck.toast());
        // Ck.runServices is called between the two presses of Next, so the second Next is tried
        // only after the services have run.
        Ck.runServices(app);
        Ck.click(app, R.id.imageView_Next);
        // The wait result is not asserted here, and toStatusPage works on whatever fragment is on
        // top once up to 5 000 ms have passed.
        app.waitFor(() -> Ck.top(app).getClass().getSimpleName().equals("Create_Work_Permit_MainFragment"), 5_000);
        return toStatusPage(app);
    }

    /** On the status page, with the precautions page beside it: the in-charges and the primary engineer. */
    static void pickInCharges(AppDriver app) {
        // Only the primary engineer is set and the secondary engineer is left empty; the
        // resumed-draft tests depend on this when issuing asks for the secondary engineer.
        Ck.pick(app, R.id.textView_Issued_Site_PMV_Incharge_Value, "Nirmal Worker");
        Ck.pick(app, R.id.textView_VerifiedByHSEOfficer_Value, "Alice Engineer");
        Ck.pick(app, R.id.textView_ProjectIncharge_Value, "Nirmal Worker");
        Ck.pick(app, R.id.textView_Primary_Site_Engg, "Ravi Mason");
    }

    /**
     * Takes the last element as the newest record; on an empty list the index is -1 and get
     * throws.
     */
    static JsonObject lastWorkPermit() {
        JsonArray all = BackendStandIn.STORE.list("WorkPermits");
        return all.get(all.size() - 1).getAsJsonObject();
    }

    @Test
    public void k11_aWorkPermitIsIssuedOnceItsInChargesArePicked() {
        AppDriver app = Ck.signIn();
        View status = newWorkPermit(app);
        // The count is taken before the first issue attempt, so the size check below proves that
        // the rejected attempt stored nothing.
        int kept = BackendStandIn.STORE.list("WorkPermits").size();
        Ck.click(app, status, R.id.button_Issue_Work_Permit);
        // With nothing picked, the first error named is the issued PMV in-charge, the first field
        // that pickInCharges fills.
        assertEquals(app.current.getString(R.string.issued_pmv_incharge_field_error_message), Ck.toast());
        assertEquals(kept, BackendStandIn.STORE.list("WorkPermits").size());

        pickInCharges(app);
        Ck.click(app, status, R.id.button_Issue_Work_Permit);
        // Any run of digits after WP-1- is accepted, so the test does not depend on how many
        // permits the store already holds.
        assertTrue(app.waitFor(() -> Ck.toast().matches("Work permit WP-1-\\d+ issued successfully"), 10_000));
        JsonObject w = lastWorkPermit(), a = w.getAsJsonObject("Body").getAsJsonObject("AdditionalWorkPermit");
        assertEquals("Open", w.get("Status").getAsString());
        assertEquals("Station A", a.get("ProjectLocationName").getAsString());
        // Alice Engineer, picked as the verifying HSE officer, is stored by id as the string
        // "101". The field name is spelled as the record uses it.
        assertEquals("101", a.get("VerifiedByHSEOffficerId").getAsString());
        assertEquals("Ravi Mason", a.get("PrimarySiteEngineerName").getAsString());
        // toStatusPage clicked radioOk on each page that had it, and the first answer in the
        // second response list is expected to come back as Yes.
        assertEquals("Yes", w.getAsJsonObject("Body").getAsJsonArray("AdditionalWorkPermitResponseList").get(1).getAsJsonObject()
                .getAsJsonArray("QuestionResponses").get(0).getAsJsonObject().get("ResponseValue").getAsString());
    }

    @Test
    public void k12_aDraftIsSavedThenResumedFromTheListAndIssued() {
        AppDriver app = Ck.signIn();
        View status = newWorkPermit(app);
        pickInCharges(app);
        // Saving the draft is accepted with only the primary engineer set; the issue step later
        // asks for more.
        Ck.click(app, status, R.id.button_Save_Draft_WorkPermit);
        assertTrue(app.waitFor(() -> Ck.toast().matches("Work permit WP-1-\\d+ saved as draft successfully"), 10_000));
        JsonObject w = lastWorkPermit();
        // The draft's number is kept so that the list row can be found and the record polled after
        // the issue.
        String number = w.get("WorkPermitNumber").getAsString();
        assertEquals("Draft", w.get("Status").getAsString());

        // button_View_Work_Permit is clicked on the screen the save left showing, without a root
        // view.
        Ck.click(app, R.id.button_View_Work_Permit);
        app.waitFor(() -> Ck.find(number) != null, 10_000);
        Ck.tap(app, number);
        app.waitFor(() -> Ck.top(app).getClass().getSimpleName().equals("Update_Work_Permit_MainFragment"), 10_000);
        // The resumed pager's class starts with Update, so toStatusPage only presses Next and
        // keeps the saved answers.
        status = toStatusPage(app);
        Ck.click(app, status, R.id.button_Issue_Work_Permit);
        // Issuing a resumed draft asks for the secondary engineer, which pickInCharges never set.
        assertEquals(app.current.getString(R.string.secondry_engineer_field_error_message), Ck.toast());
        Ck.pick(app, R.id.textView_Secondary_Site_Engg, "Alice Engineer");
        // The condition is never true, so waitFor acts as a plain 1.1-second pause between the
        // pick and the issue.
        app.waitFor(() -> false, 1100);
        Ck.click(app, status, R.id.button_Issue_Work_Permit);
        // Here success is read from the stored status, polled for up to 10 seconds, and not from a
        // toast.
        assertTrue(app.waitFor(() -> "Open".equals(workPermit(number).get("Status").getAsString()), 10_000));
        assertEquals("Alice Engineer", workPermit(number).getAsJsonObject("Body").getAsJsonObject("AdditionalWorkPermit").get("SecondarySiteEngineerName").getAsString());
    }

    /** Home, HSE, Work Permit, View, the row of that number: its status page. */
    static void openListed(AppDriver app, String number) {
        // This follows the same path as newWorkPermit up to the list, then taps the row with the
        // given number. It returns nothing, so callers call toStatusPage themselves.
        Ck.tap(app, "HSE");
        Ck.tap(app, "Work Permit");
        Ck.click(app, R.id.button_View_Work_Permit);
        app.waitFor(() -> Ck.find(number) != null, 10_000);
        Ck.tap(app, number);
        app.waitFor(() -> Ck.top(app).getClass().getSimpleName().equals("Update_Work_Permit_MainFragment"), 10_000);
    }

    @Test
    public void k12_aListedWorkPermitIsViewedAndClosed() {
        AppDriver app = Ck.signIn();
        openListed(app, "WP-1-1");
        // Each text must be found on the opened permit before any page is changed, and the text
        // itself is used as the failure message.
        for (String shown : new String[]{"Depot", "Fire extinguisher at hand?", "Welding screens up", "Open"}) assertNotNull(shown, Ck.find(shown));
        View status = toStatusPage(app);
        // Close needs no extra pick. Both the toast, which names the number, and the stored status
        // are then checked.
        Ck.click(app, status, R.id.button_Close_Work_Permit);
        assertTrue(app.waitFor(() -> Ck.toast().equals("Work permit WP-1-1 closed successfully"), 10_000));
        assertEquals("Closed", workPermit("WP-1-1").get("Status").getAsString());
    }

    @Test
    public void k12_aCancelNeedsTheHseOfficerWhoCancels() {
        AppDriver app = Ck.signIn();
        openListed(app, "WP-1-2");
        View status = toStatusPage(app);
        Ck.click(app, status, R.id.button_Cancel_Work_Permit);
        // The message, including its trailing space, is matched exactly. The status check that
        // follows shows the rejected cancel left WP-1-2 Open.
        assertEquals("Please Select Cancelled By HSEOfficer ", Ck.toast());
        assertEquals("Open", workPermit("WP-1-2").get("Status").getAsString());

        Ck.pick(app, R.id.textView_CancelledByHSEOfficer_Value, "Alice Engineer");
        // A plain 1.1-second pause between the pick and the second cancel, as in the other tests.
        app.waitFor(() -> false, 1100);
        Ck.click(app, status, R.id.button_Cancel_Work_Permit);
        assertTrue(app.waitFor(() -> "Cancelled".equals(workPermit("WP-1-2").get("Status").getAsString()), 10_000));
    }

    @Test
    public void k12_anOpenWorkPermitIsReissuedForToday() {
        AppDriver app = Ck.signIn();
        openListed(app, "WP-1-3");
        // On an open permit the issue button does not issue straight away. It leads to
        // Work_Permit_Tab1_Fragment, and the create flow follows.
        Ck.click(app, toStatusPage(app), R.id.button_Issue_Work_Permit);
        app.waitFor(() -> Ck.top(app).getClass().getSimpleName().equals("Work_Permit_Tab1_Fragment"), 5_000);
        // As in newWorkPermit, Next, then Ck.runServices, then Next again, before the create pager
        // is awaited.
        Ck.click(app, R.id.imageView_Next);
        Ck.runServices(app);
        Ck.click(app, R.id.imageView_Next);
        app.waitFor(() -> Ck.top(app).getClass().getSimpleName().equals("Create_Work_Permit_MainFragment"), 5_000);
        Ck.click(app, toStatusPage(app), R.id.button_Issue_Work_Permit);

        assertTrue(app.waitFor(() -> Ck.toast().equals("Work permit WP-1-3 issued successfully"), 10_000));
        JsonObject a = workPermit("WP-1-3").getAsJsonObject("Body").getAsJsonObject("AdditionalWorkPermit");
        // The expected issue date is today in dd/MM/yyyy, taken from the test machine's clock and
        // default time zone.
        assertEquals(new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date()), a.get("IssueDateString").getAsString());
        // Nothing is typed in this flow, so this precautions text must be carried over from the
        // listed permit.
        assertEquals("Hoarding around the pit", a.get("PrecautionsInPlace").getAsString());
        assertEquals("Open", workPermit("WP-1-3").get("Status").getAsString());
    }

    @Test
    public void k12_aReissueKeepsTheNameOfTheHseOfficerWhoVerified() {
        AppDriver app = Ck.signIn();
        openListed(app, "WP-1-3");
        // Same reissue path as the test above; only the stored verifying officer is checked.
        Ck.click(app, toStatusPage(app), R.id.button_Issue_Work_Permit);
        app.waitFor(() -> Ck.top(app).getClass().getSimpleName().equals("Work_Permit_Tab1_Fragment"), 5_000);
        Ck.click(app, R.id.imageView_Next);
        Ck.runServices(app);
        Ck.click(app, R.id.imageView_Next);
        app.waitFor(() -> Ck.top(app).getClass().getSimpleName().equals("Create_Work_Permit_MainFragment"), 5_000);
        Ck.click(app, toStatusPage(app), R.id.button_Issue_Work_Permit);

        assertTrue(app.waitFor(() -> Ck.toast().equals("Work permit WP-1-3 issued successfully"), 10_000));
        JsonObject a = workPermit("WP-1-3").getAsJsonObject("Body").getAsJsonObject("AdditionalWorkPermit");
        assertEquals("101", a.get("VerifiedByHSEOffficerId").getAsString());
        // String.valueOf on the JsonElement gives its JSON form, so the quotes belong to the
        // expected text, and a missing field would give "null".
        assertEquals("\"Alice Engineer\"", String.valueOf(a.get("VerifiedByHSEOffficerName")));
    }

    @Test
    public void k40_aResumedDraftIsIssuedWithTheNameOfItsNewPrimaryEngineer() {
        AppDriver app = Ck.signIn();
        View status = newWorkPermit(app);
        pickInCharges(app);
        Ck.click(app, status, R.id.button_Save_Draft_WorkPermit);
        assertTrue(app.waitFor(() -> Ck.toast().matches("Work permit WP-1-\\d+ saved as draft successfully"), 10_000));
        String number = lastWorkPermit().get("WorkPermitNumber").getAsString();

        Ck.click(app, R.id.button_View_Work_Permit);
        app.waitFor(() -> Ck.find(number) != null, 10_000);
        Ck.tap(app, number);
        app.waitFor(() -> Ck.top(app).getClass().getSimpleName().equals("Update_Work_Permit_MainFragment"), 10_000);
        status = toStatusPage(app);
        // Both engineers are picked again on the resumed draft. The assertion below shows the new
        // primary name replaces the Ravi Mason chosen by pickInCharges.
        Ck.pick(app, R.id.textView_Primary_Site_Engg, "Nirmal Worker");
        Ck.pick(app, R.id.textView_Secondary_Site_Engg, "Alice Engineer");
        app.waitFor(() -> false, 1100);
        Ck.click(app, status, R.id.button_Issue_Work_Permit);
        assertTrue(app.waitFor(() -> "Open".equals(workPermit(number).get("Status").getAsString()), 10_000));
        assertEquals("Nirmal Worker", workPermit(number).getAsJsonObject("Body").getAsJsonObject("AdditionalWorkPermit").get("PrimarySiteEngineerName").getAsString());
    }

    @Test
    public void k41_aDraftSavedOfflineOpensTheIssueDatePicker() {
        AppDriver app = Ck.signIn();
        View status = newWorkPermit(app);
        pickInCharges(app);
        // The save runs with the network set to -1, and Wi-Fi is set back right after. No toast or
        // stored record is checked for this save.
        Ck.network(-1);
        Ck.click(app, status, R.id.button_Save_Draft_WorkPermit);
        Ck.network(android.net.ConnectivityManager.TYPE_WIFI);
        Ck.click(app, R.id.button_View_Work_Permit);
        Ck.tap(app, "Issued"); // the draft kept on the device
        // Waits for a fragment whose class name starts with Draft and whose page already exists.
        app.waitFor(() -> Ck.top(app).getClass().getSimpleName().startsWith("Draft") && Ck.page(Ck.top(app)) != null, 10_000);
        Fragment main = Ck.top(app);
        while (Ck.page(main).findViewById(R.id.textView_Issue_Date) == null) Ck.click(app, main.getView(), R.id.imageView_Next);
        // Clicking the issue-date field must open a DatePickerDialog; ShadowDialog.getLatestDialog
        // returns the last dialog shown.
        Ck.click(app, Ck.page(main), R.id.textView_Issue_Date);
        assertTrue("the issue date opens no date picker", ShadowDialog.getLatestDialog() instanceof android.app.DatePickerDialog);
    }

    @Test
    public void k41_aResumedDraftKeepsTheDateOfItsAdditionalInformation() {
        AppDriver app = Ck.signIn();
        View status = newWorkPermit(app);
        pickInCharges(app);
        Ck.click(app, status, R.id.button_Save_Draft_WorkPermit);
        assertTrue(app.waitFor(() -> Ck.toast().matches("Work permit WP-1-\\d+ saved as draft successfully"), 10_000));
        String number = lastWorkPermit().get("WorkPermitNumber").getAsString();
        // The stored draft is edited directly before it is reopened: one Date-type
        // additional-information entry is added. Gson's parseString reads it leniently, with
        // single quotes and bare keys.
        lastWorkPermit().getAsJsonObject("Body").add("WorkPermitAdditionalInformationList", com.google.gson.JsonParser.parseString(
                "[{WorkPermitAdditionalInformationId:'9',FieldTypeId:170,FieldType:'Date',WorkPermitAdditionalInformationFieldId:1,FieldName:'Valid until',FieldValue:'01/02/2026'}]"));
        Ck.click(app, R.id.button_View_Work_Permit);
        app.waitFor(() -> Ck.find(number) != null, 10_000);
        Ck.tap(app, number);
        app.waitFor(() -> Ck.top(app).getClass().getSimpleName().equals("Update_Work_Permit_MainFragment"), 10_000);
        status = toStatusPage(app);
        Ck.pick(app, R.id.textView_Secondary_Site_Engg, "Alice Engineer");
        app.waitFor(() -> false, 1100);
        Ck.click(app, status, R.id.button_Issue_Work_Permit);
        assertTrue(app.waitFor(() -> "Open".equals(workPermit(number).get("Status").getAsString()), 10_000));
        // The date placed in the store must come back unchanged in the record after the resumed
        // draft is issued.
        assertEquals("01/02/2026", workPermit(number).getAsJsonObject("Body").getAsJsonArray("WorkPermitAdditionalInformationList").get(0).getAsJsonObject().get("FieldValue").getAsString());
    }
}
