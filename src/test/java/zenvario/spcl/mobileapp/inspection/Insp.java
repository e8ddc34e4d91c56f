package zenvario.spcl.mobileapp.inspection;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.BackendStandIn;
import standin.Store;
import zenvario.spcl.mobileapp.AppDriver;

/** What the inspection part's tests share: sign-in with the lookups in, taps by text, the stand-in's records. */
final class Insp {

    private Insp() {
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

    /** Taps the shown view with that text (or its nearest clickable parent). */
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

    static JsonObject kept(String collection, String key, Object value) {
        return Store.find(BackendStandIn.STORE.list(collection), key, String.valueOf(value));
    }
}
