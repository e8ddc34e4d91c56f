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
        Insp.click(app, R.id.button_Create_Incident);
        app.waitFor(() -> false, 6000);
        step(app, "page0", () -> {});
        step(app, "region", () -> Insp.click(app, R.id.regionLayout));
        step(app, "north", () -> Insp.tap(app, "North"));
        step(app, "project", () -> Insp.click(app, R.id.projectLayout));
        step(app, "metro", () -> Insp.tap(app, "Metro Line 4"));
        step(app, "location", () -> Insp.click(app, R.id.locationLayout));
        step(app, "station", () -> Insp.tap(app, "Station A"));
        step(app, "type", () -> Insp.click(app, R.id.typeLayout));
        step(app, "firstaid", () -> Insp.tap(app, "First Aid"));
        step(app, "next", () -> Insp.click(app, R.id.next_button));
        step(app, "next2", () -> Insp.click(app, R.id.next_button));
        step(app, "radio", () -> Insp.click(app, R.id.radio_SPCPL));
        step(app, "name", () -> Insp.click(app, R.id.NameOfInjuredPersonValue));
        System.out.println("NAMES " + Insp.top());
        step(app, "search", () -> Insp.type(app, R.id.search, "Ravi"));
        System.out.println("NAMES2 " + Insp.top());
        System.out.println("NAMES3 " + Insp.top());
        android.widget.ExpandableListView el = (android.widget.ExpandableListView) Insp.byId(R.id.recyclerView_Locations);
        System.out.println("ELV h=" + el.getHeight() + " groups=" + el.getExpandableListAdapter().getGroupCount() + " kids=" + el.getExpandableListAdapter().getChildrenCount(0) + " childViews=" + el.getChildCount() + " rootH=" + el.getRootView().getHeight());
        step(app, "ravi", () -> Insp.tap(app, "Ravi Mason"));
        step(app, "next3", () -> Insp.click(app, R.id.next_button));
        step(app, "address", () -> Insp.type(app, R.id.presentAddressValue, "Site camp 2"));
        step(app, "next4", () -> Insp.click(app, R.id.next_button));
        step(app, "witness", () -> Insp.click(app, R.id.linearLayoutName));
        System.out.println("WITNESSES " + Insp.top());
        step(app, "wsearch", () -> Insp.type(app, R.id.search, "Meena"));
        System.out.println("WITNESSES2 " + Insp.top());
        step(app, "meena", () -> Insp.tap(app, "Meena Welder"));
        step(app, "waddr", () -> Insp.type(app, R.id.witnessAddress, "Site camp 1"));
        step(app, "save", () -> Insp.click(app, R.id.saveIncident));
        step(app, "next5", () -> Insp.click(app, R.id.next_button));
        step(app, "submit", () -> Insp.click(app, R.id.next_button));
        app.waitFor(() -> false, 3000);
        System.out.println("END " + Insp.screen(app).replaceAll("all windows: \\[Alice.*?Notifications, 2, ", ""));
    }
}
