package zenvario.spcl.mobileapp.spark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.sparkapplication.sparkapplication.AdvanceSearch.SearchListActivity;
import com.example.sparkapplication.sparkapplication.CaseStudies.CaseStudyActivity;
import com.example.sparkapplication.sparkapplication.ContentData.ContentDataActivity;
import com.example.sparkapplication.sparkapplication.ContentData.SPSocialContentActivity;
import com.example.sparkapplication.sparkapplication.CreateNew.Snippet.CreateNewSnippetActivity;
import com.example.sparkapplication.sparkapplication.MyPage.MyPageActivity;
import com.google.gson.JsonObject;
import com.example.sparkapplication.sparkapplication.Helper.EncryptionHelper;
import com.example.sparkapplication.sparkapplication.LandingPage.LandingActivity;
import com.example.sparkapplication.sparkapplication.LeadersBoard.LeadersBoardActivity;
import com.example.sparkapplication.sparkapplication.UserProfile.UserProfileActivity;
import com.talvotix.kms.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import zenvario.spcl.mobileapp.AppDriver;

/** Jobs S1-S16 of the knowledge-sharing part, from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SparkJobsTest {

    @Test
    public void s1_sparkTileOpensTheLandingScreenWithItsMenuToolbarSearchAndProfile() {
        AppDriver app = Spark.enter();
        LandingActivity landing = (LandingActivity) app.current;
        Spark.see(app, "Safety week starts Monday");
        Spark.see(app, "Harness inspection in two minutes");

        app.click(R.id.ivProfileIcon);
        Spark.see(app, "alice.engineer@app.example");
        Spark.tap(app, "View profile");
        UserProfileActivity profile = app.waitForActivity(UserProfileActivity.class, 20_000);
        Spark.see(app, "E1001");
        profile.finish();
        app.current = landing;

        app.click(R.id.ivNotification);
        Spark.see(app, "Bob Manager shared a case study with you");
        ShadowDialog.getLatestDialog().dismiss();

        app.click(R.id.createPointANdBadges_floater);
        assertTrue(app.waitFor(() -> ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtMyPoints)).getText().toString().matches("[1-9]\\d*"), 20_000));
        ShadowDialog.getLatestDialog().dismiss();

        EditText search = app.current.findViewById(R.id.etSearch);
        search.setText("formwork");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.waitForActivity(SearchListActivity.class, 20_000);
        Spark.see(app, "Safe formwork removal at Metro Line 4");
        app.current.finish();
        app.current = landing;

        Spark.menu(app, R.id.nav_spark_leaderboard);
        app.waitForActivity(LeadersBoardActivity.class, 20_000);
    }

    @Test
    public void s2_homeFeedShowsBannersAndKnowledgeSortsFiltersAndLikes() {
        AppDriver app = Spark.enter();
        Spark.see(app, "Quarterly safety newsletter");
        RecyclerView knowledge = app.current.findViewById(R.id.rvKnowledge);

        Spark.tap(app, "Sort by");
        Spark.tap(app, "Most Liked");
        assertTrue(app.waitFor(() -> Spark.column(app, knowledge, R.id.txttitle).get(0).equals("Safe formwork removal at Metro Line 4"), 20_000));

        Spark.tap(app, "Filter");
        Spark.tap(app, "Snippet");
        assertTrue(app.waitFor(() -> Spark.column(app, knowledge, R.id.txttitle).subList(0, 2).equals(List.of("Cube testing mistakes to avoid", "Harness inspection in two minutes")), 20_000));
        assertFalse(Spark.column(app, knowledge, R.id.txttitle).contains("Quarterly safety newsletter"));

        Spark.tapIn(app, "Harness inspection in two minutes", R.id.imgLikeIcon);
        assertTrue(app.waitFor(() -> Spark.column(app, knowledge, R.id.txtLikeCount).get(1).equals("2"), 20_000));
        assertEquals(1, Spark.kept("SparkLikes", l -> l.get("ContentId").getAsInt() == 2 && l.get("UserId").getAsInt() == 101).size());
    }

    @Test
    public void s3_spSocialTabAndFullListShowPostsSortAndLike() {
        AppDriver app = Spark.enter();
        Spark.tap(app, "SP SOCIAL");
        Spark.see(app, "Topping out at River Bridge");
        Spark.tapIn(app, "Tree planting day at the depot", R.id.imgLike);
        assertTrue(app.waitFor(() -> ((TextView) Spark.row(app, "Tree planting day at the depot").findViewById(R.id.txtLikeCount)).getText().toString().equals("1"), 20_000));
        assertEquals(1, Spark.kept("SparkLikes", l -> l.get("ContentId").getAsInt() == 7 && l.get("UserId").getAsInt() == 101).size());

        Spark.menu(app, R.id.nav_spark_sp_social);
        app.waitForActivity(SPSocialContentActivity.class, 20_000);
        RecyclerView posts = app.current.findViewById(R.id.rv_contentdata);
        Spark.tap(app, "Sort by");
        Spark.tap(app, "Most Liked");
        assertTrue(app.waitFor(() -> Spark.column(app, posts, R.id.txtTitle).equals(List.of("Topping out at River Bridge", "Tree planting day at the depot")), 20_000));
    }

    @Test
    public void s5_contentListByTypeWithDatesAndSort() {
        AppDriver app = Spark.enter();
        Spark.menu(app, R.id.nav_spark_snippets);
        app.waitForActivity(ContentDataActivity.class, 20_000);
        Spark.see(app, "Snippet");
        RecyclerView list = app.current.findViewById(R.id.rv_contentdata);
        assertTrue(app.waitFor(() -> Spark.column(app, list, R.id.txttitle).containsAll(List.of("Cube testing mistakes to avoid", "Harness inspection in two minutes")), 20_000));
        assertFalse(Spark.column(app, list, R.id.txttitle).contains("Quarterly safety newsletter"));

        Spark.pickDate(app, R.id.btnStartDate, 2025, 3, 1);
        Spark.toast(app, "Please select end date");
        Spark.pickDate(app, R.id.btnEndDate, 2025, 3, 31);
        assertTrue(app.waitFor(() -> Spark.column(app, list, R.id.txttitle).equals(List.of("Cube testing mistakes to avoid")), 20_000));

        Spark.pickDate(app, R.id.btnStartDate, 2025, 2, 1);
        assertTrue(app.waitFor(() -> Spark.column(app, list, R.id.txttitle).equals(List.of("Cube testing mistakes to avoid", "Harness inspection in two minutes")), 20_000));
        Spark.tap(app, "Sort by");
        Spark.tap(app, "Most Viewed");
        assertTrue(app.waitFor(() -> Spark.column(app, list, R.id.txttitle).equals(List.of("Harness inspection in two minutes", "Cube testing mistakes to avoid")), 20_000));
    }

    @Test
    public void contentDatesOutOfOrderOrHalfSetAreRefused() {
        AppDriver app = Spark.enter();
        Spark.menu(app, R.id.nav_spark_case_studies);
        app.waitForActivity(ContentDataActivity.class, 20_000);
        Spark.see(app, "Safe formwork removal at Metro Line 4");
        Spark.pickDate(app, R.id.btnEndDate, 2025, 1, 31);
        Spark.toast(app, "Please select start date");
        Spark.pickDate(app, R.id.btnStartDate, 2025, 2, 1);
        Spark.toast(app, "Please select proper date");
        Spark.see(app, "Safe formwork removal at Metro Line 4");
    }

    @Test
    public void s4_cardReportShareToColleaguesAndCopyLink() throws Exception {
        AppDriver app = Spark.enter();
        Spark.tapIn(app, "Shortcut through the storage yard", R.id.imgFlagIcon);
        Spark.tap(app, "Inappropriate content");
        Spark.tap(app, "Report");
        Spark.toast(app, "Reported successfully");
        assertTrue(app.waitFor(() -> Spark.scrollTo(app, "Shortcut through the storage yard") == null, 10_000));
        assertEquals(1, Spark.kept("SparkFlags", f -> f.get("ContentId").getAsInt() == 10 && f.get("UserId").getAsInt() == 101 && f.get("FlagTypeId").getAsInt() == 1).size());

        Spark.tapIn(app, "Quarterly safety newsletter", R.id.imgShareIcon);
        Spark.choose(app, Spark.view(app, R.id.txtUserName), "Bob", "Bob Manager  ( E1002 )");
        Spark.see(app, "Bob Manager  ( E1002 )");
        Spark.tap(app, "Share");
        Spark.toast(app, "Shared Successfully");
        assertEquals("1", ((TextView) Spark.row(app, "Quarterly safety newsletter").findViewById(R.id.txtShareCount)).getText().toString());
        assertEquals(1, Spark.kept("SparkShares", f -> f.get("ContentId").getAsInt() == 4 && f.get("SharedWith").getAsInt() == 102).size());
        assertEquals(1, Spark.kept("SparkNotifications", n -> n.get("UserToId").getAsInt() == 102 && n.get("ContentId").getAsInt() == 4).size());

        Spark.tapIn(app, "Quarterly safety newsletter", R.id.imgShareIcon);
        Spark.view(app, R.id.imgshare).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String link = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        Uri uri = Uri.parse(link);
        assertEquals("/Action/ReadMoreMobile", uri.getPath());
        assertEquals("4", EncryptionHelper.decrypt(uri.getQueryParameter("articleId")));
    }

    @Test
    public void s6_readAnArticleCommentReplyLikeDownloadAndOpenItFromALink() throws Exception {
        AppDriver app = Spark.enter();
        Spark.tapIn(app, "Safe formwork removal at Metro Line 4", R.id.constraint_top);
        CaseStudyActivity article = app.waitForActivity(CaseStudyActivity.class, 20_000);
        Spark.see(app, "Good to hear, thanks.");
        Spark.see(app, "Night concreting at the harbour");
        assertEquals(1, Spark.kept("SparkViews", v -> v.get("ContentId").getAsInt() == 1 && v.get("UserId").getAsInt() == 101).size() - 1);

        ((EditText) article.findViewById(R.id.etComment)).setText("Which release agent did you use?");
        app.click(R.id.send_btn);
        assertTrue(app.waitFor(() -> ((TextView) article.findViewById(R.id.txtCommentCount1)).getText().toString().equals("3"), 20_000));
        Spark.row(app, "Which release agent did you use?");
        assertEquals(1, Spark.kept("SparkComments", c -> c.get("ContentId").getAsInt() == 1 && c.get("Message").getAsString().equals("Which release agent did you use?")).size());

        Spark.tapIn(app, "We used the same sequence at the depot.", R.id.txtReply);
        ((EditText) Spark.view(app, R.id.etComment)).setText("Thanks Meena");
        Spark.view(app, R.id.send_btn).performClick();
        Spark.row(app, "Thanks Meena");
        assertEquals(1, Spark.kept("SparkComments", c -> c.get("ParentId").getAsInt() == 1 && c.get("Message").getAsString().equals("Thanks Meena")).size());

        app.click(R.id.imgLikeIcon);
        assertTrue(app.waitFor(() -> ((TextView) article.findViewById(R.id.txtLikeCount1)).getText().toString().equals("1"), 20_000));
        assertEquals(0, Spark.kept("SparkLikes", l -> l.get("ContentId").getAsInt() == 1 && l.get("UserId").getAsInt() == 101).size());

        Spark.tap(app, "Formwork-checklist.pdf");
        Spark.toast(app, "File Downloaded Successfully");
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Formwork-checklist.pdf");
        assertEquals("Formwork striking checklist", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));

        int before = Spark.kept("SparkViews", v -> v.get("ContentId").getAsInt() == 11).size();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/Action/ReadMoreMobile?articleId=" + EncryptionHelper.encrypt("11")
                + "&userId=" + EncryptionHelper.encrypt("101") + "&displayFor=CopyUrl"));
        AppDriver linked = AppDriver.launch(link);
        linked.waitForActivity(CaseStudyActivity.class, 30_000);
        Spark.see(linked, "Safe formwork removal at Metro Line 4");
        assertEquals(before + 1, Spark.kept("SparkViews", v -> v.get("ContentId").getAsInt() == 11).size());
    }

    @Test
    public void s7_createASnippetDraftThenCompleteOneAndPostItInThreeSteps() {
        AppDriver app = Spark.enter();
        Spark.menu(app, R.id.nav_spark_my_page);
        app.waitForActivity(MyPageActivity.class, 20_000);
        app.click(R.id.createPointANdBadges_floater);
        Spark.tap(app, "Snippet");
        Spark.tap(app, "Continue");
        CreateNewSnippetActivity form = app.waitForActivity(CreateNewSnippetActivity.class, 20_000);
        assertTrue(app.waitFor(() -> ((AutoCompleteTextView) form.findViewById(R.id.txtAuthor)).getAdapter() != null, 20_000));
        ((EditText) form.findViewById(R.id.edAddDetails)).setText("Ladder inspection tags");
        app.click(R.id.btnSaveAsDraft);
        Spark.toast(app, "Draft Save Successfully");
        app.waitForActivity(LandingActivity.class, 20_000);
        assertEquals(1, Spark.kept("SparkContents", c -> c.get("Title").getAsString().equals("Ladder inspection tags")
                && c.get("Status").getAsInt() == 1 && c.get("ContentTypeId").getAsInt() == 2 && c.get("CreatedBy").getAsInt() == 101).size());

        Spark.menu(app, R.id.nav_spark_my_page);
        app.waitForActivity(MyPageActivity.class, 20_000);
        Spark.tapIn(app, "Scaffold tagging reminders", R.id.imgEdit);
        CreateNewSnippetActivity edit = app.waitForActivity(CreateNewSnippetActivity.class, 20_000);
        assertTrue(app.waitFor(() -> ((AutoCompleteTextView) edit.findViewById(R.id.txtAuthor)).getAdapter() != null, 20_000));
        assertEquals("Scaffold tagging reminders", ((EditText) edit.findViewById(R.id.edAddDetails)).getText().toString());
        app.click(R.id.btnAddDetailNext);
        assertTrue(app.waitFor(() -> ((AutoCompleteTextView) edit.findViewById(R.id.txtStandardKeyword)).getAdapter() != null, 20_000));
        app.click(R.id.btngotonext);
        Spark.see(app, "Never climb a scaffold with a red tag.");
        app.click(R.id.btnAttachmentTagging);
        Spark.toast(app, "Post Successfully");
        app.waitForActivity(LandingActivity.class, 20_000);
        JsonObject posted = Spark.content(12);
        assertEquals(3, posted.get("Status").getAsInt());
        assertEquals("Tag-colours.pdf", posted.getAsJsonArray("Attachments").get(0).getAsJsonObject().get("AttachmentName").getAsString());
        Spark.row(app, "Scaffold tagging reminders");
    }

    @Test
    public void s8_myPageListsDraftsAndPublishedDeletesADraftAndOpensOneToEdit() {
        AppDriver app = Spark.enter();
        Spark.menu(app, R.id.nav_spark_my_page);
        app.waitForActivity(MyPageActivity.class, 20_000);
        Spark.row(app, "Lifting plan for the tower crane");
        Spark.tapIn(app, "Site canteen makeover", R.id.imgDelete);
        Spark.tap(app, "OK");
        Spark.toast(app, "Deleted successfully");
        assertTrue(app.waitFor(() -> Spark.scrollTo(app, "Site canteen makeover") == null, 10_000));
        assertNull(Spark.content(9));

        Spark.tap(app, "Published Articles");
        Spark.row(app, "Quarterly safety newsletter");
        Spark.tap(app, "My Draft");
        Spark.tapIn(app, "Lifting plan for the tower crane", R.id.imgEdit);
        CreateNewSnippetActivity edit = app.waitForActivity(CreateNewSnippetActivity.class, 20_000);
        assertEquals("Lifting plan for the tower crane", ((EditText) edit.findViewById(R.id.edAddDetails)).getText().toString());
        assertEquals("Check the load chart before every lift.", ((EditText) edit.findViewById(R.id.edtBody)).getText().toString());
    }
}
