package zenvario.spcl.mobileapp.inspection;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import standin.BackendStandIn;
import standin.Store;
import zenvario.spcl.mobileapp.AppDriver;

/** What the inspection part's tests share: sign-in with the lookups in, taps by text, the stand-in's records. */
final class Insp {

    private Insp() {
    }

    /**
     * Closes the activities a test started, as leaving the app does, so that what they registered
     * (the app's event bus subscribers) does not answer the next test's taps.
     */
    @SuppressWarnings("unchecked")
    static void close(AppDriver app) {
        try {
            Field f = AppDriver.class.getDeclaredField("started");
            f.setAccessible(true);
            List<ActivityController<?>> started = (List<ActivityController<?>>) f.get(app);
            for (int i = started.size() - 1; i >= 0; i--) {
                ActivityController<?> c = started.get(i);
                if (!c.get().isDestroyed()) c.pause().stop().destroy();
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new IllegalStateException(e);
        }
    }

    static AppDriver signIn() {
        AppDriver app = AppDriver.signIn();
        runServices(app);
        return app;
    }

    /** Runs each service the app has started, as Android would. */
    static void runServices(AppDriver app) {
        Application a = RuntimeEnvironment.getApplication();
        for (Intent i; (i = shadowOf(a).getNextStartedService()) != null; ) {
            try {
                Class<?> c = Class.forName(i.getComponent().getClassName());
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

    /** Taps the shown view with that text (or its nearest clickable parent), in the topmost window that has one. */
    static void tap(AppDriver app, String text) {
        press(app, text);
        app.waitFor(() -> true, 300);
    }

    /** Taps as tap() does, without letting time pass (so what the tap started is still pending). */
    static void press(AppDriver app, String text) {
        View v = find(text);
        if (v == null) v = scrollTo(app, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on " + screen(app));
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        if (!v.isClickable() && v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int pos = list.getPositionForView(v);
            list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
        } else {
            v.performClick();
        }
    }

    /** Taps the shown view with that id, in the topmost window that has one. */
    static void click(AppDriver app, int id) {
        View v = byId(id);
        if (v == null) throw new AssertionError("no view " + id + " on " + screen(app));
        v.performClick();
        app.waitFor(() -> true, 300);
    }

    static void type(AppDriver app, int id, String text) {
        View v = byId(id);
        if (!(v instanceof TextView)) throw new AssertionError("no field " + id + " on " + screen(app));
        ((TextView) v).setText(text);
        app.waitFor(() -> true, 100);
    }

    /** Sets the date picker of the topmost dialog some days from today, and confirms it. */
    static void pickDate(AppDriver app, int daysFromToday) {
        java.time.LocalDate d = java.time.LocalDate.now().plusDays(daysFromToday);
        List<View> r = roots();
        android.widget.DatePicker p = (android.widget.DatePicker) find(r.get(r.size() - 1), x -> x instanceof android.widget.DatePicker);
        if (p == null) throw new AssertionError("no date picker on " + screen(app));
        p.updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        tap(app, "OK");
    }

    /** The windows' root views, the topmost last. */
    @SuppressWarnings("unchecked")
    static List<View> roots() {
        try {
            Class<?> g = Class.forName("android.view.WindowManagerGlobal");
            Object global = g.getMethod("getInstance").invoke(null);
            Field f = g.getDeclaredField("mViews");
            f.setAccessible(true);
            return new ArrayList<>((List<View>) f.get(global));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static View find(String text) {
        List<View> r = roots();
        for (int i = r.size() - 1; i >= 0; i--) {
            View v = find(r.get(i), x -> x instanceof TextView && text.contentEquals(((TextView) x).getText()));
            if (v != null) return v;
        }
        return null;
    }

    /** Scrolls the lists of the topmost window, item by item, until a view with that text shows. */
    static View scrollTo(AppDriver app, String text) {
        List<View> r = roots();
        List<View> lists = new ArrayList<>();
        walk(r.get(r.size() - 1), x -> {
            if (x instanceof AdapterView || x instanceof RecyclerView) lists.add(x);
            return false;
        });
        for (View l : lists) {
            int n = l instanceof AdapterView ? ((AdapterView<?>) l).getCount() : ((RecyclerView) l).getAdapter() == null ? 0 : ((RecyclerView) l).getAdapter().getItemCount();
            for (int i = 0; i < n; i++) {
                if (l instanceof AdapterView) ((AdapterView<?>) l).setSelection(i);
                else ((RecyclerView) l).scrollToPosition(i);
                app.waitFor(() -> true, 50);
                View v = find(text);
                if (v != null) return v;
            }
        }
        return null;
    }

    static View byId(int id) {
        List<View> r = roots();
        for (int i = r.size() - 1; i >= 0; i--) {
            View v = find(r.get(i), x -> x.getId() == id);
            if (v != null) return v;
        }
        return null;
    }

    /** The shown view that matches, on screen if one is (not a pager's page aside), the one drawn last (on top) when several are. */
    static View find(View v, Predicate<View> p) {
        View on = walk(v, p.and(x -> x.getGlobalVisibleRect(new android.graphics.Rect())));
        return on != null ? on : walk(v, p);
    }

    static View walk(View v, Predicate<View> p) {
        if (!v.isShown()) return null;
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View f = walk(((ViewGroup) v).getChildAt(i), p);
                if (f != null) return f;
            }
        }
        return p.test(v) ? v : null;
    }

    /** The texts shown in the topmost window. */
    static List<String> top() {
        List<String> out = new ArrayList<>();
        List<View> r = roots();
        walk(r.get(r.size() - 1), x -> {
            if (x instanceof TextView && ((TextView) x).getText().length() > 0) out.add(((TextView) x).getText().toString());
            return false;
        });
        return out;
    }

    /** The texts shown in every window, and the last toast. */
    static String screen(AppDriver app) {
        List<String> out = new ArrayList<>();
        for (View r : roots()) walk(r, x -> {
            if (x instanceof TextView && ((TextView) x).getText().length() > 0) out.add(((TextView) x).getText().toString());
            return false;
        });
        return app.describe() + " | all windows: " + out + " | toast: " + ShadowToast.getTextOfLatestToast();
    }

    /** Puts the device on Wi-Fi, or (type -1) off the network. */
    static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Android tells the app the network changed (after the receiver's ten-second guard); the services it starts run. */
    static void networkChanged(AppDriver app) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.waitFor(() -> true, 300);
        runServices(app);
    }

    /** Lets the app run a while: its loaders, replies and delayed steps. */
    static void settle(AppDriver app, long millis) {
        app.waitFor(() -> false, millis);
    }

    static String toast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }

    /** Whether the app has shown a toast with that text (since the test began). */
    static boolean toasted(String text) {
        return ShadowToast.showedToast(text);
    }

    static JsonObject kept(String collection, String key, Object value) {
        return Store.find(BackendStandIn.STORE.list(collection), key, String.valueOf(value));
    }
}
