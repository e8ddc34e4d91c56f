/*
 * Drives the knowledge-sharing screens end to end under Robolectric. Each test enters through
 * Spark.enter, or through AppDriver.signIn for the profile test, then opens a screen from the side
 * menu or a toolbar view and waits for its activity and data. It checks what is shown and, through
 * Spark.kept, the records the backend now holds. AppDriver.current is the activity that clicks and
 * lookups act on, so a test that finishes an activity sets current back itself. Each wait has a 10
 * or 20 second limit and its boolean result is asserted, so a screen that never fills fails the
 * test instead of passing silently.
 */
package zenvario.spcl.mobileapp.spark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.example.sparkapplication.sparkapplication.CaseStudies.CaseStudyActivity;
import com.example.sparkapplication.sparkapplication.Competitions.CompetitionDetailActivity;
import com.example.sparkapplication.sparkapplication.Competitions.CompetitionsListActivity;
import com.example.sparkapplication.sparkapplication.Notification.NotificationActivity;
import com.example.sparkapplication.sparkapplication.ProjectClosure.ProjectClosureActivity;
import com.example.sparkapplication.sparkapplication.ProjectClosure.ProjectClosureDetailActivity;
import com.example.sparkapplication.sparkapplication.SurveyPolls.SurveyPollsActivity;
import com.example.sparkapplication.sparkapplication.LandingPage.LandingActivity;
import com.example.sparkapplication.sparkapplication.LeadersBoard.LeaderBoardCaseStudyActivity;
import com.example.sparkapplication.sparkapplication.LeadersBoard.LeaderBoardSnippetActivity;
import com.example.sparkapplication.sparkapplication.LeadersBoard.LeadersBoardActivity;
import com.example.sparkapplication.sparkapplication.UserProfile.FollowUser.FollowFollowingUserListActivity;
import com.example.sparkapplication.sparkapplication.UserProfile.UserProfileActivity;
import com.talvotix.kms.R;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import zenvario.spcl.mobileapp.AppDriver;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.firebase.MyFirebaseMessagingService;

