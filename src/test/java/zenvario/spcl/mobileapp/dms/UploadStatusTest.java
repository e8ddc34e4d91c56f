package zenvario.spcl.mobileapp.dms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.wasabeef.richeditor.RichEditor;
import zenvario.spcl.mobileapp.AppDriver;
import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.dms.edit.Upload_New_Version;
import zenvario.spcl.mobileapp.fragments.dms.uploadStatus.DMS_UploadStatus_Frag;

/** D6: the upload status lists a failed file; it is uploaded again and becomes the document's next version. */
@RunWith(RobolectricTestRunner.class)
public class UploadStatusTest {

    @Test
    public void reuploadAFailedFile() {
        AppDriver app = Ui.dms();
        Ui.clickText(app, "Upload Status");
        DMS_UploadStatus_Frag status = Ui.waitFor(app, DMS_UploadStatus_Frag.class);
        Ui.tap(app, status, R.id.text_show_all);
        app.waitFor(() -> Ui.texts(status.getView()).contains("site-plan.txt"), 10_000);
        assertTrue(Ui.texts(status.getView()).contains("Upload Failed"));
        Ui.row(app, "site-plan.txt", R.id.btnUploadFile);

        Upload_New_Version upload = Ui.waitFor(app, Upload_New_Version.class);
        Ui.tap(app, upload, R.id.img_Attachment);
        Ui.choose(app, "Document");
        Ui.pick(app, Ui.Files.put("site-plan.txt", "Site plan, north pier"));
        Ui.tap(app, upload, R.id.img_save);
        ((RichEditor) upload.getView().findViewById(R.id.edit_Point_Issue)).setHtml("Sent again");
        Ui.tap(app, upload, R.id.button_Upload);
        assertTrue(app.waitFor(() -> Ui.find(app, Upload_New_Version.class) == null, 15_000));
        JsonObject failed = null;
        for (var e : Ui.state("DmsUploads")) if (e.getAsJsonObject().get("ProvisionalDocumentId").getAsInt() == 9001) failed = e.getAsJsonObject();
        assertEquals("Upload Completed", failed.get("UploadStatus").getAsString());
        JsonArray versions = DocumentEditTest.document(3).getAsJsonArray("Files");
        assertEquals("Site plan, north pier", versions.get(versions.size() - 1).getAsJsonObject().get("Content").getAsString());
    }
}
