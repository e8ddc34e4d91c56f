package zenvario.spcl.mobileapp.dms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zenvario.spcl.mobileapp.AppDriver;
import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.dms.edit.Download_History_Fragment;
import zenvario.spcl.mobileapp.fragments.dms.edit.Edit_Attachment_DMS_Fragment;
import zenvario.spcl.mobileapp.fragments.dms.edit.Shared_With_List_Fragment;

/** D7: the people an own document is shared with, one of them revoked, and who downloaded it. */
@RunWith(RobolectricTestRunner.class)
public class SharedWithTest {

    @Test
    public void revokeAShareAndSeeTheDownloadHistory() {
        AppDriver app = Ui.dms();
        Edit_Attachment_DMS_Fragment files = Ui.files(app, Ui.open(app, "DOC-0003", R.id.radio_Corporate_one));
        Ui.tap(app, files, R.id.text_Value_Shared_With);
        Shared_With_List_Fragment shared = Ui.waitFor(app, Shared_With_List_Fragment.class);
        app.waitFor(() -> Ui.texts(shared.getView()).contains("Ravi Mason"), 10_000);
        assertTrue(Ui.texts(shared.getView()).contains("Quality Team"));
        Ui.row(app, "Ravi Mason", R.id.img_Cross);
        Ui.clickText(app, "Yes");
        Ui.waitToast(app, "Shared access revoked successfully.");
        JsonObject ravi = null;
        for (JsonElement e : Ui.state("DmsShares")) if (e.getAsJsonObject().get("DocumentAccessId").getAsInt() == 2) ravi = e.getAsJsonObject();
        assertEquals(101, ravi.get("RevokedBy").getAsInt());

        Ui.tap(app, shared, R.id.button_Download_History);
        Download_History_Fragment history = Ui.waitFor(app, Download_History_Fragment.class);
        assertTrue(app.waitFor(() -> Ui.texts(history.getView()).contains("Ravi Mason"), 10_000));
    }
}
