package zenvario.spcl.mobileapp.dms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zenvario.spcl.mobileapp.AppDriver;
import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.dms.DMS_Button_Fragment;
import zenvario.spcl.mobileapp.fragments.dms.create.Attachment_Fragment;
import zenvario.spcl.mobileapp.fragments.dms.create.DMS_Create_Main_Fargment;
import zenvario.spcl.mobileapp.fragments.dms.create.Document_Properties_Fragment;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.Key_Word_Dialog;

/** D1: a document is created with its properties and keywords, a file is attached and the document uploaded. */
@RunWith(RobolectricTestRunner.class)
public class DocumentCreateTest {

    @Test
    public void createDocumentAndUploadItsFile() {
        AppDriver app = Ui.dms();
        Ui.clickText(app, "Upload");
        DMS_Create_Main_Fargment pager = Ui.waitFor(app, DMS_Create_Main_Fargment.class);
        Ui.settle(app);
        assertTrue(app.texts().contains("Infrastructure"));
        Ui.tap(app, pager, R.id.imageView_Next);

        Document_Properties_Fragment props = Ui.waitFor(app, Document_Properties_Fragment.class);
        Ui.type(props, R.id.editText_Description, "Crane lift plan");
        Ui.type(props, R.id.editText_Content_Information, "Lifting at the north pier");
        Ui.tap(app, props, R.id.textView_Keyword_select);
        Key_Word_Dialog words = Ui.waitFor(app, Key_Word_Dialog.class);
        Ui.settle(app);
        EditText search = words.getView().findViewById(R.id.search);
        search.setText("PPE");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Ui.tap(app, words, R.id.button_Save);
        Ui.tap(app, props, R.id.button_Save);
        Ui.waitToast(app, "Document created successfully.");
        JsonObject doc = Ui.last("DmsDocuments");
        assertEquals("Crane lift plan", doc.get("Title").getAsString());
        assertEquals("[\"PPE\"]", doc.get("MasterKeywords").toString());

        Ui.tap(app, pager, R.id.imageView_Next);
        Attachment_Fragment files = Ui.waitFor(app, Attachment_Fragment.class);
        Ui.tap(app, files, R.id.img_Attachment);
        Ui.choose(app, "Document");
        Ui.pick(app, Ui.Files.put("lift-plan.txt", "Lift plan, revision A"));
        Ui.tap(app, files, R.id.img_save);
        Ui.waitToast(app, "File uploaded successfully.");
        Ui.tap(app, files, R.id.button_Save);
        Ui.waitToast(app, "Document " + doc.get("DocumentNumber").getAsString() + " uploaded successfully.");
        assertTrue(Ui.find(app, DMS_Button_Fragment.class).isVisible() && Ui.find(app, DMS_Create_Main_Fargment.class) == null);
        doc = Ui.last("DmsDocuments");
        assertTrue(doc.get("Uploaded").getAsBoolean());
        assertEquals("Lift plan, revision A", doc.getAsJsonArray("Files").get(0).getAsJsonObject().get("Content").getAsString());
    }
}
