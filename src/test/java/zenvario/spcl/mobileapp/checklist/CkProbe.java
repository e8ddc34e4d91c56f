package zenvario.spcl.mobileapp.checklist;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zenvario.spcl.mobileapp.AppDriver;
import zenvario.spcl.mobileapp.R;

@RunWith(RobolectricTestRunner.class)
public class CkProbe {
    @Test
    public void probe() {
        AppDriver app = Ck.signIn();
        Ck.openHub(app);
        Ck.newAt(app, R.id.tvCreateWorkPermit);
        System.out.println("WP1: " + Ck.screen(app));
        Ck.click(app, R.id.imageView_Next);
        app.waitFor(() -> false, 1000);
        System.out.println("WP2: " + Ck.screen(app));
        zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.SaveChecklistWorkpermitObservationModel m = ((zenvario.spcl.mobileapp.application.SPCL_Application) app.current.getApplication()).getSaveChecklistObservationModel();
        System.out.println("MODEL type=" + m.getChkwpTypeId() + " fn=" + m.getFunctionId() + " lvl=" + m.getLevelId() + " v=" + m.getVerticalId() + " r=" + m.getRegionId() + " p=" + m.getProjectId() + " cat=" + zenvario.spcl.mobileapp.util.Constants.TemplateCategoryID);
        Ck.pick(app, R.id.tvCheckListName, "Excavation Permit");
        Ck.click(app, R.id.imageView_Next);
        Fragment host = Ck.answer(app, "2.5");
        System.out.println("REMARKS: " + Ck.screen(app));
        ((android.widget.TextView) Ck.page(host).findViewById(R.id.etAddRemarks)).setText("Shoring checked");
        Ck.click(app, Ck.page(host), R.id.tvSubmitCheckList);
        Ck.tap(app, "YES, SUBMIT");
        app.waitFor(() -> false, 4000);
        System.out.println("AFTER SUBMIT: " + Ck.screen(app));
        System.out.println("STATE: " + standin.BackendStandIn.STORE.list("ChecklistSubmissions"));
    }
}
