/*
 * Checks that the modules stay closed until the lookup download has run. Right after sign-in the
 * download flag is absent, and tapping Hand Skill Training only shows a syncing toast. Running the
 * started services fills the local tables with the counted rows and sets both flags, after which
 * the same tap opens the module.
 */
package zenvario.spcl.mobileapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import zenvario.spcl.mobileapp.AppDriver;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.space.handskilltraining.Space_Hand_Skill_Training_Activity;

/** The daily lookup download fills the local tables and sets the flags that open the modules. */
@RunWith(RobolectricTestRunner.class)
public class LookupDownloadTest {

    @Test
    public void lookupChainFillsTablesAndOpensModules() {
        AppDriver app = Home.signIn();
        // SPCPL, opened in mode 0 (private), is the preference file that holds the flags.
        SharedPreferences prefs = app.current.getSharedPreferences("SPCPL", 0);
        assertFalse(prefs.contains("isAllDDPulledSuccessfully"));
        app.tap("Hand Skill Training");
        assertEquals("Syncing data, please wait…", ShadowToast.getTextOfLatestToast());

        // The app only starts the services; running them here is what performs the download.
        Home.runServices(app);
        SPCL_DatabaseHandler db = new SPCL_DatabaseHandler(app.current);
        assertEquals(2, db.getAllRegionDetails().size());
        assertEquals(3, db.getAllProjectDetails().size());
        assertEquals(2, db.getAllBirthday_Anni_Event_Records().size());
        assertEquals(2, db.getAllInjuryCause().size());
        assertEquals(2, db.getAllVendors().size());
        // HST_ATTENDEE has no list getter, so its rows are counted with a query.
        assertEquals(4, db.GetCountFromQueryTable("SELECT * FROM HST_ATTENDEE"));
        assertTrue(prefs.getBoolean("isAllDDPulledSuccessfully", false));
        assertTrue(prefs.getBoolean("isAllCheckWPDataSuccessfully", false));

        app.tap("Hand Skill Training");
        app.waitForActivity(Space_Hand_Skill_Training_Activity.class, 10_000);
    }
}
