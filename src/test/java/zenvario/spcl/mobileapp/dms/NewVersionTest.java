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
import zenvario.spcl.mobileapp.fragments.dms.edit.Edit_Attachment_DMS_Fragment;
import zenvario.spcl.mobileapp.fragments.dms.edit.Upload_New_Version;

/** D5: a new version of an own document is uploaded with a remark. */
@RunWith(RobolectricTestRunner.class)
public class NewVersionTest {

    @Test
    public void uploadANewVersion() {
        AppDriver app = Ui.dms();
        Edit_Attachment_DMS_Fragment files = Ui.files(app, Ui.open(app, "DOC-0003", R.id.radio_Corporate_one));
        Ui.tap(app, files, R.id.img_Upload);
        Upload_New_Version upload = Ui.waitFor(app, Upload_New_Version.class);
        Ui.tap(app, upload, R.id.img_Attachment);
        Ui.choose(app, "Document");
        Ui.pick(app, Ui.Files.put("induction-v3.txt", "Induction v3"));
        Ui.tap(app, upload, R.id.img_save);
        ((RichEditor) upload.getView().findViewById(R.id.edit_Point_Issue)).setHtml("Added the crane rules");
        Ui.tap(app, upload, R.id.button_Upload);
        assertTrue(app.waitFor(() -> Ui.find(app, Upload_New_Version.class) == null, 15_000));
        assertEquals("Document Uploaded Successfully", Ui.toast());
        JsonArray versions = DocumentEditTest.document(3).getAsJsonArray("Files");
        JsonObject latest = versions.get(versions.size() - 1).getAsJsonObject();
        assertEquals(3, latest.get("FileVersion").getAsInt());
        assertEquals("Added the crane rules", latest.get("comments").getAsString());
        assertEquals("Induction v3", latest.get("Content").getAsString());
    }
}
