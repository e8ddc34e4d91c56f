/*
 * Drives the DMS and common-search screens under Robolectric through the Ui helpers, as a user
 * would. It checks that the app refuses each missing mandatory field, missing file or choice,
 * reversed date range and lost network, and that it shows its own toast when it does. Each test
 * signs in through Ui.dms or Ui.home and waits for each screen before acting on it. It then
 * compares the latest toast, the shown texts, or the backend's DmsDocuments and DmsShares
 * collections read before and after. The two tests that switch the network off switch it on again
 * before they return.
 */
package zenvario.spcl.mobileapp.dms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

import zenvario.spcl.mobileapp.AppDriver;
import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.Update_SubModule_Home_Page;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.Updated_Home_Page;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.search.Update_Comm_Search_Filter;
import zenvario.spcl.mobileapp.fragments.common_search.Comm_New_Main_Activity;
import zenvario.spcl.mobileapp.fragments.common_search.dashboard.CommonSearch_MainSearchFilter;
import zenvario.spcl.mobileapp.fragments.common_search.dashboard.HomePage;
import zenvario.spcl.mobileapp.fragments.dms.DMS_Main_Buttons;
import zenvario.spcl.mobileapp.fragments.dms.create.Attachment_Fragment;
import zenvario.spcl.mobileapp.fragments.dms.create.DMS_Create_Main_Fargment;
import zenvario.spcl.mobileapp.fragments.dms.create.Document_Properties_Fragment;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.Key_Word_Dialog;
import zenvario.spcl.mobileapp.fragments.dms.create.sharewith.Share_With_Main_Fragment__Edit;
import zenvario.spcl.mobileapp.fragments.dms.edit.Document_ref_Fragment;
import zenvario.spcl.mobileapp.fragments.dms.edit.Edit_Attachment_DMS_Fragment;
import zenvario.spcl.mobileapp.fragments.dms.edit.Upload_New_Version;
import zenvario.spcl.mobileapp.fragments.dms.search.DMS_Search_Main_Fragment;
import zenvario.spcl.mobileapp.fragments.dms.search.DMS_Serach_List_Fragment;
import zenvario.spcl.mobileapp.fragments.dms.uploadStatus.DMS_UploadStatus_Frag;

/** The app's own checks that the DMS and search jobs rest on: mandatory fields, a missing file or choice, dates out of order, no network, filters that go with the search. */
@RunWith(RobolectricTestRunner.class)
public class DmsRulesTest {

    /**
     * Runs after every test, whether it passed or failed, so each test leaves AppDriver settled
     * for the next one.
     */
    @After
    public void settle() {
        AppDriver.settle();
    }

    /** Creating: no files page before the document exists, a title and a standard keyword needed, no upload without a file. */
    @Test
    public void createNeedsTitleKeywordsAndAFile() {
        AppDriver app = Ui.dms();
        Ui.clickText(app, "Upload");
        DMS_Create_Main_Fargment pager = Ui.waitFor(app, DMS_Create_Main_Fargment.class);
        // Gives the pager time to finish loading before Next is tapped, so the taps reach a ready
        // screen.
        Ui.settle(app);
        Ui.tap(app, pager, R.id.imageView_Next);
        // The first Next leads to the properties page. This second Next would lead to the files
        // page, but no document exists yet, so the app refuses it with the toast checked below.
        Ui.tap(app, pager, R.id.imageView_Next);
        assertEquals("Please Create Document.", Ui.toast());
        Document_Properties_Fragment props = Ui.waitFor(app, Document_Properties_Fragment.class);
        // The document count is taken before any save, so the check after the refused keyword save
        // can prove the backend received nothing.
        int documents = Ui.state("DmsDocuments").size();
        Ui.tap(app, props, R.id.button_Save);
        assertEquals("Title is mandatory field", Ui.toast());
        // Filling editText_Description is enough to get past the title check, because the next
        // save is refused for keywords instead.
        Ui.type(props, R.id.editText_Description, "Hoarding layout");
        Ui.tap(app, props, R.id.button_Save);
        assertEquals("Keywords is mandatory field", Ui.toast());
        Ui.tap(app, props, R.id.textView_Keyword_select);
        Key_Word_Dialog words = Ui.waitFor(app, Key_Word_Dialog.class);
        Ui.settle(app);
        EditText search = words.getView().findViewById(R.id.search);
        // Setting the text alone does not search; the IME Done action on the next line runs the
        // keyword search. "hoarding" finds no standard keyword, so saving the dialog is refused.
        search.setText("hoarding");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Ui.tap(app, words, R.id.button_Save);
        assertEquals("Minimum 1 standard Keyword required.", Ui.toast());
        // All three refused saves leave the backend's document collection at its earlier size.
        assertEquals(documents, Ui.state("DmsDocuments").size());

        // "Permit" does find a standard keyword, so the dialog's save is accepted. The properties
        // save that follows then creates the document through the backend, which is why its toast
        // is awaited rather than read at once.
        search.setText("Permit");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Ui.tap(app, words, R.id.button_Save);
        Ui.tap(app, props, R.id.button_Save);
        Ui.waitToast(app, "Document created successfully.");
        // With the document now created, Next reaches the files page.
        Ui.tap(app, pager, R.id.imageView_Next);
        Attachment_Fragment files = Ui.waitFor(app, Attachment_Fragment.class);
        Ui.tap(app, files, R.id.button_Save);
        assertEquals("Please select at least one file to upload a document.", Ui.toast());
        // The upload refused for having no file leaves the newest backend document with Uploaded
        // set to false.
        assertTrue(!Ui.last("DmsDocuments").get("Uploaded").getAsBoolean());
    }

