/*
 * Robolectric tests of the DMS follow-up screens: upload status, the shared-with list with its
 * download history, access requests and document references. Each test opens the DMS through
 * Ui.dms and works the screens through Ui helpers. It awaits fragments with Ui.waitFor and acts on
 * list rows by their text with Ui.row. It then reads the backend's state lists or Ui.document to
 * check what the app wrote.
 */
package zenvario.spcl.mobileapp.dms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.wasabeef.richeditor.RichEditor;
import zenvario.spcl.mobileapp.AppDriver;
import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.dms.edit.Document_ref_Fragment;
import zenvario.spcl.mobileapp.fragments.dms.edit.Download_History_Fragment;
import zenvario.spcl.mobileapp.fragments.dms.edit.Edit_Attachment_DMS_Fragment;
import zenvario.spcl.mobileapp.fragments.dms.edit.Edit_Dms_Main_Fragment;
import zenvario.spcl.mobileapp.fragments.dms.edit.Edit_PendingUserRequest_Fragment;
import zenvario.spcl.mobileapp.fragments.dms.edit.Shared_With_List_Fragment;
import zenvario.spcl.mobileapp.fragments.dms.edit.Upload_New_Version;
import zenvario.spcl.mobileapp.fragments.dms.uploadStatus.DMS_UploadStatus_Frag;

/** Upload status, shared-with list, access requests and references of documents in the DMS, as the seed user (101). */
@RunWith(RobolectricTestRunner.class)
public class DmsFollowUpJobsTest {

    @After
    public void settle() {
        AppDriver.settle();
    }

    @Test
    public void d6_reuploadAFailedFile() {
        AppDriver app = Ui.dms();
        Ui.clickText(app, "Upload Status");
        DMS_UploadStatus_Frag status = Ui.waitFor(app, DMS_UploadStatus_Frag.class);
        // Show all is tapped before the wait, and only then must the failed file and its Upload
        // Failed label appear.
        Ui.tap(app, status, R.id.text_show_all);
        app.waitFor(() -> Ui.texts(status.getView()).contains("site-plan.txt"), 10_000);
        assertTrue(Ui.texts(status.getView()).contains("Upload Failed"));
        // btnUploadFile on the site-plan.txt row opens Upload_New_Version, the same screen that
        // uploads new versions.
        Ui.row(app, "site-plan.txt", R.id.btnUploadFile);

        Upload_New_Version upload = Ui.waitFor(app, Upload_New_Version.class);
        Ui.tap(app, upload, R.id.img_Attachment);
        Ui.choose(app, "Document");
        Ui.pick(app, Ui.Files.put("site-plan.txt", "Site plan, north pier"));
        Ui.tap(app, upload, R.id.img_save);
        ((RichEditor) upload.getView().findViewById(R.id.edit_Point_Issue)).setHtml("Sent again");
        Ui.tap(app, upload, R.id.button_Upload);
        // Success is read as the upload screen closing within 15 seconds.
        assertTrue(app.waitFor(() -> Ui.find(app, Upload_New_Version.class) == null, 15_000));
        JsonObject failed = null;
        // Scans DmsUploads for ProvisionalDocumentId 9001; if none matches, failed stays null and
        // the next line throws.
        for (JsonElement e : Ui.state("DmsUploads")) if (e.getAsJsonObject().get("ProvisionalDocumentId").getAsInt() == 9001) failed = e.getAsJsonObject();
        assertEquals("Upload Completed", failed.get("UploadStatus").getAsString());
        // The re-sent file's content must be the last entry in document 3's Files.
        JsonArray versions = Ui.document(3).getAsJsonArray("Files");
        assertEquals("Site plan, north pier", versions.get(versions.size() - 1).getAsJsonObject().get("Content").getAsString());
    }

    /** Show all while offline empties the list on screen too, so no row is left to re-upload. */
    @Test
    public void d6_showAllOfflineLeavesNoStaleRow() {
        AppDriver app = Ui.dms();
        Ui.clickText(app, "Upload Status");
        DMS_UploadStatus_Frag status = Ui.waitFor(app, DMS_UploadStatus_Frag.class);
        // Here the row is awaited without Show all, so it must already be listed when the screen
        // opens.
        assertTrue(app.waitFor(() -> Ui.texts(status.getView()).contains("site-plan.txt"), 10_000));
        // The network is off only around the tap, and the check runs against the same view after
        // the network is back.
        Ui.network(false);
        Ui.tap(app, status, R.id.text_show_all);
        Ui.network(true);
        assertFalse(Ui.texts(status.getView()).contains("site-plan.txt"));
    }

