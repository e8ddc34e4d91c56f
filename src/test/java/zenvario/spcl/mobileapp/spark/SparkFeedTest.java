package zenvario.spcl.mobileapp.spark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.example.sparkapplication.sparkapplication.AdvanceSearch.SearchListActivity;
import com.example.sparkapplication.sparkapplication.CaseStudies.CaseStudyActivity;
import com.example.sparkapplication.sparkapplication.ContentData.ContentDataActivity;
import com.example.sparkapplication.sparkapplication.ContentData.SPSocialContentActivity;
import com.example.sparkapplication.sparkapplication.Helper.EncryptionHelper;
import com.example.sparkapplication.sparkapplication.LandingPage.LandingActivity;
import com.example.sparkapplication.sparkapplication.LeadersBoard.LeadersBoardActivity;
import com.example.sparkapplication.sparkapplication.UserProfile.UserProfileActivity;
import com.talvotix.kms.R;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import zenvario.spcl.mobileapp.AppDriver;

/** The knowledge-sharing part (the landing screen, the feeds, card actions, content lists) and their rules, from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SparkFeedTest {

    @After
    public void settle() {
        AppDriver.settle();
    }

    @Test
    public void s1_sparkTileOpensTheLandingScreenWithItsMenuToolbarSearchAndProfile() {
        AppDriver app = Spark.enter();
        LandingActivity landing = (LandingActivity) app.current;
        Spark.see(app, "Read More");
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
        assertTrue(app.waitFor(() -> {
            List<Integer> likes = Spark.column(app, knowledge, R.id.txtLikeCount).stream().map(Integer::valueOf).collect(java.util.stream.Collectors.toList());
            return likes.size() > 1 && likes.get(0) > 0 && likes.stream().sorted(java.util.Comparator.reverseOrder()).collect(java.util.stream.Collectors.toList()).equals(likes);
        }, 20_000));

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
    public void aReportNeedsAReasonAndASharingAColleagueChosenOnce() {
        AppDriver app = Spark.enter();
        Spark.tapIn(app, "Cube testing mistakes to avoid", R.id.imgFlagIcon);
        Spark.tap(app, "Report");
        Spark.toast(app, "Please select one reason");
        Spark.tap(app, "Other");
        Spark.tap(app, "Report");
        assertEquals("Please enter reason", String.valueOf(((EditText) Spark.view(app, R.id.edtReason)).getError()));
        Spark.tap(app, "Cancel");
        assertTrue(Spark.kept("SparkFlags", f -> f.get("ContentId").getAsInt() == 3).isEmpty());

        Spark.tapIn(app, "Cube testing mistakes to avoid", R.id.imgShareIcon);
        Spark.tap(app, "Share");
        Spark.toast(app, "Please user to share artical");
        Spark.tapIn(app, "Cube testing mistakes to avoid", R.id.imgShareIcon);
        Spark.choose(app, Spark.view(app, R.id.txtUserName), "Rav", "Ravi Mason  ( E1004 )");
        Spark.choose(app, Spark.view(app, R.id.txtUserName), "Rav", "Ravi Mason  ( E1004 )");
        Spark.toast(app, "Ravi Mason (E1004) is already selected once");
        assertTrue(Spark.kept("SparkShares", f -> f.get("ContentId").getAsInt() == 3).isEmpty());
    }

    @Test
    public void withoutNetworkTheFeedSaysSoAndTheServerRefusesAnEmptyReply() {
        AppDriver app = Spark.enter();
        LandingActivity landing = (LandingActivity) app.current;
        Spark.network(false);
        Spark.tap(app, "Sort by");
        Spark.tap(app, "Most Shared");
        Spark.toast(app, landing.getString(R.string.no_internet_message));
        Spark.network(true);

        Spark.tap(app, "Sort by");
        Spark.tap(app, "Latest");
        Spark.tapIn(app, "Safe formwork removal at Metro Line 4", R.id.constraint_top);
        app.waitForActivity(CaseStudyActivity.class, 20_000);
        int before = Spark.kept("SparkComments", c -> true).size();
        Spark.tapIn(app, "We used the same sequence at the depot.", R.id.txtReply);
        Spark.view(app, R.id.send_btn).performClick();
        Spark.toast(app, "Please enter comment");
        assertEquals(before, Spark.kept("SparkComments", c -> true).size());
    }
}
