package zenvario.spcl.mobileapp.dms;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zenvario.spcl.mobileapp.AppDriver;
import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.dms.edit.Edit_PendingUserRequest_Fragment;

/** D8: a colleague's request for access to an own document is accepted with view rights. */
@RunWith(RobolectricTestRunner.class)
public class AccessRequestTest {

    @Test
    public void acceptAnAccessRequest() {
        AppDriver app = Ui.dms();
        Ui.clickText(app, "Requests");
        Edit_PendingUserRequest_Fragment requests = Ui.waitFor(app, Edit_PendingUserRequest_Fragment.class);
        app.waitFor(() -> Ui.texts(requests.getView()).contains("Nirmal Worker"), 10_000);
        Ui.row(app, "Nirmal Worker", R.id.img_accept_reques);
        Ui.waitToast(app, "Request accepted successfully.");
        JsonObject share = Ui.last("DmsShares");
        assertEquals(103, share.get("TargetId").getAsInt());
        assertEquals(3, share.get("DocumentId").getAsInt());
        assertEquals("View", share.get("AccessType").getAsString());
        for (JsonElement e : Ui.state("DmsAccessRequests")) {
            if (e.getAsJsonObject().get("AccessRequestId").getAsInt() == 1) assertEquals("Accepted", e.getAsJsonObject().get("Status").getAsString());
        }
    }
}
