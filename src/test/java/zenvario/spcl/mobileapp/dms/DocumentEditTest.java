package zenvario.spcl.mobileapp.dms;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.wasabeef.richeditor.RichEditor;
import zenvario.spcl.mobileapp.AppDriver;
import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.dms.edit.Edit_Curren_Version;
import zenvario.spcl.mobileapp.fragments.dms.edit.Edit_Dms_Main_Fragment;
import zenvario.spcl.mobileapp.fragments.dms.edit.Edit_Document_Properties;

/** D4: an own document is opened, its title changed, and the notes of its current version written. */
@RunWith(RobolectricTestRunner.class)
public class DocumentEditTest {

    @Test
    public void editPropertiesAndVersionNotes() {
        AppDriver app = Ui.dms();
        Edit_Dms_Main_Fragment doc = Ui.open(app, "DOC-0003", R.id.radio_Corporate_one);
        Ui.tap(app, doc, R.id.imageView_Next);
        Edit_Document_Properties props = Ui.waitFor(app, Edit_Document_Properties.class);
        Ui.type(props, R.id.editText_Description, "Site induction handbook, rev B");
        Ui.tap(app, props, R.id.button_Save);
        Ui.waitToast(app, "Document properties updated successfully.");
        assertEquals("Site induction handbook, rev B", document(3).get("Title").getAsString());

        Ui.tap(app, doc, R.id.imageView_Next);
        Ui.settle(app);
        Ui.row(app, "2.0", R.id.img_EditVersion);
        Edit_Curren_Version version = Ui.waitFor(app, Edit_Curren_Version.class);
        ((RichEditor) version.getView().findViewById(R.id.edit_Point_Issue)).setHtml("<b>Checked</b> by HSE");
        Ui.type(version, R.id.editText_Error, "Page 4 missing");
        Ui.tap(app, version, R.id.button_Save);
        Ui.waitToast(app, "Version details updated successfully.");
        JsonObject file = document(3).getAsJsonArray("Files").get(1).getAsJsonObject();
        assertEquals("<b>Checked</b> by HSE", file.get("Remarks").getAsString());
        assertEquals("Page 4 missing", file.get("ErrorNotes").getAsString());
    }

    static JsonObject document(int id) {
        for (JsonElement d : Ui.state("DmsDocuments")) if (d.getAsJsonObject().get("DocumentId").getAsInt() == id) return d.getAsJsonObject();
        throw new AssertionError("no document " + id);
    }
}
