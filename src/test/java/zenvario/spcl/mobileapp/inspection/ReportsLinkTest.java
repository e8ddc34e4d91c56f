/*
 * Checks that the Reports tile on the HSE and quality main pages starts a VIEW intent for the web
 * application's address. With the network off, the HSE tile must show the no-connection toast
 * instead.
 */
package zenvario.spcl.mobileapp.inspection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zenvario.spcl.mobileapp.AppDriver;
import zenvario.spcl.mobileapp.fragments.inspection.quality.Quality_Main_Page;
import zenvario.spcl.mobileapp.fragments.inspection.safety.HSE_Main_Page;

/** The HSE and quality Reports tiles open the web application; offline they say so. */
@RunWith(RobolectricTestRunner.class)
public class ReportsLinkTest {

    private AppDriver app;

    @After
    public void close() {
        if (app != null) Insp.close(app);
    }

    @Test
    public void i11_reportsTilesOpenTheWebApplicationAndNeedTheNetwork() {
        app = Insp.signIn();
        Insp.tap(app, "HSE");
        app.waitForActivity(HSE_Main_Page.class, 10_000);
        Insp.press(app, "Reports");
        // getNextStartedActivity removes the intent it returns, so the later check reads the
        // quality tile's intent and not this one.
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://app.example/", view.getDataString());

        Insp.network(-1);
        Insp.tap(app, "Reports");
        assertEquals("No internet connection. Please check your network.", Insp.toast());

        // Goes back to home and restores Wi-Fi before the quality tile is tried.
        app.current.onBackPressed();
        Insp.network(android.net.ConnectivityManager.TYPE_WIFI);
        Insp.settle(app, 500);
        Insp.tap(app, "Quality");
        app.waitForActivity(Quality_Main_Page.class, 10_000);
        Insp.press(app, "Reports");
        assertEquals("https://app.example/", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }
}
