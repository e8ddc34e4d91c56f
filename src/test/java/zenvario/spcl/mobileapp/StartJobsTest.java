package zenvario.spcl.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.activities.NMR_SPCPL_LoginActivity;
import zenvario.spcl.mobileapp.activities.New_SPCL_LoginActivity;

/** The app's start, sign-in and home screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @After
    public void account() {
        // Without this, a test that switched accounts would make every later launch sign in as
        // that account instead of the default one.
        System.clearProperty("signin.account");
    }

    private static SharedPreferences prefs() {
        // These are the preferences the assertions read the saved session from: USERID, EMAIL_ID,
        // ExpiresOn, the menu flags and the theme shades.
        return RuntimeEnvironment.getApplication().getSharedPreferences("SPCPL", Context.MODE_PRIVATE);
    }

    /**
     * Counts the user's Sessions records, where an ended session is one that has a LoggedOut key.
     * For example, two records for "101", one with LoggedOut, give 1 for true and 1 for false.
     */
    private static int sessionsOf(String userId, boolean loggedOut) {
        int n = 0;
        for (JsonElement e : BackendStandIn.STORE.list("Sessions")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("UserId").getAsString().equals(userId) && s.has("LoggedOut") == loggedOut) n++;
        }
        return n;
    }

    @Test
    public void c1_launchWithoutSessionSignsInAndWithSessionGoesHomeOrOpensTheLink() {
        // With no saved session, the launch passes the sign-in screen before reaching home.
        AppDriver first = AppDriver.launch(null);
        first.waitForActivity(New_SPCL_LoginActivity.class, 20_000);
        first.waitForActivity(AppBaseActivity.class, 60_000);

        // The session saved by the first launch takes the second launch straight home.
        AppDriver again = AppDriver.launch(null);
        again.waitForActivity(AppBaseActivity.class, 20_000);

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/Action/ReadMoreMobile?articleId=7"));
        // launch fills the link's data and action into the launcher intent, so the app starts on
        // ACTION_VIEW with this URI and is expected to hand the URI on as the "SharedData" extra.
        AppDriver linked = AppDriver.launch(link);
        assertTrue(linked.waitFor(() -> linked.current.getClass().getSimpleName().equals("CaseStudyActivity"), 20_000));
        assertEquals(link.getData(), linked.current.getIntent().getParcelableExtra("SharedData"));
    }

    @Test
    public void c2_signInSavesTheSessionMenusAndShowsHome() {
        int before = sessionsOf("101", false);
        AppDriver app = AppDriver.signIn();
        assertEquals("101", prefs().getString("USERID", ""));
        assertEquals("HSE", prefs().getString("DEPT_NAME", ""));
        assertTrue(prefs().getBoolean("Safety_Inspection", false));
        // Signing in adds exactly one open session for the user.
        assertEquals(before + 1, sessionsOf("101", false));
        assertTrue(app.waitFor(() -> app.texts().contains("Alice"), 20_000));
    }

    @Test
    public void c2_signInKeepsTheQualityMenusDepartmentAsTheQualityDepartment() {
        AppDriver.signIn();
        assertEquals("2", prefs().getString("QUALITY_DEPT_ID", ""));
        assertEquals("Quality", prefs().getString("QUALITY_DEPT_NAME", ""));
    }

    @Test
    public void c2_anotherUserIsWarnedFirstAndAnUnknownUserSeesTheServersMessage() {
        // A saved email that differs from the signing-in account makes the app warn first.
        // Accepting the warning lets sign-in go on and replaces the saved email.
        prefs().edit().putString("EMAIL_ID", "bob.manager@app.example").commit();
        AppDriver app = AppDriver.launch(null);
        app.waitForActivity(New_SPCL_LoginActivity.class, 20_000);
        assertTrue(app.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 20_000));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.waitForActivity(AppBaseActivity.class, 60_000);
        assertEquals("alice.engineer@app.example", prefs().getString("EMAIL_ID", ""));

        // Cleared preferences mean no saved session, so the unknown account really goes through
        // sign-in.
        prefs().edit().clear().commit();
        System.setProperty("signin.account", "nobody@app.example");
        AppDriver stranger = AppDriver.launch(null);
        // String.valueOf turns a missing toast into "null", so the comparison never dereferences
        // null.
        assertTrue(stranger.waitFor(() -> "Invalid user name or password".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 30_000));
        assertFalse(stranger.current instanceof AppBaseActivity);
    }

    @Test
    public void c3_otpIsRequiredCheckedAndResent() {
        System.setProperty("signin.account", "nmr.worker@app.example");
        AppDriver app = AppDriver.launch(null);
        NMR_SPCPL_LoginActivity otp = app.waitForActivity(NMR_SPCPL_LoginActivity.class, 60_000);

        // click idles the main looper, so the empty-field toast is already there with no wait.
        app.click(R.id.login_button);
        assertEquals("OTP is mandatory field", ShadowToast.getTextOfLatestToast());

        ((EditText) otp.findViewById(R.id.editText_UserPassword)).setText("not-it");
        app.click(R.id.login_button);
        assertTrue(app.waitFor(() -> "Invalid OTP".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 20_000));

        String first = otpOf("nmr.worker@app.example");
        ShadowToast.reset();
        app.click(R.id.Resend_button);
        assertTrue(app.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 20_000));
        // A resend must store a different code.
        assertTrue(!first.equals(otpOf("nmr.worker@app.example")));

        ((EditText) otp.findViewById(R.id.editText_UserPassword)).setText(otpOf("nmr.worker@app.example"));
        app.click(R.id.login_button);
        app.waitForActivity(AppBaseActivity.class, 60_000);
        // The OTP account's user id is 103, unlike the default account's 101.
        assertEquals("103", prefs().getString("USERID", ""));
    }

    @Test
    public void c3_threeWrongOtpsGoBackToSignIn() {
        System.setProperty("signin.account", "nmr.worker@app.example");
        AppDriver app = AppDriver.launch(null);
        NMR_SPCPL_LoginActivity otp = app.waitForActivity(NMR_SPCPL_LoginActivity.class, 60_000);
        // Enters "000000", "000001" and "000002". The first two must each give "Invalid OTP"; the
        // third (n == 2) must bring back the sign-in screen. n is a copy because the lambda needs
        // an effectively final value.
        for (int i = 0; i < 3; i++) {
            ((EditText) otp.findViewById(R.id.editText_UserPassword)).setText("00000" + i);
            app.click(R.id.login_button);
            int n = i;
            assertTrue(app.waitFor(() -> n == 2 ? app.current instanceof New_SPCL_LoginActivity
                    : "Invalid OTP".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 20_000));
            ShadowToast.reset();
        }
        // The OTP screen is left finished rather than kept under the sign-in screen.
        assertTrue(otp.isFinishing());
    }

    private static String otpOf(String user) {
        for (JsonElement e : BackendStandIn.STORE.list("Otps")) {
            if (e.getAsJsonObject().get("UserName").getAsString().equals(user)) return e.getAsJsonObject().get("OTP").getAsString();
        }
        return "";
    }

    @Test
    public void c4_updateCheckFindsNoUpdateAndSignInGoesOn() {
        AppDriver app = AppDriver.launch(null);
        app.waitForActivity(New_SPCL_LoginActivity.class, 20_000);
        app.waitForActivity(AppBaseActivity.class, 60_000);
        // The flag is only checked after home is reached, that is, after the update check has let
        // sign-in go on.
        assertTrue(prefs().getBoolean("IS_FIRST_TIME_LOGIN", false));
    }

    @Test
    public void c5_homeShellRestoresTheSessionOpensSettingsAndLogsOutAnExpiredOne() {
        AppDriver app = AppDriver.signIn();
        int sessions = sessionsOf("101", false);
        assertTrue(app.waitFor(() -> app.current.findViewById(R.id.img_settings) != null, 5_000));
        AppDriver again = AppDriver.launch(null);
        again.waitForActivity(AppBaseActivity.class, 20_000);
        // Relaunching with the saved session reuses it: no new open session appears on the server.
        assertEquals(sessions, sessionsOf("101", false));

        int ended = sessionsOf("101", true);
        // A past expiry makes the next launch end the session on the server and sign in again.
        prefs().edit().putString("ExpiresOn", "2000-01-01T00:00:00").commit();
        AppDriver expired = AppDriver.launch(null);
        // the expired session is ended on the server and sign-in starts again
        assertTrue(expired.waitFor(() -> sessionsOf("101", true) > ended, 30_000));
        expired.waitForActivity(AppBaseActivity.class, 30_000);
    }

    @Test
    public void c6_logoutByHandEndsTheSessionOnTheServer() {
        AppDriver app = AppDriver.signIn();
        int before = sessionsOf("101", true);
        app.click(R.id.img_logout);
        app.waitForActivity(New_SPCL_LoginActivity.class, 20_000);
        assertTrue(app.waitFor(() -> sessionsOf("101", true) > before, 20_000));
    }

    @Test
    public void c7_colourThemeIsFetchedAndKept() {
        AppDriver.signIn();
        JsonObject shades = BackendStandIn.STORE.seedObject("Theme").getAsJsonObject("ThemeColorShades");
        assertEquals(shades.get("Shade1").getAsString(), prefs().getString("Shade_1", ""));
        assertEquals(shades.get("Shade6").getAsString(), prefs().getString("Shade_6", ""));
    }

    @Test
    public void c12_homeDashboardShowsTheFiguresTheServerComputed() {
        AppDriver app = AppDriver.signIn();
        JsonObject home = standin.CoreEndpoints.homeData("101");
        String overdue = home.getAsJsonObject("MyDashboardData").getAsJsonObject("AssignedToMe").get("AssignedToMe_Overdue").getAsString();
        // A known dashboard text marks that the home data have been drawn before the figure is
        // looked for.
        assertTrue(app.waitFor(() -> app.current instanceof AppBaseActivity && app.texts().contains("Toolbox talks at every site this week"), 20_000));
        assertTrue(app.texts().contains(overdue));
    }

    @Test
    public void c13_actionTileWaitsForTheLookupsThenOpensTheModule() {
        AppDriver app = AppDriver.signIn();
        assertTrue(app.waitFor(() -> app.current.findViewById(R.id.lin_action) != null, 20_000));
        // Without the lookups flag, the tile only shows the sync-progress toast. click idles the
        // looper, so the toast is checked at once.
        prefs().edit().remove("isAllDDPulledSuccessfully").commit();
        app.click(R.id.lin_action);
        assertEquals(app.current.getString(R.string.sync_progress_msg), ShadowToast.getTextOfLatestToast());

        prefs().edit().putBoolean("isAllDDPulledSuccessfully", true).commit();
        app.click(R.id.lin_action);
        // Taking the started intent here means the driver never opens that screen, so only the
        // target class is checked.
        Intent next = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(zenvario.spcl.mobileapp.activities.ActionModuleBaseActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A tab of the home screen tapped as the screen opens, before the theme's answer is in, is chosen in the default colour. */
    @Test
    public void c12_aHomeTabTappedBeforeTheThemeArrivesIsChosen() {
        AppDriver app = AppDriver.signIn();
        zenvario.spcl.mobileapp.new_home_page.Home.Space_New_Home_Page page = new zenvario.spcl.mobileapp.new_home_page.Home.Space_New_Home_Page();
        ((androidx.fragment.app.FragmentActivity) app.current).getSupportFragmentManager().beginTransaction().add(R.id.body_container, page).commitNow();
        page.getView().findViewById(R.id.lin_to_my_team).performClick();
        // The expected colour is the app's global theme parsed from its colour string, compared
        // against the tab's text colour.
        int theme = android.graphics.Color.parseColor(new zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions(app.current).globalTheme());
        assertEquals(theme, ((android.widget.TextView) page.getView().findViewById(R.id.txt_to_my_team)).getCurrentTextColor());
        app.waitFor(() -> true, 300);   // lets the screen draw and the answers come, as after any tap
    }
}
