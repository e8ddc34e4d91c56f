/*
 * Drives the app's inspection screens end to end under Robolectric, and each test gets its own
 * driver from Act.hub, Act.openInspection or Act.raisedByMe. Each test taps views by id, picks
 * entries from dialogs by their text, then reads back the record the backend keeps through
 * Act.kept. The tests cover creating and scheduling an inspection, recording observations of
 * several types, resolving and escalating an observation, and the function, request-type and role
 * details the application object holds once an inspection is open. The escalation test signs in
 * under another account through a system property, and settle clears it after every test so the
 * next test does not inherit it.
 */
package zenvario.spcl.mobileapp.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import android.widget.Spinner;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import zenvario.spcl.mobileapp.AppDriver;
import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.PostCreate_Inspection;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.Create_IPOS_Observation_Info_Fragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update.Update_IPOS_First_Page;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.model.incidentReporting.FunctionDetails;

/** Inspections, from the action hub. */
@RunWith(RobolectricTestRunner.class)
public class ActionInspectionJobsTest {

    @After
    public void settle() {
        // Clearing a property that was never set does nothing, so this can run after every test,
        // not just the one that sets it.
        System.clearProperty("signin.account");
        AppDriver.settle();
    }

    @Test
    public void a23_createAnInspectionAndScheduleIt() {
        // Starts on the action hub, where the add-inspection button lives.
        AppDriver app = Act.hub();
        Act.click(app, R.id.add_Inspection_action);
        Act.click(app, R.id.rl_subType_insp);
        Act.pick(app, "Site Inspection");
        Act.type(app, R.id.location_edt_insp, "Block C");
        // each list opens once the last one has closed for half a second
        app.waitFor(() -> false, 500);
        Act.click(app, R.id.rl_region_insp);
        Act.pick(app, "North");
        app.waitFor(() -> false, 500);
        Act.click(app, R.id.rl_project_insp);
        Act.pick(app, "Metro Line 4");
        app.waitFor(() -> false, 500);
        Act.click(app, R.id.rl_function_insp);
        Act.pick(app, "HSE");
        // the sub type and the function each write a topic of their own; the user then writes hers
        Act.type(app, R.id.topic_description_insp, "Scaffold walk block C");
        Act.click(app, R.id.btn_create_inspection);
        // the app asks to start or schedule only when the default start (in ten minutes) falls today
        if (!Act.dialogTexts(app).isEmpty()) Act.pick(app, "SCHEDULE");
        // Saving finishes asynchronously, so the test waits for the post-create fragment before it
        // reads anything back.
        Act.await(app, () -> Act.fragment(app) instanceof PostCreate_Inspection);
        // Finds the saved meeting by the topic typed above, which this test alone uses, so the
        // lookup cannot hit a seeded record.
        JsonObject m = Act.kept("Meetings", "Topic", "Scaffold walk block C");
        assertEquals("Inspection", m.get("TypeName").getAsString());
        // The expected ID comes from the stored record rather than a fixed string, because the
        // backend assigns the meeting number.
        assertTrue(app.texts().contains("Inspection ID: " + m.get("MeetingNumber").getAsString()));
    }

    @Test
    public void a24_recordABestPracticeObservation() {
        // Opens inspection INS-0003, which the observation tests below share.
        AppDriver app = Act.openInspection("INS-0003");
        Act.click(app, R.id.ll_P_O_insp);
        Act.click(app, R.id.add_action);
        // The pending services run between the two add taps, so the second tap finds whatever the
        // first one asked for.
        Act.runServices(app);
        Act.click(app, R.id.add_action);
        ((Spinner) Act.view(app, R.id.spinner_ObservationType)).setSelection(3);
        Act.click(app, R.id.radio_btn_Yes);
        Act.html(app, R.id.edit_Point_Issue, "Cable trays labelled by circuit");
        // Three Next taps walk past the remaining pages to the page with the save button.
        Act.click(app, R.id.imageView_Next);
        Act.click(app, R.id.imageView_Next);
        Act.click(app, R.id.imageView_Next);
        Act.click(app, R.id.button_Save_Issue);
        // Act.kept gives null until the saved point exists, so the test polls for it before
        // reading fields.
        Act.await(app, () -> Act.kept("ActionPoints", "PointDiscussed", "Cable trays labelled by circuit") != null);
        JsonObject p = Act.kept("ActionPoints", "PointDiscussed", "Cable trays labelled by circuit");
        // The point must be tied to the opened inspection's meeting, and that id is compared as a
        // string.
        assertEquals("3", p.get("ActionMeetingId").getAsString());
        assertEquals(4, p.getAsJsonObject("Observation").get("ObservationTypeId").getAsInt());
    }