    @Test
    public void d7_revokeAShareAndSeeTheDownloadHistory() {
        AppDriver app = Ui.dms();
        // Ui.open with the corporate radio, followed by Ui.files, reaches DOC-0003's files screen.
        Edit_Attachment_DMS_Fragment files = Ui.files(app, Ui.open(app, "DOC-0003", R.id.radio_Corporate_one));
        Ui.tap(app, files, R.id.text_Value_Shared_With);
        Shared_With_List_Fragment shared = Ui.waitFor(app, Shared_With_List_Fragment.class);
        app.waitFor(() -> Ui.texts(shared.getView()).contains("Ravi Mason"), 10_000);
        assertTrue(Ui.texts(shared.getView()).contains("Quality Team"));
        Ui.row(app, "Ravi Mason", R.id.img_Cross);
        // A confirmation follows the cross, and its Yes is picked by text.
        Ui.clickText(app, "Yes");
        Ui.waitToast(app, "Shared access revoked successfully.");
        JsonObject ravi = null;
        // Takes the share with DocumentAccessId 2; if none matches, ravi stays null and the next
        // line throws.
        for (JsonElement e : Ui.state("DmsShares")) if (e.getAsJsonObject().get("DocumentAccessId").getAsInt() == 2) ravi = e.getAsJsonObject();
        assertEquals(101, ravi.get("RevokedBy").getAsInt());

        // Download history opens from the same shared-with fragment that the revoke used.
        Ui.tap(app, shared, R.id.button_Download_History);
        Download_History_Fragment history = Ui.waitFor(app, Download_History_Fragment.class);
        assertTrue(app.waitFor(() -> Ui.texts(history.getView()).contains("Ravi Mason"), 10_000));
    }

    @Test
    public void d8_acceptAnAccessRequest() {
        AppDriver app = Ui.dms();
        Ui.clickText(app, "Requests");
        Edit_PendingUserRequest_Fragment requests = Ui.waitFor(app, Edit_PendingUserRequest_Fragment.class);
        app.waitFor(() -> Ui.texts(requests.getView()).contains("Nirmal Worker"), 10_000);
        Ui.row(app, "Nirmal Worker", R.id.img_accept_reques);
        Ui.waitToast(app, "Request accepted successfully.");
        // Ui.last gives the newest share: accepting must add one for TargetId 103 on document 3
        // with View access.
        JsonObject share = Ui.last("DmsShares");
        assertEquals(103, share.get("TargetId").getAsInt());
        assertEquals(3, share.get("DocumentId").getAsInt());
        assertEquals("View", share.get("AccessType").getAsString());
        // Only request 1 is checked; other rows are skipped, and if request 1 is absent nothing is
        // asserted.
        for (JsonElement e : Ui.state("DmsAccessRequests")) {
            if (e.getAsJsonObject().get("AccessRequestId").getAsInt() == 1) assertEquals("Accepted", e.getAsJsonObject().get("Status").getAsString());
        }
    }

    @Test
    public void d9_addOpenAndDeleteReferences() {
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
        assertTrue(app.waitFor(() -> Ui.texts(refs.getView()).contains("DOC-0002"), 10_000));

        // img_View on the DOC-0001 row opens that document in Edit_Dms_Main_Fragment, and Ui.back
        // returns to the references.
        Ui.row(app, "DOC-0001", R.id.img_View);
        assertTrue(app.waitFor(() -> Ui.texts(Ui.find(app, Edit_Dms_Main_Fragment.class).getView()).contains("Scaffold inspection procedure"), 10_000));
        Ui.back(app);
        Ui.row(app, "DOC-0001", R.id.img_Doc_Deleted);
        Ui.waitToast(app, "Reference deleted successfully.");
        // The check applies only if a row with DocumentReferenceId 1 is still in the list; it then
        // must hold DeletedBy 101.
        for (JsonElement e : Ui.state("DmsReferences")) {
            if (e.getAsJsonObject().get("DocumentReferenceId").getAsInt() == 1) assertEquals(101, e.getAsJsonObject().get("DeletedBy").getAsInt());
        }
    }
}