    /** An own document: sharing needs a user, a reference a document number, a new version a file. */
    @Test
    public void shareReferenceAndVersionNeedTheirInput() {
        AppDriver app = Ui.dms();
        // Searches DOC-0003 at the corporate level with access on, opens it, and moves to its
        // files page.
        Edit_Attachment_DMS_Fragment files = Ui.files(app, Ui.open(app, "DOC-0003", R.id.radio_Corporate_one));
        int shares = Ui.state("DmsShares").size();
        Ui.tap(app, files, R.id.btn_share);
        Share_With_Main_Fragment__Edit share = Ui.waitFor(app, Share_With_Main_Fragment__Edit.class);
        Ui.settle(app);
        Ui.tap(app, share, R.id.button_Share);
        assertEquals("Please Select User", Ui.toast());
        // Sharing with no user chosen adds nothing to the backend's DmsShares collection.
        assertEquals(shares, Ui.state("DmsShares").size());
        // Closes the share screen so that the following taps reach the files page again.
        Ui.tap(app, share, R.id.button_Cancel);

        Ui.tap(app, files, R.id.dms_Doc_ref_list);
        Document_ref_Fragment refs = Ui.waitFor(app, Document_ref_Fragment.class);
        Ui.tap(app, refs, R.id.textview_Add_ref);
        // Only a remark is given and the document number is left empty, so adding the reference is
        // refused.
        Ui.type(refs, R.id.etd_remark, "No number given");
        Ui.tap(app, refs, R.id.textview_Add_reference);
        assertEquals("Please enter document number", Ui.toast());
        // Leaves the reference screen; if the app asks whether to discard the transaction, Ui.back
        // answers Yes.
        Ui.back(app);

        Ui.tap(app, files, R.id.img_Upload);
        Upload_New_Version upload = Ui.waitFor(app, Upload_New_Version.class);
        // Upload is tapped without any file picked through the picker.
        Ui.tap(app, upload, R.id.button_Upload);
        assertEquals("Please Select File", Ui.toast());
    }

    /** Without a network the DMS menu opens nothing and says so. */
    @Test
    public void noNetwork() {
        AppDriver app = Ui.dms();
        // The network goes off before the menu tap, so the app's connectivity check refuses to
        // open the status screen.
        Ui.network(false);
        Ui.clickText(app, "Upload Status");
        assertEquals("No internet connection. Please check your network.", Ui.toast());
        // The refusal must also leave no upload status fragment on screen, not only show the
        // toast.
        assertTrue(Ui.find(app, DMS_UploadStatus_Frag.class) == null);
        // The network is turned on again here, as the test's last step.
        Ui.network(true);
    }