    @Test
    public void a24_recordAnSosrKeepsTheRiskAfterGoingBack() {
        AppDriver app = Act.openInspection("INS-0003");
        Act.click(app, R.id.ll_P_O_insp);
        Act.click(app, R.id.add_action);
        Act.runServices(app);
        Act.click(app, R.id.add_action);
        ((Spinner) Act.view(app, R.id.spinner_ObservationType)).setSelection(0);
        Act.click(app, R.id.radio_btn_No);
        Act.html(app, R.id.edit_Point_Issue, "Loose boards on the scaffold deck");
        Act.click(app, R.id.imageView_Next);
        Act.click(app, R.id.textView_Category_Value);
        Act.pick(app, "Work at height");
        Act.click(app, R.id.textView_Construction_Activity_Value);
        Act.pick(app, "Excavation");
        Act.click(app, R.id.textView_defect_Value);
        Act.pick(app, "Missing guard rail");
        Act.click(app, R.id.textView_root_cause_Value);
        Act.pick(app, "Missing guard rail");
        Act.click(app, R.id.textView_IssuedTo);
        // The issued-to list fills asynchronously, so the test waits for the name to appear in the
        // dialog before it picks it.
        Act.await(app, () -> Act.dialogTexts(app).contains("Nirmal Worker"));
        Act.pick(app, "Nirmal Worker");
        Act.click(app, R.id.rl_next);
        // likely, then on to raised by and back to the risk step, which keeps it
        Act.click(app, R.id.lin_High);
        Act.click(app, R.id.imageView_Next);
        // Going back one page is the point of the test: the High choice must survive leaving and
        // re-entering the risk step.
        Act.click(app, R.id.imageView_Previous);
        // raised by, attachments, reference point
        for (int page = 0; page < 3; page++) Act.click(app, R.id.imageView_Next);
        Act.click(app, R.id.button_Save_Issue);
        Act.await(app, () -> Act.kept("ActionPoints", "PointDiscussed", "Loose boards on the scaffold deck") != null);
        JsonObject p = Act.kept("ActionPoints", "PointDiscussed", "Loose boards on the scaffold deck");
        // LikelihoodId 3 is what choosing lin_High must still store after the Previous and Next
        // round trip.
        assertEquals(3, p.getAsJsonObject("Observation").get("LikelihoodId").getAsInt());
    }

