package zenvario.spcl.mobileapp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): the backend stand-in, then the app from its launcher as Android starts it;
 * signs in through the sign-in stand-in as the user that -Dsignin.account names, prints each screen
 * it reaches and writes a PNG of the last one (-Dstart.png, default target/last-screen.png).
 * Not one of the tests: run it with -Dtest=StartTheApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTheApp {

    @Test
    public void start() throws Exception {
        AppDriver app = AppDriver.launch(null);
        System.out.println(app.describe());
        app.waitFor(() -> app.current.getClass().getSimpleName().equals("AppBaseActivity") && !app.texts().isEmpty(), 120_000);
        app.waitFor(() -> false, 5_000);
        System.out.println("last screen: " + app.describe());
        String png = System.getProperty("start.png", "target/last-screen.png");
        app.screenshot(png);
        System.out.println("screenshot: " + png);
    }
}
