package zenvario.spcl.mobileapp.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import zenvario.spcl.mobileapp.AppDriver;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;

/** What the home part's tests share: Android's part in running services and networks, and reading the stand-in. */
final class Home {

    private Home() {
    }

    /** Launches the app and signs in as the seed user, up to the home screen. */
    static AppDriver signIn() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        AppDriver app = AppDriver.launch(null);
        app.waitForActivity(AppBaseActivity.class, 120_000);
        app.waitFor(() -> find(app.current.getWindow().getDecorView(), "To Do") != null, 60_000);
        return app;
    }

    /** Signs in and lets the daily lookup download run, as the modules need it. */
    static AppDriver signInWithLookups() {
        AppDriver app = signIn();
        runServices(app);
        return app;
    }

    /** Runs each service the app has started, as Android would, until none is left. */
    static void runServices(AppDriver app) {
        Application a = RuntimeEnvironment.getApplication();
        for (Intent i; (i = shadowOf(a).getNextStartedService()) != null; ) {
            try {
                Class<?> c = Class.forName(i.getComponent().getClassName());
                System.out.println("service: " + c.getSimpleName());
                if (IntentService.class.isAssignableFrom(c)) {
                    Robolectric.buildIntentService(c.asSubclass(IntentService.class), i).create().handleIntent().destroy();
                } else {
                    Robolectric.buildService(c.asSubclass(Service.class), i).create().startCommand(0, 1);
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            app.waitFor(() -> true, 300);
        }
    }

    /** Puts the device on Wi-Fi, on mobile data, or (type -1) off the network. */
    static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** What the stand-in kept. */
    static JsonObject state() throws Exception {
        try (InputStream in = new URL("https://api.example:" + Integer.getInteger("standin.port", 443) + "/stand-in/state").openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    static JsonArray kept(String collection) throws Exception {
        JsonObject s = state();
        return s.has(collection) ? s.getAsJsonArray(collection) : new JsonArray();
    }

    /** Taps the shown view whose text is the given one (its nearest clickable parent). */
    static void tap(AppDriver app, String text) {
        View v = find(app.current.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on " + app.describe());
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        app.waitFor(() -> true, 300);
    }

    static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