    /** Offline, the filter's created-by search takes typing before its user list has come. */
    @Test
    public void createdBySearchOffline() {
        AppDriver app = Ui.dms();
        Ui.clickText(app, "Search");
        Ui.tap(app, Ui.waitFor(app, DMS_Serach_List_Fragment.class), R.id.rel_filter);
        // The filter is a separate activity, so the test waits for that activity and then taps by
        // id through the driver.
        app.waitForActivity(DMS_Search_Main_Fragment.class, 10_000);
        Ui.network(false);
        // With no network, the created-by list cannot load, so the app shows the toast and the
        // list of users never arrives.
        app.click(R.id.rel_created_by);
        assertEquals("No internet connection. Please check your network.", Ui.toast());
        ((EditText) app.current.findViewById(R.id.created_by_search)).setText("Ravi");
        Ui.network(true);
        assertTrue(app.current instanceof DMS_Search_Main_Fragment);
    }

    /** The filter's document dates: an end before the start is refused. */
    @Test
    public void filterDatesMustBeInOrder() {
        AppDriver app = Ui.dms();
        Ui.clickText(app, "Search");
        Ui.tap(app, Ui.waitFor(app, DMS_Serach_List_Fragment.class), R.id.rel_filter);
        app.waitForActivity(DMS_Search_Main_Fragment.class, 10_000);
        // The end date is three days before the start date. For example, if today is day 20, from
        // is day 18 and to is day 15.
        LocalDate from = LocalDate.now().minusDays(2), to = from.minusDays(3);
        app.click(R.id.textView_from_date_Label);
        // Ui.date takes the month as 1 to 12 and converts it to the picker's zero-based month
        // itself.
        Ui.date(app, from.getYear(), from.getMonthValue(), from.getDayOfMonth());
        app.click(R.id.textView_to_date_Label);
        Ui.date(app, to.getYear(), to.getMonthValue(), to.getDayOfMonth());
        assertEquals("End date should be greater than start date", Ui.toast());
        // The refused end date is not kept, so the label still shows its placeholder "To Date".
        assertEquals("To Date", ((TextView) app.current.findViewById(R.id.textView_to_date_Label)).getText().toString());
    }

    /** The filter's position goes with the search: no accessible corporate document is filed for a project manager. */
    @Test
    public void searchByPosition() {
        AppDriver app = Ui.dms();
        Ui.clickText(app, "Search");
        Ui.tap(app, Ui.waitFor(app, DMS_Serach_List_Fragment.class), R.id.rel_filter);
        app.waitForActivity(DMS_Search_Main_Fragment.class, 10_000);
        Ui.settle(app);
        ((RadioGroup) app.current.findViewById(R.id.radioGroup_level_one)).check(R.id.radio_Corporate_one);
        app.click(R.id.rel_position);
        // Ticks the checkbox in the list row that shows "Project Manager".
        Ui.row(app, "Project Manager", R.id.checkbox_Selection);
        app.click(R.id.rel_apply_button);
        // Apply returns to the DMS menu activity. The search result then arrives as the "No Record
        // Found" toast rather than as a list.
        app.waitForActivity(DMS_Main_Buttons.class, 10_000);
        Ui.waitToast(app, "No Record Found");
    }

