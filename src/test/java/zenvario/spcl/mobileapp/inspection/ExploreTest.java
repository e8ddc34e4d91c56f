package zenvario.spcl.mobileapp.inspection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zenvario.spcl.mobileapp.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    @Test
    public void explore() {
        AppDriver app = Insp.signIn();
        System.out.println("HOME: " + app.describe());
        Insp.tap(app, "Incident");
        app.waitFor(() -> false, 3000);
        System.out.println("AFTER INCIDENT: " + app.describe());
    }
}
