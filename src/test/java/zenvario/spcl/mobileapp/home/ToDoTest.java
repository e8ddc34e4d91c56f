/*
 * Drives the To Do page after a sign-in with lookups, in three separate tests. One opens each
 * to-do kind by its button and checks that the kind's own seeded item shows while another kind's
 * item does not. One checks the refusal toast once the network is cut. One recreates the page and
 * counts the fragments in its container.
 */
package zenvario.spcl.mobileapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import zenvario.spcl.mobileapp.AppDriver;
import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.todos.ToDo_Main_Page;

/** The signed-in user's to-dos: action points, their escalations, quality observations, meetings. */
@RunWith(RobolectricTestRunner.class)
public class ToDoTest {

    @After
    public void settle() {
        AppDriver.settle();
    }

    @Test
    public void toDosOfEachKind() {
        AppDriver app = Home.signInWithLookups();
        app.tap("To Do");
        app.waitForActivity(ToDo_Main_Page.class, 10_000);

        app.click(R.id.button_Action);
        Home.see(app, "Barricade the excavation at Station A");
        // The escalation item must be absent here, so the action and escalation buttons are shown
        // to load different lists.
        assertFalse(app.texts().contains("Replace damaged slings"));
        // Returns to the button page, which the next click by id needs.
        app.current.onBackPressed();

        app.click(R.id.button_Action_Escalation);
        Home.see(app, "Replace damaged slings");
        app.current.onBackPressed();

        app.click(R.id.button_Quality);
        Home.see(app, "Redo plaster in lobby");
        assertFalse(app.texts().contains("Repair honeycombing in C4"));
        app.current.onBackPressed();

        app.click(R.id.button_Meeting);
        Home.see(app, "Weekly safety review");
        assertFalse(app.texts().contains("Pour readiness"));
    }

    @Test
    public void offlineToDosAreRefused() {
        AppDriver app = Home.signInWithLookups();
        app.tap("To Do");
        app.waitForActivity(ToDo_Main_Page.class, 10_000);
        // The network goes only after the page is open, so the refusal comes from the button
        // itself.
        Home.network(-1);
        app.click(R.id.button_Action);
        assertTrue(ShadowToast.getTextOfLatestToast().toString().startsWith("No internet connection"));
    }

    @Test
    public void aRotatedToDoPageShowsItsButtonsOnce() {
        AppDriver app = Home.signInWithLookups();
        app.tap("To Do");
        ToDo_Main_Page page = app.waitForActivity(ToDo_Main_Page.class, 10_000);
        ActivityController<ToDo_Main_Page> rotated = Robolectric.buildActivity(ToDo_Main_Page.class, page.getIntent()).setup();
        rotated.recreate();
        // A recreate that added the fragment again, next to the restored one, would leave two
        // fragments with this container id and make the count 2.
        long shown = rotated.get().getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.todo_container).count();
        assertEquals(1, shown);
    }
}
