/*
 * Tests the hand-skill training module on a signed-in app with lookups loaded. A shared fill
 * helper walks the create screen's tabs by taps and typed text and leaves the final save to each
 * test. Saved trainings are read back from the server's kept HandSkillTrainings and matched by
 * trainer name. The tests cover creating, searching, opening and updating under one id, a second
 * region's project and region id, refusal of inverted start and end times and of a missing trainer
 * name, and a type ticked during a search staying ticked.
 */
package zenvario.spcl.mobileapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import zenvario.spcl.mobileapp.AppDriver;
import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.space.handskilltraining.Space_Hand_Skill_Training_Activity;

/** A hand-skill training created, found by search, opened and updated. */
@RunWith(RobolectricTestRunner.class)
public class HandSkillTrainingTest {

    @After
    public void settle() {
        // Runs after each test, whether it passed or failed.
        AppDriver.settle();
    }

    /** Fills the create screen's tabs as a person does: the defaults of the first, trainer and times, a tool and a detail, one attendee. */
    static void fillNewTraining(AppDriver app, String trainer, String attendee) {
        // A null region skips the region step, so the first tab keeps its default region.
        fillNewTraining(app, null, trainer, attendee);
    }

    /** The same, with the region picked on the first tab when one is given. */
    static void fillNewTraining(AppDriver app, String region, String trainer, String attendee) {
        app.tap("Hand Skill Training");
        app.waitForActivity(Space_Hand_Skill_Training_Activity.class, 10_000);
        app.click(R.id.button_Create_HST);
        // The pause lets a second pass after the create tap, because the screens ignore taps
        // closer than a second.
        Home.pause(app);
        // The region is picked in a dialog by its visible text.
        if (region != null) {
            app.click(R.id.textView_Region_Name_Value);
            AppDriver.find(Home.dialog(), region).performClick();
        }
        // Each Next tap moves one tab on, so the taps below decide which tab each later field is
        // on; their order matters.
        app.click(R.id.imageView_Next);
        ((EditText) app.current.findViewById(R.id.editText_Trainer_Name)).setText(trainer);
        ((EditText) app.current.findViewById(R.id.editText_Trainer_Designation)).setText("Foreman");
        // Start at 10:00 and end at 12:30 keeps the end later, so no refusal toast appears; the
        // pause between the picks keeps the second tap from being ignored.
        app.click(R.id.textView_Start_Time_Value);
        Home.pickTime(app, 10, 0);
        Home.pause(app);
        app.click(R.id.textView_End_Time_Value);
        Home.pickTime(app, 12, 30);
        app.click(R.id.imageView_Next);
        ((EditText) app.current.findViewById(R.id.editText_Description)).setText("Trowel");
        // The first save records the tool typed as the description; the radio below switches the
        // same field to a training detail for a second save.
        app.click(R.id.rl_Save);
        Home.pause(app);
        ((RadioButton) app.current.findViewById(R.id.radio_Detail_Of_Training)).setChecked(true);
        ((EditText) app.current.findViewById(R.id.editText_Description)).setText("Brick bonding practice");
        app.click(R.id.rl_Save);
        // Two more Next taps reach the attendee tab.
        app.click(R.id.imageView_Next);
        app.click(R.id.imageView_Next);
        app.click(R.id.imageView_Add);
        // Others lets a name be typed instead of picked from the employee list.
        Home.dialog().findViewById(R.id.radio_Others).performClick();
        ((EditText) Home.dialog().findViewById(R.id.editText_OtherEmployeeName)).setText(attendee);
        Home.dialog().findViewById(R.id.button_Save_Employee_Details).performClick();
        app.waitFor(() -> true, 300);
        Home.pause(app);
    }

