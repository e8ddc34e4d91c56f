package zenvario.spcl.mobileapp.dms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zenvario.spcl.mobileapp.AppDriver;
import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.dms.edit.Edit_Dms_Main_Fragment;
import zenvario.spcl.mobileapp.fragments.dms.search.DMS_Search_doc_info_Fragment;

/** D3: documents are searched; a hit is opened, its info read, its file downloaded, or access to it asked for. */
@RunWith(RobolectricTestRunner.class)
public class DocumentSearchTest {

    @Test
    public void searchOpenInfoAndDownloadAHit() {
        AppDriver app = Ui.dms();
        Ui.search(app, "DOC-0001", R.id.radio_Region_one, true);
        assertTrue(app.texts().contains("scaffold-procedure.txt"));

        Ui.row(app, "DOC-0001", R.id.img_View);
        Edit_Dms_Main_Fragment doc = Ui.waitFor(app, Edit_Dms_Main_Fragment.class);
        app.waitFor(() -> Ui.texts(doc.getView()).contains("Scaffold inspection procedure"), 10_000);
        Ui.back(app);

        Ui.row(app, "DOC-0001", R.id.img_Doc_Properties);
        DMS_Search_doc_info_Fragment info = Ui.waitFor(app, DMS_Search_doc_info_Fragment.class);
        app.waitFor(() -> Ui.texts(info.getView()).contains("Weekly scaffold checks"), 10_000);
        Ui.back(app);

        Ui.row(app, "DOC-0001", R.id.img_Download);
        Intent[] service = {null};
        app.waitFor(() -> (service[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && service[0].getComponent().getClassName().endsWith("DownloadFileService"), 10_000);
        assertEquals("scaffold-procedure.txt", service[0].getStringExtra("filename"));
        assertEquals("https://portal.example/DMS/Files/101/scaffold-procedure.txt", service[0].getStringExtra("url"));
        JsonObject download = Ui.last("DmsDownloads");
        assertEquals(101, download.get("FileId").getAsInt());
        assertEquals(101, download.get("UserId").getAsInt());
    }

    @Test
    public void askForAccessToAHitWithoutAccess() {
        AppDriver app = Ui.dms();
        Ui.search(app, "DOC-0002", R.id.radio_Project_one, false);
        Ui.row(app, "DOC-0002", R.id.btnRequestAccess);
        Ui.clickText(app, "Yes");
        Ui.waitToast(app, "Request for access sent successfully.");
        JsonObject asked = Ui.last("DmsAccessRequests");
        assertEquals(2, asked.get("DocumentId").getAsInt());
        assertEquals("Pending", asked.get("Status").getAsString());
    }
}