    @Test
    public void a24_aDefectObservationNeedsItsDescription() {
        AppDriver app = Act.openInspection("INS-0003");
        Act.click(app, R.id.ll_P_O_insp);
        Act.click(app, R.id.add_action);
        Act.runServices(app);
        Act.click(app, R.id.add_action);
        // a type other than best practice leaves a single space in the description
        ((Spinner) Act.view(app, R.id.spinner_ObservationType)).setSelection(1);
        Act.click(app, R.id.radio_btn_No);
        // No description is entered before Next, so validation must refuse to move on.
        Act.click(app, R.id.imageView_Next);
        // String.valueOf turns the CharSequence into a String for equals; if no toast was shown it
        // becomes "null" and the assertion fails.
        assertEquals("Defect Description is mandatory field", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // Validation keeps the user on the info page rather than moving to the next fragment.
        assertTrue(Act.fragment(app) instanceof Create_IPOS_Observation_Info_Fragment);
    }

    @Test
    public void a25_resolveAnSosrOfACompletedInspection() {
        AppDriver app = Act.openInspection("INS-0006");
        Act.click(app, R.id.ll_P_O_insp);
        // The observation list loads asynchronously, so the test waits for the row before tapping
        // it.
        Act.await(app, () -> Act.rows(app, R.id.recyclerView_Metting).stream().anyMatch(r -> r.contains("INS-0006-0019")));
        Act.tapRow(app, R.id.recyclerView_Metting, "INS-0006-0019");
        Act.await(app, () -> Act.fragment(app) instanceof Update_IPOS_First_Page);
        // Opens the outcome section, where the resolution radio button and notes field are.
        Act.click(app, R.id.text_Action_outcome);
        Act.click(app, R.id.radio_Resolution);
        Act.type(app, R.id.edittext_Resolution_Notes, "Extinguisher mounted");
        Act.click(app, R.id.textView_root_cause_Value);
        Act.pick(app, "Missing guard rail");
        Act.type(app, R.id.etRootCauseDesc, "Extinguisher was sent for refill");
        Act.click(app, R.id.imageView_Next);
        Act.click(app, R.id.button_Save_Issue);
        // Status 3 is what a resolution writes here and in the action-point tests, so the test
        // polls until the store shows it.
        Act.await(app, () -> Act.kept("ActionPoints", "ActionPointId", 19).get("PointStatusId").getAsInt() == 3);
        assertEquals("Extinguisher mounted", Act.kept("ActionPoints", "ActionPointId", 19).get("ResolutionNotes").getAsString());
    }

    @Test
    public void a25_theRaiserEscalatesAnSosrToNc() {
        // Signs in as the account that raised observation INS-0003-0006; settle clears it again.
        System.setProperty("signin.account", "bob.manager@app.example");
        AppDriver raiser = Act.raisedByMe();
        Act.tapRow(raiser, R.id.recyclerView_Metting, "INS-0003-0006");
        Act.await(raiser, () -> Act.fragment(raiser) instanceof Update_IPOS_First_Page);
        // Escalation is offered from the reference-point section of the update screen.
        Act.click(raiser, R.id.text_Action_Reference_Point);
        Act.click(raiser, R.id.button_Escalate_To_NC);
        Act.click(raiser, R.id.rl_next);
        Act.html(raiser, R.id.edit_Point_Issue, "Workers without harness at the scaffold edge");
        // the corrective actions offered are those of the inspection's function
        Act.click(raiser, R.id.choose_CorrectiveAction);
        Act.pick(raiser, "Toolbox talk");
        Act.click(raiser, R.id.imageView_Next);
        Act.click(raiser, R.id.textView_Category_Value);
        Act.pick(raiser, "Work at height");
        Act.click(raiser, R.id.textView_Construction_Activity_Value);
        Act.pick(raiser, "Excavation");
        Act.click(raiser, R.id.textView_defect_Value);
        Act.pick(raiser, "Missing guard rail");
        Act.click(raiser, R.id.textView_root_cause_Value);
        Act.pick(raiser, "Missing guard rail");
        Act.click(raiser, R.id.textView_IssuedTo);
        Act.await(raiser, () -> Act.dialogTexts(raiser).contains("Nirmal Worker"));
        Act.pick(raiser, "Nirmal Worker");
        Act.click(raiser, R.id.rl_next);
        // risk, action by, complete by, raised by and attachments keep what the observation has
        for (int page = 0; page < 5; page++) Act.click(raiser, R.id.imageView_Next);
        Act.click(raiser, R.id.button_Save_Issue);
        // The save asks how to proceed; the text given must match the dialog's label character for
        // character.
        Act.pick(raiser, "Esclate to NC");
        // Escalating changes the observation's type id to 2 in place on the same point, id 6,
        // rather than creating a new point.
        Act.await(raiser, () -> Act.kept("ActionPoints", "ActionPointId", 6).getAsJsonObject("Observation").get("ObservationTypeId").getAsInt() == 2);
        // The corrective action picked above must be stored under ProposedCorrectiveActionId "1".
        assertEquals("1", Act.kept("ActionPoints", "ActionPointId", 6).getAsJsonObject("Observation").get("ProposedCorrectiveActionId").getAsString());
    }

    @Test
    public void a23_anOpenedInspectionKeepsItsFunctionsAsFunctions() {
        AppDriver app = Act.openInspection("INS-0003");
        // Opening an inspection fills the details model held on the application object, so the
        // test reads it from there, not from a view.
        ArrayList<FunctionDetails> functions = ((SPCL_Application) app.current.getApplication()).getActionRequestDetails_model().getFunctionDetailsArrayList();
        // The first entry must still be a FunctionDetails named HSE.
        assertEquals("HSE", functions.get(0).getFunctionName());
    }

    @Test
    public void a26_anOpenedInspectionKeepsItsRequestTypesAndRoles() {
        AppDriver app = Act.openInspection("INS-0003");
        ActionRequestDetails_Model m = ((SPCL_Application) app.current.getApplication()).getActionRequestDetails_model();
        // Request types and roles land in two separate lists; only the first entry of each is
        // checked.
        assertEquals("Meeting", m.getRequestType_UserGroups().get(0).getValue());
        assertEquals("Chair", m.getRequestTypeRole_UserGroups().get(0).getValue());
    }
}