    /**
     * Returns the first kept training whose HandSkillTrainingDto.TrainerName equals the name, or
     * null if none matches; a record missing those fields throws, which is why callers inside
     * waitFor catch exceptions.
     */
    static JsonObject kept(String trainer) throws Exception {
        for (JsonElement e : Home.kept("HandSkillTrainings")) {
            if (e.getAsJsonObject().getAsJsonObject("HandSkillTrainingDto").get("TrainerName").getAsString().equals(trainer)) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void createSearchViewAndUpdate() throws Exception {
        AppDriver app = Home.signInWithLookups();
        fillNewTraining(app, "Kiran Rao", "Sunil Kumar");
        app.click(R.id.button_Save_HST);
        // The save button disappearing shows that the screen closed after the save.
        app.waitFor(() -> app.current.findViewById(R.id.button_Save_HST) == null, 10_000);
        assertEquals("Hand skill training saved successfully.", ShadowToast.getTextOfLatestToast());
        JsonObject saved = kept("Kiran Rao");
        assertNotNull(saved);
        // TimeTo holds the picked end time, 12:30, in HH:MM form.
        assertEquals("12:30", saved.getAsJsonObject("HandSkillTrainingDto").get("TimeTo").getAsString());
        assertEquals("Sunil Kumar", saved.getAsJsonArray("HandSkillTrainingAttendees").get(0).getAsJsonObject().get("Name").getAsString());
        // With no region picked, the training is saved under region 1.
        assertEquals(1, saved.get("RegionId").getAsInt());

        app.click(R.id.button_Search_HST);
        Home.see(app, "Metro Line 4");
        // A search result row is tapped by its training date, taken from the saved record so that
        // it matches whatever date was stored.
        app.tap(saved.getAsJsonObject("HandSkillTrainingDto").get("TrainingDate").getAsString());
        app.waitFor(() -> app.current.findViewById(R.id.textView_TrainerName) != null, 10_000);
        app.click(R.id.imageView_Next);
        Home.see(app, "Kiran Rao");

        // update: one more attendee, saved under the same training
        for (int i = 0; i < 4; i++) app.click(R.id.imageView_Next);
        app.click(R.id.imageView_Add);
        Home.dialog().findViewById(R.id.radio_Others).performClick();
        ((EditText) Home.dialog().findViewById(R.id.editText_OtherEmployeeName)).setText("Anil Das");
        Home.dialog().findViewById(R.id.button_Save_Employee_Details).performClick();
        Home.pause(app);
        app.click(R.id.button_Save_HST);
        // Polls until the kept record has two attendees; while the update is in flight the record
        // may be missing or lack the array, so any exception counts as not yet.
        app.waitFor(() -> { try { return kept("Kiran Rao").getAsJsonArray("HandSkillTrainingAttendees").size() == 2; } catch (Exception e) { return false; } }, 10_000);
        JsonObject updated = kept("Kiran Rao");
        // An unchanged HandSkillTrainingId shows that the update changed the existing training
        // rather than adding a second one.
        assertEquals(saved.get("HandSkillTrainingId"), updated.get("HandSkillTrainingId"));
        // The new attendee is appended after Sunil Kumar, at index 1.
        assertEquals("Anil Das", updated.getAsJsonArray("HandSkillTrainingAttendees").get(1).getAsJsonObject().get("Name").getAsString());
    }

    @Test
    public void mandatoryFieldsAndTimeOrder() throws Exception {
        AppDriver app = Home.signInWithLookups();
        app.tap("Hand Skill Training");
        app.waitForActivity(Space_Hand_Skill_Training_Activity.class, 10_000);
        app.click(R.id.button_Create_HST);
        Home.pause(app);
        app.click(R.id.imageView_Next);
        app.click(R.id.textView_Start_Time_Value);
        // A start of 14:00 followed by an end of 13:00 makes the end earlier, so the end pick is
        // refused with a toast.
        Home.pickTime(app, 14, 0);
        Home.pause(app);
        app.click(R.id.textView_End_Time_Value);
        Home.pickTime(app, 13, 0);
        assertEquals("End time should be greater than start time", ShadowToast.getTextOfLatestToast());
        // No trainer name was typed, so the save must stop at that check.
        for (int i = 0; i < 3; i++) app.click(R.id.imageView_Next);
        app.click(R.id.button_Save_HST);
        assertEquals("Please enter trainer name.", ShadowToast.getTextOfLatestToast());
        // Neither refused time may reach the server, so no kept training may carry TimeFrom 14:00.
        assertTrue(Home.kept("HandSkillTrainings").toString().indexOf("\"TimeFrom\":\"14:00\"") < 0);
    }

    /** A training for another region than the first is saved under the project that region's tab shows. */
    @Test
    public void otherRegionIsSavedWithItsProject() throws Exception {
        AppDriver app = Home.signInWithLookups();
        // West is picked as the region; its project and region id differ from those of the default
        // region.
        fillNewTraining(app, "West", "Meena Iyer", "Sunil Kumar");
        app.click(R.id.button_Save_HST);
        app.waitFor(() -> app.current.findViewById(R.id.button_Save_HST) == null, 10_000);
        JsonObject saved = kept("Meena Iyer");
        assertNotNull(saved);
        // The first project entry must be keyed 21, and the region id must be 2, as the lookups
        // pair them with West.
        assertEquals("21", saved.getAsJsonArray("Project").get(0).getAsJsonObject().get("Key").getAsString());
        assertEquals(2, saved.get("RegionId").getAsInt());
    }

    /** With the end time picked first, a later start time is refused too. */
    @Test
    public void startTimeAfterAnEarlierPickedEndIsRefused() {
        AppDriver app = Home.signInWithLookups();
        app.tap("Hand Skill Training");
        app.waitForActivity(Space_Hand_Skill_Training_Activity.class, 10_000);
        app.click(R.id.button_Create_HST);
        Home.pause(app);
        app.click(R.id.imageView_Next);
        // The end is picked first, at 13:00, so the 14:00 start below is checked against an end
        // already chosen.
        app.click(R.id.textView_End_Time_Value);
        Home.pickTime(app, 13, 0);
        Home.pause(app);
        app.click(R.id.textView_Start_Time_Value);
        Home.pickTime(app, 14, 0);
        assertEquals("Start time should be smaller than end time", ShadowToast.getTextOfLatestToast());
        // HH:MM is the unset placeholder, so the refused start was not kept.
        assertEquals("HH:MM", ((TextView) app.current.findViewById(R.id.textView_Start_Time_Value)).getText().toString());
    }

    /** A training type ticked while the type list is searched stays ticked once the search is cleared. */
    @Test
    public void typeTickedWhileSearchingIsKept() {
        AppDriver app = Home.signInWithLookups();
        app.tap("Hand Skill Training");
        app.waitForActivity(Space_Hand_Skill_Training_Activity.class, 10_000);
        app.click(R.id.button_Create_HST);
        Home.pause(app);
        app.click(R.id.textView_Training_Type_Value);
        View list = Home.dialog();
        ((EditText) list.findViewById(R.id.search)).setText("Weld");
        // Waiting until Masonry is gone confirms the Weld filter was applied before the tick.
        app.waitFor(() -> AppDriver.find(list, "Masonry") == null, 5_000);
        ((View) AppDriver.find(list, "Welding").getParent()).findViewById(R.id.checkbox_Selection).performClick();
        ((EditText) list.findViewById(R.id.search)).setText("");
        app.waitFor(() -> AppDriver.find(list, "Masonry") != null, 5_000);
        list.findViewById(R.id.button_Done).performClick();
        // The joined value lists Masonry with Welding, so the tick made on the filtered list
        // survived the return of the full list.
        assertEquals("Masonry,Welding", ((TextView) app.current.findViewById(R.id.textView_Training_Type_Value)).getText().toString());
    }
}
