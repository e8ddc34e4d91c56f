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

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import zenvario.spcl.mobileapp.AppDriver;

/** What the home part's tests share: Android's part in running services and networks, and reading the stand-in. */
final class Home {

    private Home() {
    }

    /** Launches the app and signs in as the seed user, up to the home screen. */
    static AppDriver signIn() {
        try {
            // a new process starts the receiver's repeat guard afresh; the tests share one
            java.lang.reflect.Field last = zenvario.spcl.mobileapp.broadcasts.ExecuteOfflineRequestsReceiver.class.getDeclaredField("mLastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AppDriver app = AppDriver.signIn();
        app.waitFor(() -> AppDriver.find(app.current.getWindow().getDecorView(), "To Do") != null, 60_000);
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

    /** Waits until the screen shows the text; fails with what the screen shows instead. */
    static void see(AppDriver app, String text) {
        if (!app.waitFor(() -> app.texts().contains(text), 15_000)) throw new AssertionError("no \"" + text + "\" on " + app.describe());
    }

    /** Scrolls the screen's lists, as a person does, until the text shows. */
    static void scrollTo(AppDriver app, String text) {
        List<RecyclerView> lists = new ArrayList<>();
        lists(app.current.getWindow().getDecorView(), lists);
        for (RecyclerView rv : lists) {
            for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount() && AppDriver.find(app.current.getWindow().getDecorView(), text) == null; i++) {
                rv.scrollToPosition(i);
                app.waitFor(() -> true, 100);
            }
        }
        see(app, text);
    }

    private static void lists(View v, List<RecyclerView> out) {
        if (!v.isShown()) return;
        if (v instanceof RecyclerView) out.add((RecyclerView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Lets a second pass, as a person's next tap comes (the screens ignore taps closer than a second). */
    static void pause(AppDriver app) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        app.waitFor(() -> true, 100);
    }

    /** The window of the dialog on top, leaving out the app's loading spinner. */
    static View dialog() {
        android.app.Dialog top = null;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            ViewGroup content = d.getWindow().getDecorView().findViewById(android.R.id.content);
            View only = content != null && content.getChildCount() == 1 ? content.getChildAt(0) : null;
            boolean loader = only instanceof ViewGroup && ((ViewGroup) only).getChildCount() == 1 && ((ViewGroup) only).getChildAt(0) instanceof android.widget.ProgressBar;
            if (d.isShowing() && !loader) top = d;
        }
        return (top != null ? top : org.robolectric.shadows.ShadowDialog.getLatestDialog()).getWindow().getDecorView();
    }

    /** Picks a time in the time picker that is showing, and confirms it. */
    static void pickTime(AppDriver app, int hour, int minute) {
        android.app.TimePickerDialog d = (android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        d.updateTime(hour, minute);
        d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        app.waitFor(() -> true, 200);
    }

    /** Picks a day (month from 1) in the date picker that is showing, and confirms it. */
    static void pickDate(AppDriver app, int year, int month, int day) {
        android.app.DatePickerDialog d = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        d.updateDate(year, month - 1, day);
        d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        app.waitFor(() -> true, 200);
    }

}
