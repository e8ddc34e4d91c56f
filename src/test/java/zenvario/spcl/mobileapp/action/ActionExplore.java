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
        Act.html(app, R.id.edit_Point_Issue, "Loose scaffold boards at block C");
        Act.html(app, R.id.edit_Action_Suggestion, "Fix and tag the boards");
        Act.click(app, R.id.imageView_Next);
        show(app, "actionby");
        Act.click(app, R.id.textView_Action_By_Value);
        app.waitFor(() -> false, 1000);
        show(app, "actionby-dialog");
        Act.pick(app, "Ravi Mason");
        app.waitFor(() -> false, 1500);
        show(app, "picked");
        Act.click(app, R.id.textView_Level_Value);
        show(app, "level");
        Act.pick(app, "Region");
        app.waitFor(() -> false, 1500);
        show(app, "level-picked");
        Act.click(app, R.id.textView_Fuction_Value);
        show(app, "function");
        Act.tick(app, "HSE");
        Act.click(app, R.id.button_Done);
        show(app, "function-done");
        Act.click(app, R.id.textView_Region_Value);
        show(app, "region");
        Act.tick(app, "North");
        Act.click(app, R.id.button_Done);
        show(app, "region-done");
        Act.click(app, R.id.button_Save_Action_By);
        show(app, "saved");
        Act.click(app, R.id.imageView_Next);
        show(app, "process");
        Act.click(app, R.id.textView_Start_Date_Value);
        show(app, "date");
        Act.date(app, java.time.LocalDate.now().plusDays(7));
        Act.click(app, R.id.radio_High);
        show(app, "date-set");
        Act.click(app, R.id.imageView_Next);
        show(app, "raisedby");
        Act.click(app, R.id.textView_Action_By_Value);
        Act.pick(app, "Alice Engineer");
        app.waitFor(() -> false, 1000);
        show(app, "raisedby-picked");
        Act.click(app, R.id.imageView_Next);
        show(app, "attach");
        Act.click(app, R.id.button_Save_Issue);
        app.waitFor(() -> false, 3000);
        show(app, "saved-issue");
    }
}
