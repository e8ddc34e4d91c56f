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
    public void a5() {
        AppDriver app = Act.myPoints();
        Act.tapRow(app, R.id.recyclerView_Metting, "AP-0001");
        app.waitFor(() -> false, 3000);
        show(app, "opened");
        Act.click(app, R.id.text_Action_Point);
        show(app, "closure");
        Act.click(app, R.id.radio_Resolution);
        Act.type(app, R.id.edittext_Resolution_Notes, "Barricades installed");
        Act.click(app, R.id.textView_Inspection_Start_Date_Value);
        show(app, "date");
        Act.date(app, java.time.LocalDate.now());
        Act.click(app, R.id.textview_Time);
        show(app, "time");
        Act.time(app, 9, 30);
        Act.click(app, R.id.imageView_Next);
        show(app, "attach");
        Act.click(app, R.id.button_Save_Issue);
        app.waitFor(() -> false, 3000);
        show(app, "saved");
        System.out.println("KEPT " + Act.kept("ActionPoints", "ActionPointId", 1));
    }
}
