package zenvario.spcl.mobileapp.action;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zenvario.spcl.mobileapp.AppDriver;
import zenvario.spcl.mobileapp.R;

@RunWith(RobolectricTestRunner.class)
public class ActionExplore {
    static void show(AppDriver app, String step) {
        System.out.println("STEP " + step + ": " + app.describe() + " | dialogs: " + Act.dialogTexts(app));
    }

    @Test
    public void a4() {
        AppDriver app = Act.hub();
        Act.click(app, R.id.add_PointObs);
        Act.runServices(app);
        Act.click(app, R.id.add_PointObs);
        app.waitFor(() -> false, 2000);
        show(app, "create");
        Act.click(app, R.id.button_Create_Issue);
        show(app, "point");
    }
}
