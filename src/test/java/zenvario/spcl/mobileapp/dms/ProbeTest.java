package zenvario.spcl.mobileapp.dms;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import zenvario.spcl.mobileapp.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    @Test
    public void probe() {
        AppDriver app = AppDriver.signIn();
        app.waitFor(() -> false, 8000);
        System.out.println("PROBE " + app.describe());
        System.out.println("PROBE prefs " + app.current.getSharedPreferences("SPCPL", 0).getAll().keySet());
    }
}
