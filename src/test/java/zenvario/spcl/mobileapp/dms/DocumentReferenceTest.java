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
import zenvario.spcl.mobileapp.fragments.dms.edit.Document_ref_Fragment;
import zenvario.spcl.mobileapp.fragments.dms.edit.Edit_Attachment_DMS_Fragment;
import zenvario.spcl.mobileapp.fragments.dms.edit.Edit_Dms_Main_Fragment;

/** D9: an own document's references: one added by document number, one opened, one deleted. */
@RunWith(RobolectricTestRunner.class)
public class DocumentReferenceTest {

    @Test
    public void addOpenAndDeleteReferences() {
        AppDriver app = Ui.dms();
        Edit_Attachment_DMS_Fragment files = Ui.files(app, Ui.open(app, "DOC-0003", R.id.radio_Corporate_one));
        Ui.tap(app, files, R.id.dms_Doc_ref_list);
        Document_ref_Fragment refs = Ui.waitFor(app, Document_ref_Fragment.class);
        app.waitFor(() -> Ui.texts(refs.getView()).contains("DOC-0001"), 10_000);

        Ui.tap(app, refs, R.id.textview_Add_ref);
        Ui.type(refs, R.id.edt_documetnNo, "DOC-0002");
        Ui.type(refs, R.id.etd_remark, "Pour checks apply");
        Ui.tap(app, refs, R.id.textview_Add_reference);
        Ui.waitToast(app, "Reference added successfully.");
        JsonObject added = Ui.last("DmsReferences");
        assertEquals(2, added.get("ToDocumentId").getAsInt());
        assertEquals("Pour checks apply", added.get("Remark").getAsString());
        app.waitFor(() -> Ui.texts(refs.getView()).contains("DOC-0002"), 10_000);

        Ui.row(app, "DOC-0001", R.id.img_View);
        assertTrue(app.waitFor(() -> Ui.texts(Ui.find(app, Edit_Dms_Main_Fragment.class).getView()).contains("Scaffold inspection procedure"), 10_000));
        Ui.back(app);
        Ui.row(app, "DOC-0001", R.id.img_Doc_Deleted);
        Ui.waitToast(app, "Reference deleted successfully.");
        for (JsonElement e : Ui.state("DmsReferences")) {
            if (e.getAsJsonObject().get("DocumentReferenceId").getAsInt() == 1) assertEquals(101, e.getAsJsonObject().get("DeletedBy").getAsInt());
        }
    }
}
