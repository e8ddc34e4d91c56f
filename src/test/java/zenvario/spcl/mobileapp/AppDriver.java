package zenvario.spcl.mobileapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import com.loopj.android.http.AsyncHttpClient;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.BackendStandIn;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.activities.New_SPCL_LoginActivity;
import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.util.Constants;

/**
 * Drives the app under Robolectric as a person would: starts it from the launcher that the manifest
 * names, follows each activity that the app starts, lets time pass while the backend stand-in
 * answers, and reads what the screen shows.
 */
public class AppDriver {

    public Activity current;
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /** Starts the backend stand-in in this JVM, unless one already answers on this machine. */
    public static void backend() {
        try (Socket s = new Socket(BackendStandIn.address(), Integer.getInteger("standin.port", 443))) {
            return;
        } catch (Exception notRunning) {
            // start it below
        }
        try {
            BackendStandIn.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static final Map<Field, Object> FIRST_VALUES = new HashMap<>();
    private static Application lastApp;
    private static AppDriver last;

    /** Lets the replies that a test left in flight land while its session holds (call it after each test). */
    public static void settle() {
        if (last != null) last.waitFor(() -> false, 500);
        last = null;
    }

    /**
     * A new process starts with the app's static fields at their first values; Robolectric keeps one
     * class loader for all tests, so those of the classes that hold the session are put back here.
     */
    static void freshProcess() {
        for (Class<?> c : new Class<?>[]{Constants.class, SharedConfig.class, New_SPCL_LoginActivity.class, Asny_Object.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) continue;
                try {
                    f.setAccessible(true);
                    // the previous test's HTTP client is stopped; the next request makes a new one,
                    // with no connection that a stopped request left behind
                    if (f.get(null) instanceof AsyncHttpClient) ((AsyncHttpClient) f.get(null)).cancelAllRequests(true);
                    if (!FIRST_VALUES.containsKey(f)) FIRST_VALUES.put(f, copy(f.get(null)));
                    else f.set(null, copy(FIRST_VALUES.get(f)));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object copy(Object v) {
        if (v instanceof AsyncHttpClient) return null;
        if (v instanceof ArrayList) return new ArrayList((ArrayList) v);
        if (v instanceof HashMap) return new HashMap((HashMap) v);
        return v;
    }

    /** Launches the app as the launcher does, and returns a driver on its first screen. */
    public static AppDriver launch(Intent extra) {
        backend();
        if (RuntimeEnvironment.getApplication() != lastApp) {
            lastApp = RuntimeEnvironment.getApplication();
            // replies that the previous test left in flight land with the session they were asked in
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            freshProcess();
            // a device creates the content providers that the manifest declares as the process starts;
            // Robolectric creates one only when a content URI names it. FileProvider is left to that:
            // created now, it would fix its paths before a test moves the device's storage
            try {
                for (ProviderInfo p : lastApp.getPackageManager().getPackageInfo(lastApp.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                    if (p.name.equals(androidx.core.content.FileProvider.class.getName())) continue;
                    Robolectric.setupContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class));
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        // the device's storage: the app checks for free space before its daily download
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 500_000, 500_000);
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (extra != null) launch.fillIn(extra, Intent.FILL_IN_DATA | Intent.FILL_IN_ACTION);
        AppDriver d = new AppDriver();
        last = d;
        d.start(launch);
        return d;
    }

    /**
     * Launches the app and signs in through the sign-in stand-in as the user that -Dsignin.account
     * names (its default: the seed user alice.engineer@app.example); returns on the home screen.
     */
    public static AppDriver signIn() {
        AppDriver d = launch(null);
        d.waitForActivity(AppBaseActivity.class, 60_000);
        return d;
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> ac = Robolectric.buildActivity(c, intent).setup();
            started.add(ac);
            current = ac.get();
            return current;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Builds the screen on top again from its saved state, as a rotation does. */
    public Activity recreate() {
        current = started.get(started.size() - 1).recreate().get();
        return current;
    }

    /** Lets the app run (main looper and time) until the condition holds; follows started activities. */
    public boolean waitFor(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            follow();
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** Runs until an activity of that class is on top. */
    public <T extends Activity> T waitForActivity(Class<T> c, long timeoutMillis) {
        if (!waitFor(() -> c.isInstance(current), timeoutMillis)) {
            throw new AssertionError("expected " + c.getSimpleName() + " but the screen is " + describe());
        }
        return c.cast(current);
    }

    /** Starts the next activity that the app asked for, if any. */
    public void follow() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            System.out.println("screen: " + next.getComponent().getShortClassName());
            start(next);
            System.out.println(describe());
        }
        // When the screen on top has finished, the one under it comes back (paused, then resumed).
        while (current != null && current.isFinishing() && started.size() > 1) {
            started.remove(started.size() - 1);
            current = started.get(started.size() - 1).get();
            if (!current.isFinishing()) started.get(started.size() - 1).pause().resume();
        }
    }

    public void click(int id) {
        View v = current.findViewById(id);
        if (v == null) throw new AssertionError("no view " + id + " on " + describe());
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the shown view whose text is the given one (its nearest clickable parent), once it shows. */
    public void tap(String text) {
        waitFor(() -> find(current.getWindow().getDecorView(), text) != null, 5_000);
        View v = find(current.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on " + describe());
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        waitFor(() -> true, 300);
    }

    /** The first shown view under v whose text is the given one. */
    public static View find(View v, String text) {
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

    /** The activity, its fragments and the texts that are shown. */
    public String describe() {
        if (current == null) return "(no screen)";
        StringBuilder sb = new StringBuilder(current.getClass().getSimpleName());
        if (current instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) current).getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) sb.append(" > ").append(f.getClass().getSimpleName());
            }
        }
        sb.append(" | texts: ").append(texts());
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) sb.append(" | toast: ").append(toast);
        return sb.toString();
    }

    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(current.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Writes a PNG of the current screen. */
    public void screenshot(String file) throws Exception {
        View root = current.getWindow().getDecorView();
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
