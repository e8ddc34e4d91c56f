package zenvario.spcl.mobileapp.inspection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zenvario.spcl.mobileapp.AppDriver;
import zenvario.spcl.mobileapp.R;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    static void step(AppDriver app, String name, Runnable r) {
        try {
            r.run();
            app.waitFor(() -> false, 1500);
            android.view.View pager = Insp.byId(R.id.viewPager_home_screen_activity);
            System.out.println("STEP " + name + ": page " + (pager instanceof androidx.viewpager.widget.ViewPager ? ((androidx.viewpager.widget.ViewPager) pager).getCurrentItem() : -1)
                + " toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " windows " + Insp.roots().size());
        } catch (Throwable t) {
            System.out.println("STEP " + name + " FAILED: " + t);
            throw t;
        }
    }
    @Test
    public void explore() {
        AppDriver app = Insp.signIn();
        System.out.println("HOME: " + app.describe());
        Insp.tap(app, "Incident");
        app.waitFor(() -> false, 3000);
        System.out.println("AFTER INCIDENT: " + app.describe());
        step(app, "search", () -> Insp.click(app, R.id.button_Search_Incident));
        app.waitFor(() -> false, 3000);
        System.out.println("LIST " + Insp.top());
        step(app, "open", () -> Insp.tap(app, "INC-4001"));
        app.waitFor(() -> false, 5000);
        System.out.println("EDIT " + Insp.top());
        for (int k = 0; k < 7; k++) step(app, "enext" + k, () -> Insp.click(app, R.id.next_button));
        step(app, "esubmit", () -> Insp.click(app, R.id.next_button));
        System.out.println("SHEET " + Insp.top());
        step(app, "esubmit2", () -> Insp.tap(app, "Submit"));
        app.waitFor(() -> false, 3000);
        System.out.println("AFTER SUBMIT " + Insp.top());
    }
}