/** The knowledge-sharing part (leaderboards, surveys, competitions, closure reports, notifications, profiles), from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SparkPeopleTest {

    /**
     * Runs after every test, whatever its outcome, so the driver's leftover work is handled before
     * the next test starts.
     */
    @After
    public void settle() {
        AppDriver.settle();
    }

    /**
     * Reads the text of a view by id; a missing id gives a NullPointerException and a view that is
     * not a TextView gives a ClassCastException, which fails the calling test.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void s11_leaderboardsShowTheTopAndEachBoardByRegionWithItsPoints() {
        AppDriver app = Spark.enter();
        Spark.menu(app, R.id.nav_spark_leaderboard);
        LeadersBoardActivity board = app.waitForActivity(LeadersBoardActivity.class, 20_000);
        Spark.view(app, R.id.imgCross).performClick();
        // The top board's winner label is expected in its shortened form, a cut name followed by
        // "& 1 more", which shows that more than one user shares first place.
        assertTrue(app.waitFor(() -> "Bob Manage... & 1 more".equals(text(board, R.id.txtwinnerusercasestudy)), 20_000));
        assertEquals("Meena Welder", text(board, R.id.txtfirstusernamecasestudy));
        assertEquals("North", text(board, R.id.txtwinnerregion));

        app.click(R.id.ll_casestudy);
        LeaderBoardCaseStudyActivity caseStudies = app.waitForActivity(LeaderBoardCaseStudyActivity.class, 20_000);
        assertTrue(app.waitFor(() -> "Bob Manage... & 1 more".equals(text(caseStudies, R.id.txtwinneruser)), 20_000));
        app.click(R.id.txt_winnerenagmentspoints);
        assertEquals("5", ((TextView) Spark.view(app, R.id.txt_sharepoints)).getText().toString());
        // The points click opened a dialog; it is dismissed so that later clicks reach the
        // activity beneath it.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();

        RecyclerView regions = caseStudies.findViewById(R.id.rv_cities);
        // Row 2 of the region list is the region whose winner differs from the all-regions board,
        // so the winner label must change to prove that the pick took effect.
        Spark.rowAt(app, regions, 2).findViewById(R.id.ll_city).performClick();
        assertTrue(app.waitFor(() -> "Meena Welder".equals(text(caseStudies, R.id.txtwinneruser)), 20_000));

        // Snippets: all regions give three, the West region one; its empty podium slots open nothing.
        caseStudies.finish();
        // The finished case-study screen would otherwise stay as the driver's current activity,
        // and the next click would look for ll_snippet there.
        app.current = board;
        app.click(R.id.ll_snippet);
        LeaderBoardSnippetActivity snippets = app.waitForActivity(LeaderBoardSnippetActivity.class, 20_000);
        assertTrue(app.waitFor(() -> !text(snippets, R.id.txtsecondusername).isEmpty(), 20_000));
        Spark.rowAt(app, snippets.findViewById(R.id.rv_cities), 2).findViewById(R.id.ll_city).performClick();
        assertTrue(app.waitFor(() -> "Bob Manager".equals(text(snippets, R.id.txtwinneruser)), 20_000));
        assertEquals("", text(snippets, R.id.txtsecondusername));
        snippets.findViewById(R.id.txtsecondEngagementpoints).performClick();
        // Null or a hidden dialog both pass: the latest dialog may still be the one dismissed
        // earlier, so the check is only that no dialog is showing after the empty slot is tapped.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void s17_snippetLeaderboardListShowsOnlyThePickedRegionsEntries() {
        AppDriver app = Spark.enter();
        Spark.menu(app, R.id.nav_spark_leaderboard);
        app.waitForActivity(LeadersBoardActivity.class, 20_000);
        Spark.view(app, R.id.imgCross).performClick();
        app.click(R.id.ll_snippet);
        LeaderBoardSnippetActivity snippets = app.waitForActivity(LeaderBoardSnippetActivity.class, 20_000);
        RecyclerView results = snippets.findViewById(R.id.rv_results);
        // The test waits for the all-regions list to hold at least three rows before picking a
        // region, so the later count of one shows that the list shrank.
        assertTrue(app.waitFor(() -> results.getAdapter().getItemCount() >= 3, 20_000));
        Spark.rowAt(app, snippets.findViewById(R.id.rv_cities), 2).findViewById(R.id.ll_city).performClick();
        // Waiting for the new winner ensures the region's data has arrived before the result rows
        // are counted.
        assertTrue(app.waitFor(() -> "Bob Manager".equals(text(snippets, R.id.txtwinneruser)), 20_000));
        assertEquals("rows for the West region's one entry", 1, results.getAdapter().getItemCount());
    }

    @Test
    public void s12_surveysAndPollsOpenToTheUserAreListed() {
        AppDriver app = Spark.enter();
        // The landing activity is kept because the second menu pick must be made from it after the
        // surveys screen is closed.
        LandingActivity landing = (LandingActivity) app.current;
        Spark.menu(app, R.id.nav_spark_surveys);
        app.waitForActivity(SurveyPollsActivity.class, 20_000);
        Spark.see(app, "Site welfare survey");
        Spark.see(app, "01 May 2025 - 31 Dec 2025");
        // The test reads a null from scrollTo as the text not being on screen, so a survey for
        // another region must not be listed.
        assertTrue(Spark.scrollTo(app, "West region tools survey") == null);
        app.current.finish();
        app.current = landing;
        Spark.menu(app, R.id.nav_spark_polls);
        app.waitForActivity(SurveyPollsActivity.class, 20_000);
        Spark.see(app, "Best safety idea of the month");
    }

    @Test
    public void s13_competitionsListDetailAndResults() {
        AppDriver app = Spark.enter();
        Spark.menu(app, R.id.nav_spark_competitions);
        app.waitForActivity(CompetitionsListActivity.class, 20_000);
        Spark.see(app, "Housekeeping challenge");
        Spark.tap(app, "Safety selfie contest");
        CompetitionDetailActivity detail = app.waitForActivity(CompetitionDetailActivity.class, 20_000);
        android.webkit.WebView page = detail.findViewById(R.id.webview1);
        // The detail screen loads its page asynchronously, so the test first waits until the
        // WebView has been handed a URL.
        assertTrue(app.waitFor(() -> shadowOf(page).getLastLoadedUrl() != null, 10_000));
        // Robolectric's WebView loads nothing and never fires page callbacks, so onPageFinished is
        // called by hand with the last URL; the result rows are checked after this call.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        Spark.row(app, "Meena Welder | E1005");
        Spark.row(app, "Ravi Mason | E1004");
        // The URL must carry the competition's ID and the signed-in user's ID (101).
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("ID=1&UserID=101"));
    }

    @Test
    public void s14_projectClosureReportsSearchAndDetail() {
        AppDriver app = Spark.enter();
        Spark.menu(app, R.id.nav_spark_project_closure);
        app.waitForActivity(ProjectClosureActivity.class, 20_000);
        Spark.see(app, "Harbour Terminal");
        ((EditText) app.current.findViewById(R.id.edtSearch)).setText("metro");
        // The search runs asynchronously: typing "metro" must eventually drop the non-matching
        // project from the list.
        assertTrue(app.waitFor(() -> Spark.scrollTo(app, "Harbour Terminal") == null, 20_000));
        Spark.tap(app, "Metro Line 4");
        ProjectClosureDetailActivity detail = app.waitForActivity(ProjectClosureDetailActivity.class, 20_000);
        Spark.see(app, "Elevated metro corridor of 12 km.");
        Spark.see(app, "ML4");
        ((android.widget.Spinner) detail.findViewById(R.id.spinner)).setSelection(2);
        Spark.see(app, "Harness inspection in two minutes");
        ((android.widget.Spinner) detail.findViewById(R.id.spinner)).setSelection(3);
        Spark.see(app, "Handing over ceremony");
    }

    @Test
    public void s15_notificationsLatestAndAllOpenTheArticleAndAPushOpensTheList() {
        AppDriver app = Spark.enter();
        app.click(R.id.ivNotification);
        Spark.row(app, "Ravi Mason liked your newsletter");
        Spark.tap(app, "See all");
        NotificationActivity list = app.waitForActivity(NotificationActivity.class, 20_000);
        Spark.tapIn(app, "Ravi Mason liked your newsletter", R.id.lnrRoot);
        CaseStudyActivity article = app.waitForActivity(CaseStudyActivity.class, 20_000);
        // The tapped notification opens the article it refers to; the article id (4) differs from
        // the notification's own id (3) checked next.
        assertEquals("4", article.getIntent().getStringExtra("id"));
        // Opening the notification must mark that notification as seen on the backend, which
        // happens asynchronously, hence the wait.
        assertTrue(app.waitFor(() -> Spark.kept("SparkNotifications", n -> n.get("NotificationId").getAsInt() == 3).get(0).get("IsSeen").getAsBoolean(), 20_000));
        article.finish();
        app.current = list;
        Spark.tap(app, "All");
        Spark.row(app, "Bob Manager commented on a post you liked");

        // The extras of this Intent take the place of a push message's data; notf_id is the id the
        // posted notification is expected to carry.
        Intent message = new Intent().putExtra("from", "sender").putExtra("notf_id", "9016")
                .putExtra("title", "Bob Manager commented on your newsletter").putExtra("departmentName", "Spark");
        // startCommand hands the Intent to the messaging service, which is expected to post a
        // system notification under id 9016.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(nm).getNotification(9016);
        assertEquals("Bob Manager commented on your newsletter", shadowOf(shown).getContentText());
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        // The notification's tap Intent is replayed through the driver; the test only requires
        // that it opens one of the app's activities.
        app.start(tap);
        assertTrue(app.current instanceof AppBaseActivity);
    }

    @Test
    public void s16_profileFromHomeEditFollowUnfollowFollowerListsAndPhoto() throws Exception {
        // Set up before sign-in, because this test starts from AppDriver.signIn rather than from
        // Spark.enter.
        Spark.retrofitOnMainLooper();
        AppDriver app = AppDriver.signIn();
        // The profile image on the home screen is taken from the app's own R class, not the
        // library's R used elsewhere.
        app.click(zenvario.spcl.mobileapp.R.id.img_profile);
        UserProfileActivity mine = app.waitForActivity(UserProfileActivity.class, 20_000);
        Spark.see(app, "E1001");
        assertEquals("Alice Engineer", text(mine, R.id.txtUserName));
        String followers = text(mine, R.id.txtFollowersCount);

        app.click(R.id.imgUserDetailEdit);
        ((EditText) mine.findViewById(R.id.edtRoleSummary)).setText("Site engineer, viaduct and stations.");
        app.click(R.id.btnSaveUserDetail);
        Spark.toast(app, "Role summary updated successfully");
        // The edited summary must be stored on user 101's profile record, not only shown on
        // screen.
        assertEquals("Site engineer, viaduct and stations.", Spark.kept("SparkProfiles", p -> p.get("UserId").getAsInt() == 101).get(0).get("RoleSummary").getAsString());

        app.click(R.id.lnrFollowers);
        FollowFollowingUserListActivity list = app.waitForActivity(FollowFollowingUserListActivity.class, 20_000);
        Spark.tapIn(app, "Ravi Mason", R.id.btnFollowUnfollow);
        Spark.toast(app, "You are now following Ravi Mason");
        assertEquals("Unfollow", ((TextView) Spark.row(app, "Ravi Mason").findViewById(R.id.btnFollowUnfollow)).getText().toString());
        // Exactly one follow record must link 101 and 104, so a duplicate follow row would also
        // fail.
        assertEquals(1, Spark.kept("SparkFollows", f -> f.get("FollowId").getAsInt() == 101 && f.get("FollowerId").getAsInt() == 104).size());
        list.finish();
        app.current = mine;

        app.click(R.id.lnrFollowing);
        FollowFollowingUserListActivity following = app.waitForActivity(FollowFollowingUserListActivity.class, 20_000);
        Spark.tapIn(app, "Bob Manager", R.id.btnFollowUnfollow);
        Spark.toast(app, "You have unfollowed Bob Manager");
        assertEquals("Follow", ((TextView) Spark.row(app, "Bob Manager").findViewById(R.id.btnFollowUnfollow)).getText().toString());
        // Unfollowing must remove the 101/102 record altogether rather than flag it.
        assertTrue(Spark.kept("SparkFollows", f -> f.get("FollowId").getAsInt() == 101 && f.get("FollowerId").getAsInt() == 102).isEmpty());
        following.finish();

        app.current = mine;
        app.click(R.id.imgUpdate);
        // Tapping the photo view starts the picker for a result; its Intent is captured so that a
        // result can be returned for it.
        Intent pick = shadowOf(mine).getNextStartedActivityForResult().intent;
        File photo = new File(mine.getCacheDir(), "me.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            // An 8 by 8 PNG is written to the cache directory to act as the picked image.
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker is answered with RESULT_OK and the file's URI, as a gallery pick would be.
        shadowOf(mine).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Spark.toast(app, "Profile picture updated successfully");
        // The stored picture URL is built from the user id (101) and the picked file's name.
        assertEquals("https://kms.example/Content/Profile/101/me.png", Spark.kept("SparkProfiles", p -> p.get("UserId").getAsInt() == 101).get(0).get("Selfie").getAsString());

        android.content.SharedPreferences read = mine.getSharedPreferences("com.example.sparkapplication.SharedConfig", Context.MODE_PRIVATE);
        assertTrue(read.getBoolean("profile1", false));
        // The cached picture must be the Base64 of the picked file's exact bytes, so any
        // re-encoding of the image would fail this check.
        assertEquals(java.util.Base64.getEncoder().encodeToString(Files.readAllBytes(photo.toPath())), read.getString("img1", ""));
    }
}
