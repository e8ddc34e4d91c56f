/*
 * Robolectric tests of the main DMS jobs, each starting from Ui.dms. They cover creating a
 * document and uploading its file; sharing it with a user, by external link, by mass sharing or
 * with groups; searching and acting on hits; editing properties and version notes; and uploading a
 * new version. Screens are driven through the Ui helpers and the AppDriver. Results are checked in
 * the backend records read with Ui.last and Ui.document. shareDoc3 and pickMass serve the share
 * tests: the first opens DOC-0003's share screen with a chosen way of sharing, and the second
 * fills one mass-sharing field from its pick list.
 */
package zenvario.spcl.mobileapp.dms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import jp.wasabeef.richeditor.RichEditor;
import zenvario.spcl.mobileapp.AppDriver;
import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.dms.DMS_Button_Fragment;
import zenvario.spcl.mobileapp.fragments.dms.create.Attachment_Fragment;
import zenvario.spcl.mobileapp.fragments.dms.create.DMS_Create_Main_Fargment;
import zenvario.spcl.mobileapp.fragments.dms.create.Document_Properties_Fragment;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.Key_Word_Dialog;
import zenvario.spcl.mobileapp.fragments.dms.create.sharewith.Group_User_List;
import zenvario.spcl.mobileapp.fragments.dms.create.sharewith.Mass_List;
import zenvario.spcl.mobileapp.fragments.dms.create.sharewith.Multiple_User_List;
import zenvario.spcl.mobileapp.fragments.dms.create.sharewith.Share_With_External_Party;
import zenvario.spcl.mobileapp.fragments.dms.create.sharewith.Share_With_Main_Fragment__Edit;
import zenvario.spcl.mobileapp.fragments.dms.create.sharewith.Share_With_Mass_Sharing_Fragment;
import zenvario.spcl.mobileapp.fragments.dms.create.sharewith.Share_with_User_Group_Fragment;
import zenvario.spcl.mobileapp.fragments.dms.create.sharewith.Sharewith_SPCPL_User_Fragment;
import zenvario.spcl.mobileapp.fragments.dms.edit.Edit_Attachment_DMS_Fragment;
import zenvario.spcl.mobileapp.fragments.dms.edit.Edit_Curren_Version;
import zenvario.spcl.mobileapp.fragments.dms.edit.Edit_Dms_Main_Fragment;
import zenvario.spcl.mobileapp.fragments.dms.edit.Edit_Document_Properties;
import zenvario.spcl.mobileapp.fragments.dms.edit.Upload_New_Version;
import zenvario.spcl.mobileapp.fragments.dms.search.DMS_Search_doc_info_Fragment;
import zenvario.spcl.mobileapp.fragments.dms.search.DMS_Search_Main_Fragment;
import zenvario.spcl.mobileapp.fragments.dms.search.DMS_Serach_List_Fragment;

