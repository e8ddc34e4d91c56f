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
        long t = System.currentTimeMillis();
        app.waitFor(() -> app.current.getSharedPreferences("SPCPL", 0).contains("isAllDDPulledSuccessfully"), 120000);
        System.out.println("PROBE waited " + (System.currentTimeMillis() - t) + " " + app.current.getSharedPreferences("SPCPL", 0).getAll().keySet().stream().filter(k -> k.startsWith("isAll")).toList());
        Ui.clickText(app, "DMS");
        app.waitFor(() -> false, 3000);
        System.out.println("PROBE " + app.describe());
    }
}