    /** An empty text is not searched; in the filter's dates a start after the end is refused; a range leaves out what is older. */
    @Test
    public void textNeededAndDatesFilterTheCounts() {
        AppDriver app = Ui.home();
        Ui.clickText(app, "Search");
        app.waitForActivity(Comm_New_Main_Activity.class, 10_000);
        // The search icon is tapped before any text has been typed, so the app refuses to search.
        app.click(R.id.iv_search);
        assertEquals("Enter Something for Search Result.", Ui.toast());
        HomePage tiles = Ui.commonSearch(app, "scaffold");
        // The first two texts on the tiles page are the module name and its hit count: one HSE hit
        // for "scaffold".
        assertEquals(List.of("HSE", "1"), Ui.texts(tiles.getView()).subList(0, 2));
        // End is yesterday and start is nine days back. For example, if today is day 20, end is
        // day 19 and the accepted start is day 11. Picking today as the start comes after that
        // end, so it is refused first.
        LocalDate today = LocalDate.now(), end = today.minusDays(1), start = today.minusDays(9);
        Ui.tap(app, tiles, R.id.rel_filter);
        CommonSearch_MainSearchFilter filter = Ui.waitFor(app, CommonSearch_MainSearchFilter.class);
        // The end-date row is tapped before its value field.
        Ui.tap(app, filter, R.id.rel_end_date);
        Ui.tap(app, filter, R.id.textView_Inspection_End_Date_Value);
        Ui.date(app, end.getYear(), end.getMonthValue(), end.getDayOfMonth());
        Ui.tap(app, filter, R.id.rel_start_date);
        Ui.tap(app, filter, R.id.textView_Inspection_Start_Date_Value);
        Ui.date(app, today.getYear(), today.getMonthValue(), today.getDayOfMonth());
        assertEquals("Start date should be smaller than end date.", Ui.toast());
        Ui.tap(app, filter, R.id.textView_Inspection_Start_Date_Value);
        Ui.date(app, start.getYear(), start.getMonthValue(), start.getDayOfMonth());
        Ui.tap(app, filter, R.id.rel_apply_button);
        // Applying the filter brings a new tiles fragment. Comparing it with the old instance
        // makes sure the count is read from the filtered page, not the stale one.
        app.waitFor(() -> Ui.find(app, HomePage.class) != tiles && Ui.texts(Ui.find(app, HomePage.class).getView()).contains("HSE"), 10_000);
        // The nine-day range leaves out the scaffold hit, so the HSE count drops from 1 to 0.
        assertEquals(List.of("HSE", "0"), Ui.texts(Ui.find(app, HomePage.class).getView()).subList(0, 2));
    }

    /** The module list's filter goes on with the module: a date range that leaves out the overdue point. */
    @Test
    public void filterTheModuleListByDate() {
        AppDriver app = Ui.home();
        Updated_Home_Page modules = Ui.overdue(app);
        Ui.tap(app, modules, R.id.rel_filter);
        Update_Comm_Search_Filter filter = Ui.waitFor(app, Update_Comm_Search_Filter.class);
        // The range runs from eight days ago to today.
        LocalDate today = LocalDate.now(), from = today.minusDays(8);
        Ui.tap(app, filter, R.id.textView_Inspection_Start_Date_Value);
        Ui.date(app, from.getYear(), from.getMonthValue(), from.getDayOfMonth());
        Ui.tap(app, filter, R.id.textView_Inspection_End_Date_Value);
        Ui.date(app, today.getYear(), today.getMonthValue(), today.getDayOfMonth());
        Ui.tap(app, filter, R.id.rel_apply_button);
        // Waits for the new module list that Apply brings, and for its Action entry, before
        // tapping in it.
        app.waitFor(() -> Ui.find(app, Updated_Home_Page.class) != modules && Ui.texts(Ui.find(app, Updated_Home_Page.class).getView()).contains("Action"), 10_000);
        Ui.clickIn(app, Ui.find(app, Updated_Home_Page.class), "Action");
        Update_SubModule_Home_Page points = Ui.waitFor(app, Update_SubModule_Home_Page.class);
        assertTrue(app.waitFor(() -> Ui.texts(points.getView()).contains("No Records Found."), 10_000));
        // With the filter applied, the overdue point ACTION-011 is not among the shown texts.
        assertFalse(Ui.texts(points.getView()).contains("ACTION-011"));
    }

    /** The module list's filter: an end date picked again before any start date is taken. */
    @Test
    public void pickTheModuleListEndDateTwice() {
        AppDriver app = Ui.home();
        Updated_Home_Page modules = Ui.overdue(app);
        Ui.tap(app, modules, R.id.rel_filter);
        Update_Comm_Search_Filter filter = Ui.waitFor(app, Update_Comm_Search_Filter.class);
        LocalDate today = LocalDate.now();
        // The expected label is the zero-padded day and month followed by the year; day 5 of month
        // 3 prints as 05/03 and then the four-digit year. The end label must show the second pick,
        // today, not the first pick three days back.
        assertEquals(String.format("%02d/%02d/%d", today.getDayOfMonth(), today.getMonthValue(), today.getYear()),
                Ui.endDateTwice(app, filter));
    }
}