/** The DMS from the home tile, signed in as the seed user (101), against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DmsJobsTest {

    @After
    public void settle() {
        AppDriver.settle();
    }

    @Test
    public void d1_createDocumentAndUploadItsFile() {
        AppDriver app = Ui.dms();
        Ui.clickText(app, "Upload");
        DMS_Create_Main_Fargment pager = Ui.waitFor(app, DMS_Create_Main_Fargment.class);
        // After Ui.settle, the pager's first page must already show Infrastructure.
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
        // The keyword is typed, then confirmed with IME_ACTION_DONE on the search field, before
        // the dialog's Save is pressed.
        search.setText("PPE");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Ui.tap(app, words, R.id.button_Save);
        Ui.tap(app, props, R.id.button_Save);
        Ui.waitToast(app, "Document created successfully.");
        JsonObject doc = Ui.last("DmsDocuments");
        assertEquals("Crane lift plan", doc.get("Title").getAsString());
        // MasterKeywords is compared as JSON text, so exactly one keyword, PPE, must be stored.
        assertEquals("[\"PPE\"]", doc.get("MasterKeywords").toString());

        // The document record already exists at this point; the pager's Next then leads to the
        // attachments.
        Ui.tap(app, pager, R.id.imageView_Next);
        Attachment_Fragment files = Ui.waitFor(app, Attachment_Fragment.class);
        Ui.tap(app, files, R.id.img_Attachment);
        Ui.choose(app, "Document");
        Ui.pick(app, Ui.Files.put("lift-plan.txt", "Lift plan, revision A"));
        // img_save uploads the picked file and button_Save completes the document; each step has
        // its own toast.
        Ui.tap(app, files, R.id.img_save);
        Ui.waitToast(app, "File uploaded successfully.");
        Ui.tap(app, files, R.id.button_Save);
        Ui.waitToast(app, "Document " + doc.get("DocumentNumber").getAsString() + " uploaded successfully.");
        // Completing must show the DMS buttons again and remove the create pager.
        assertTrue(Ui.find(app, DMS_Button_Fragment.class).isVisible() && Ui.find(app, DMS_Create_Main_Fargment.class) == null);
        // The record is read again by id to see the Uploaded flag and the files written after
        // creation.
        doc = Ui.document(doc.get("DocumentId").getAsInt());
        assertTrue(doc.get("Uploaded").getAsBoolean());
        assertEquals("Lift plan, revision A", doc.getAsJsonArray("Files").get(0).getAsJsonObject().get("Content").getAsString());
    }

    @Test
    public void d2_shareADocumentWithAUser() {
        AppDriver app = Ui.dms();
        Edit_Attachment_DMS_Fragment files = Ui.files(app, Ui.open(app, "DOC-0003", R.id.radio_Corporate_one));
        Ui.tap(app, files, R.id.btn_share);
        Share_With_Main_Fragment__Edit share = Ui.waitFor(app, Share_With_Main_Fragment__Edit.class);
        // Both the share screen and its user tab are awaited before use.
        Sharewith_SPCPL_User_Fragment users = Ui.waitFor(app, Sharewith_SPCPL_User_Fragment.class);
        Ui.settle(app);
        Ui.tap(app, users, R.id.textView_User);
        Multiple_User_List list = Ui.waitFor(app, Multiple_User_List.class);
        Ui.settle(app);
        Ui.type(list, R.id.search, "Meena");
        Ui.settle(app);
        // The search narrows the list to Meena Welder, whose checkbox is ticked through its row.
        Ui.row(app, "Meena Welder", R.id.checkbox_Selection);
        Ui.tap(app, list, R.id.button_Done);
        ((CompoundButton) share.getView().findViewById(R.id.switchButton)).setChecked(true);
        Ui.tap(app, share, R.id.button_Share);
        Ui.waitToast(app, "Document shared successfully.");
        JsonObject shared = Ui.last("DmsShares");
        assertEquals(3, shared.get("DocumentId").getAsInt());
        assertEquals(105, shared.get("TargetId").getAsInt());
        assertEquals("Upload", shared.get("AccessType").getAsString());
    }

    @Test
    public void d2_shareADocumentByExternalLink() {
        AppDriver app = Ui.dms();
        Share_With_Main_Fragment__Edit share = shareDoc3(app, R.id.radio_Mass_External);
        Share_With_External_Party external = Ui.waitFor(app, Share_With_External_Party.class);
        Ui.settle(app);
        EditText email = external.getView().findViewById(R.id.editText_Email_Id);
        // The address is expected back in the record exactly as typed, mixed case included.
        email.setText("Ravi.Kumar@Example.com");
        email.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Ui.type(external, R.id.editText_day, "7");
        Ui.tap(app, share, R.id.button_Share);
        Ui.waitToast(app, "Document shared successfully.");
        assertEquals("Ravi.Kumar@Example.com", Ui.last("DmsShares").get("Email").getAsString());
    }

    @Test
    public void d2_massShareForgetsTheRegionOfAnEarlierVertical() {
        AppDriver app = Ui.dms();
        Share_With_Main_Fragment__Edit share = shareDoc3(app, R.id.radio_Mass_Sharing);
        Share_With_Mass_Sharing_Fragment mass = Ui.waitFor(app, Share_With_Mass_Sharing_Fragment.class);
        Ui.settle(app);
        // Buildings is picked, then a region under it, then the vertical list again with Buildings
        // tapped a second time and Infrastructure added. The stored share keeps one vertical id
        // and no region.
        pickMass(app, mass, R.id.textView_Vertical, "Buildings");
        pickMass(app, mass, R.id.textView_Level_Region, "West");
        pickMass(app, mass, R.id.textView_Vertical, "Buildings", "Infrastructure");
        Ui.tap(app, share, R.id.button_Share);
        Ui.waitToast(app, "Document shared successfully.");
        JsonObject shared = Ui.last("DmsShares");
        assertEquals("[1]", shared.get("VerticalIds").toString());
        assertEquals("[]", shared.get("RegionIds").toString());
    }

    @Test
    public void d2_searchingTheGroupsLeavesNoLoaderOverThem() {
        AppDriver app = Ui.dms();
        shareDoc3(app, R.id.radio_SPCPL_Group);
        Share_with_User_Group_Fragment groups = Ui.waitFor(app, Share_with_User_Group_Fragment.class);
        Ui.settle(app);
        Ui.tap(app, groups, R.id.textView_User);
        Group_User_List list = Ui.waitFor(app, Group_User_List.class);
        Ui.settle(app);
        Ui.type(list, R.id.search, "team");
        Ui.settle(app);
        // A test failure follows if any dialog of the plain Dialog class is still showing; dialogs
        // of subclasses are not counted.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse("a loader is still showing", d.getClass() == Dialog.class && d.isShowing());
        List<String> rows = Ui.texts(list.getView().findViewById(R.id.recyclerView_Locations));
        // rows.toString() is the failure message, so a miss shows what the list held.
        assertTrue(rows.toString(), rows.contains("Site Safety Team") && rows.contains("Quality Team"));
    }

    /** Opens DOC-0003's share screen from its files and picks the way of sharing. */
    private static Share_With_Main_Fragment__Edit shareDoc3(AppDriver app, int way) {
        Edit_Attachment_DMS_Fragment files = Ui.files(app, Ui.open(app, "DOC-0003", R.id.radio_Corporate_one));
        Ui.tap(app, files, R.id.btn_share);
        Share_With_Main_Fragment__Edit share = Ui.waitFor(app, Share_With_Main_Fragment__Edit.class);
        Ui.settle(app);
        ((RadioGroup) share.getView().findViewById(R.id.radio_Share_group)).check(way);
        return share;
    }

    private static void pickMass(AppDriver app, Share_With_Mass_Sharing_Fragment mass, int field, String... rows) {
        // Opens the Mass_List for one field, ticks the given rows by text in order, presses Done
        // and settles. With no rows it only presses Done.
        Ui.tap(app, mass, field);
        Mass_List list = Ui.waitFor(app, Mass_List.class);
        Ui.settle(app);
        for (String row : rows) Ui.row(app, row, R.id.checkbox_Selection);
        Ui.tap(app, list, R.id.button_Done);
        Ui.settle(app);
    }

    @Test
    public void d3_searchOpenInfoAndDownloadAHit() {
        AppDriver app = Ui.dms();
        Ui.clickText(app, "Search");
        Ui.tap(app, Ui.waitFor(app, DMS_Serach_List_Fragment.class), R.id.rel_filter);
        app.waitForActivity(DMS_Search_Main_Fragment.class, 10_000);
        Ui.settle(app);
        // Tomorrow's date in the from-date picker must be refused with a toast about today's date.
        java.time.LocalDate tomorrow = java.time.LocalDate.now().plusDays(1);
        app.click(R.id.textView_from_date_Label);
        Ui.date(app, tomorrow.getYear(), tomorrow.getMonthValue(), tomorrow.getDayOfMonth());
        assertEquals("Start Date should not be greater than today's date", Ui.toast());
        ((EditText) app.current.findViewById(R.id.dms_search_Doc_Num_Edt)).setText("DOC-0001");
        ((android.widget.RadioGroup) app.current.findViewById(R.id.radioGroup_level_one)).check(R.id.radio_Region_one);
        app.click(R.id.rel_apply_button);
        // Applying returns to DMS_Main_Buttons, where the hit's file name is awaited for up to 15
        // seconds.
        app.waitForActivity(zenvario.spcl.mobileapp.fragments.dms.DMS_Main_Buttons.class, 10_000);
        assertTrue(app.waitFor(() -> app.texts().contains("scaffold-procedure.txt"), 15_000));

        Ui.row(app, "DOC-0001", R.id.img_View);
        Edit_Dms_Main_Fragment doc = Ui.waitFor(app, Edit_Dms_Main_Fragment.class);
        assertTrue(app.waitFor(() -> Ui.texts(doc.getView()).contains("Scaffold inspection procedure"), 10_000));
        Ui.back(app);

        Ui.row(app, "DOC-0001", R.id.img_Doc_Properties);
        DMS_Search_doc_info_Fragment info = Ui.waitFor(app, DMS_Search_doc_info_Fragment.class);
        assertTrue(app.waitFor(() -> Ui.texts(info.getView()).contains("Weekly scaffold checks"), 10_000));
        Ui.back(app);

        Ui.row(app, "DOC-0001", R.id.img_Download);
        // A one-element array lets the lambda keep the intent it last polled, so it can be read
        // after the wait.
        Intent[] service = {null};
        // Each poll takes the next started service and removes it from the queue; intents for
        // other services are passed over until one ends with DownloadFileService.
        app.waitFor(() -> (service[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && service[0].getComponent().getClassName().endsWith("DownloadFileService"), 10_000);
        assertEquals("scaffold-procedure.txt", service[0].getStringExtra("filename"));
        assertEquals("https://portal.example/DMS/Files/101/scaffold-procedure.txt", service[0].getStringExtra("url"));
        // The download is also logged in DmsDownloads with the file id and the user id.
        JsonObject download = Ui.last("DmsDownloads");
        assertEquals(101, download.get("FileId").getAsInt());
        assertEquals(101, download.get("UserId").getAsInt());
    }

    @Test
    public void d3_askForAccessToAHitWithoutAccess() {
        AppDriver app = Ui.dms();
        Ui.search(app, "DOC-0002", R.id.radio_Project_one, false);
        Ui.row(app, "DOC-0002", R.id.btnRequestAccess);
        // The access request is confirmed with Yes.
        Ui.clickText(app, "Yes");
        Ui.waitToast(app, "Request for access sent successfully.");
        JsonObject asked = Ui.last("DmsAccessRequests");
        assertEquals(2, asked.get("DocumentId").getAsInt());
        assertEquals(101, asked.get("RequestBy").getAsInt());
        // The new request is stored as Pending for document 2, requested by 101.
        assertEquals("Pending", asked.get("Status").getAsString());
    }

    @Test
    public void d4_editPropertiesAndVersionNotes() {
        AppDriver app = Ui.dms();
        Edit_Dms_Main_Fragment doc = Ui.open(app, "DOC-0003", R.id.radio_Corporate_one);
        // imageView_Next on the document's pager opens the properties page.
        Ui.tap(app, doc, R.id.imageView_Next);
        Edit_Document_Properties props = Ui.waitFor(app, Edit_Document_Properties.class);
        Ui.type(props, R.id.editText_Description, "Site induction handbook, rev B");
        Ui.tap(app, props, R.id.button_Save);
        Ui.waitToast(app, "Document properties updated successfully.");
        assertEquals("Site induction handbook, rev B", Ui.document(3).get("Title").getAsString());

        // A second Next moves on to the files page, where the row for version 2.0 holds the edit
        // button.
        Ui.tap(app, doc, R.id.imageView_Next);
        Ui.settle(app);
        Ui.row(app, "2.0", R.id.img_EditVersion);
        Edit_Curren_Version version = Ui.waitFor(app, Edit_Curren_Version.class);
        ((RichEditor) version.getView().findViewById(R.id.edit_Point_Issue)).setHtml("<b>Checked</b> by HSE");
        Ui.type(version, R.id.editText_Error, "Page 4 missing");
        Ui.tap(app, version, R.id.button_Save);
        Ui.waitToast(app, "Version details updated successfully.");
        // The edited 2.0 row is checked as the second entry in Files, index 1.
        JsonObject file = Ui.document(3).getAsJsonArray("Files").get(1).getAsJsonObject();
        // Remarks keeps the HTML markup exactly as set in the editor.
        assertEquals("<b>Checked</b> by HSE", file.get("Remarks").getAsString());
        assertEquals("Page 4 missing", file.get("ErrorNotes").getAsString());
    }

    @Test
    public void d4_propertiesKeepAccentedText() {
        AppDriver app = Ui.dms();
        Edit_Dms_Main_Fragment doc = Ui.open(app, "DOC-0003", R.id.radio_Corporate_one);
        Ui.tap(app, doc, R.id.imageView_Next);
        Edit_Document_Properties props = Ui.waitFor(app, Edit_Document_Properties.class);
        Ui.type(props, R.id.editText_Description, "Sicherheitsprüfung für Kräne");
        Ui.tap(app, props, R.id.button_Save);
        Ui.waitToast(app, "Document properties updated successfully.");
        // The non-ASCII letters must come back unchanged in the stored title.
        assertEquals("Sicherheitsprüfung für Kräne", Ui.document(3).get("Title").getAsString());
    }

    @Test
    public void d5_uploadANewVersion() {
        AppDriver app = Ui.dms();
        Edit_Attachment_DMS_Fragment files = Ui.files(app, Ui.open(app, "DOC-0003", R.id.radio_Corporate_one));
        // The versions are counted first, so the size check proves exactly one was added.
        int before = Ui.document(3).getAsJsonArray("Files").size();
        Ui.tap(app, files, R.id.img_Upload);
        Upload_New_Version upload = Ui.waitFor(app, Upload_New_Version.class);
        Ui.tap(app, upload, R.id.img_Attachment);
        Ui.choose(app, "Document");
        Ui.pick(app, Ui.Files.put("induction-v3.txt", "Induction v3"));
        Ui.tap(app, upload, R.id.img_save);
        ((RichEditor) upload.getView().findViewById(R.id.edit_Point_Issue)).setHtml("Added the crane rules");
        Ui.tap(app, upload, R.id.button_Upload);
        assertTrue(app.waitFor(() -> Ui.find(app, Upload_New_Version.class) == null, 15_000));
        // The toast is read after the screen closes, so it must still be the latest toast.
        assertEquals("Document Uploaded Successfully", Ui.toast());
        JsonArray versions = Ui.document(3).getAsJsonArray("Files");
        JsonObject latest = versions.get(versions.size() - 1).getAsJsonObject();
        assertEquals(before + 1, versions.size());
        // The new FileVersion must be one more than the entry before it, for example 2 then 3.
        assertEquals(versions.get(versions.size() - 2).getAsJsonObject().get("FileVersion").getAsInt() + 1, latest.get("FileVersion").getAsInt());
        // The editor's text is stored under the lower-case key comments.
        assertEquals("Added the crane rules", latest.get("comments").getAsString());
        assertEquals("Induction v3", latest.get("Content").getAsString());
    }
}
