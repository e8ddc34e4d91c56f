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
        System.setProperty("signin.account", "bob.manager@app.example");
        AppDriver app = Ck.signIn();
        System.out.println("HOME: " + Ck.screen(app));
        Ck.openHub(app);
        Ck.tap(app, "Search");
        app.waitFor(() -> false, 3000);
        System.out.println("SEARCH: " + Ck.screen(app));
        androidx.recyclerview.widget.RecyclerView rv = Ck.top(app).getView().findViewById(R.id.recyclerView_Observations);
        System.out.println("RV items=" + rv.getAdapter().getItemCount() + " children=" + rv.getChildCount() + " h=" + rv.getHeight() + " w=" + rv.getWidth() + " root h=" + Ck.top(app).getView().getHeight() + " container h=" + app.current.findViewById(R.id.flCheckListWorkPermitContainer).getHeight());
        Ck.tap(app, "CL-501-2");
        app.waitFor(() -> false, 4000);
        System.out.println("EDIT: " + Ck.screen(app));
    }
}
