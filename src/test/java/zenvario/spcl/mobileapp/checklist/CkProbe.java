package zenvario.spcl.mobileapp.checklist;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zenvario.spcl.mobileapp.AppDriver;
import zenvario.spcl.mobileapp.R;

@RunWith(RobolectricTestRunner.class)
public class CkProbe {
    @After
    public void account() {
        System.clearProperty("signin.account");
    }

    @Test
    public void probe() {
        
        AppDriver app = Ck.signIn();
        System.out.println("HOME: " + Ck.screen(app));
        Ck.openHub(app);
        Ck.tap(app, "Search");
        app.waitFor(() -> false, 3000);
        System.out.println("SEARCH: " + Ck.screen(app));
        Ck.click(app, R.id.rel_filter);
        app.waitFor(() -> false, 3000);
        System.out.println("FILTER: " + Ck.screen(app));
        Ck.click(app, R.id.rel_checklist_number);
        Ck.type(app, R.id.etCheckListNumber, "WP-502");
        Ck.click(app, R.id.button_Search_Checklist);
        app.waitFor(() -> false, 3000);
        System.out.println("FILTERED: " + Ck.screen(app));
    }
}
