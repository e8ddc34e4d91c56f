package zenvario.spcl.mobileapp.spark;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.sparkapplication.sparkapplication.LandingPage.LandingActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import standin.BackendStandIn;
import zenvario.spcl.mobileapp.AppDriver;

/** What the knowledge-sharing part's tests share: entering Spark from home, finding and tapping texts, the stand-in's state. */
final class Spark {

    private Spark() {
    }

    /**
     * Retrofit runs its callbacks through Android's main looper when it finds itself on Android
     * (java.vm.name "Dalvik"), as on a device; OkHttp keeps the JVM's platform.
     */
    static void retrofitOnMainLooper() {
        okhttp3.internal.platform.Platform.get();
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            new retrofit2.Retrofit.Builder();
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** The device's share targets and its security provider for AES/CBC/PKCS7Padding, as on a phone. */
    static void device() {
        android.content.Intent send = new android.content.Intent(android.content.Intent.ACTION_SEND).setType("text/plain");
        android.content.pm.ResolveInfo mail = new android.content.pm.ResolveInfo();
        mail.activityInfo = new android.content.pm.ActivityInfo();
        mail.activityInfo.packageName = "com.example.mail";
        mail.activityInfo.name = "Compose";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(send, mail);
        if (java.security.Security.getProvider("BC") == null) java.security.Security.addProvider(new org.bouncycastle.jce.provider.BouncyCastleProvider());
    }

    /** Signs in and taps the Spark tile of the home screen's Our space; returns on the landing screen. */
    static AppDriver enter() {
        retrofitOnMainLooper();
        device();
        AppDriver app = AppDriver.signIn();
        see(app, "Spark");
        tap(app, "Spark");
        app.waitForActivity(LandingActivity.class, 20_000);
        return app;
    }

    static void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** The shown window: the latest dialog while it shows, else the screen. */
    static View window(AppDriver app) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            android.content.Context c = d.getContext();
            while (c instanceof android.content.ContextWrapper && !(c instanceof android.app.Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
            if (d.isShowing() && (c == app.current || !(c instanceof android.app.Activity))) return d.getWindow().getDecorView();
        }
        return app.current.getWindow().getDecorView();
    }

    /** Waits until the shown window (a dialog, or the screen) has the view. */
    @SuppressWarnings("unchecked")
    static <T extends View> T view(AppDriver app, int id) {
        if (!app.waitFor(() -> window(app).findViewById(id) != null, 20_000)) throw new AssertionError("no view " + id + " on " + app.describe());
        return (T) window(app).findViewById(id);
    }

    /** Waits until the screen (or its lists, scrolled) shows the text. */
    static View see(AppDriver app, String text) {
        View[] v = new View[1];
        if (!app.waitFor(() -> (v[0] = scrollTo(app, text)) != null, 20_000)) throw new AssertionError("no \"" + text + "\" on " + app.describe());
        return v[0];
    }

    static View scrollTo(AppDriver app, String text) {
        View v = find(window(app), text);
        for (RecyclerView rv : lists(window(app), new ArrayList<>())) {
            for (int i = 0; v == null && rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
                rv.scrollToPosition(i);
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                v = find(window(app), text);
            }
        }
        return v;
    }

    static void toast(AppDriver app, String text) {
        if (!app.waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 20_000)) {
            throw new AssertionError("no toast \"" + text + "\" on " + app.describe());
        }
    }

    /** Taps the shown view with the text (its nearest clickable parent), scrolling the lists to it. */
    static void tap(AppDriver app, String text) {
        View v = see(app, text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        app.waitFor(() -> true, 300);
    }

    /** The list row (a RecyclerView's child) that shows the text. */
    static View row(AppDriver app, String text) {
        View[] row = new View[1];
        boolean found = app.waitFor(() -> {
            for (RecyclerView rv : lists(window(app), new ArrayList<>())) {
                for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
                    rv.scrollToPosition(i);
                    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                    RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
                    if (h != null && find(h.itemView, text) != null) return (row[0] = h.itemView) != null;
                }
            }
            return false;
        }, 20_000);
        if (!found) throw new AssertionError("no row \"" + text + "\" on " + app.describe());
        return row[0];
    }

    /** The row at a position of a list, scrolled to. */
    static View rowAt(AppDriver app, RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        if (!app.waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null, 10_000)) throw new AssertionError("no row " + position);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a view of the row that shows the text. */
    static void tapIn(AppDriver app, String text, int id) {
        row(app, text).findViewById(id).performClick();
        app.waitFor(() -> true, 300);
    }

    /** The texts of a view of each row of a list, from its top, as the list shows them. */
    static List<String> column(AppDriver app, RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h != null && h.itemView.findViewById(id) != null) out.add(((TextView) h.itemView.findViewById(id)).getText().toString());
        }
        return out;
    }

    /** Taps the button that opens a date picker and sets the date (month 1-12). */
    static void pickDate(AppDriver app, int button, int year, int month, int day) {
        app.click(button);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        app.waitFor(() -> true, 300);
    }

    /** Types into a suggestion field and picks the suggestion that reads item, as from its drop-down. */
    static void choose(AppDriver app, android.widget.AutoCompleteTextView field, String typed, String item) {
        field.requestFocus();
        field.setText(typed);
        int[] at = {-1};
        boolean found = app.waitFor(() -> {
            at[0] = -1;
            for (int i = 0; i < field.getAdapter().getCount(); i++) {
                if (!field.getAdapter().getItem(i).toString().toLowerCase().contains(typed.toLowerCase())) return false;
                if (field.getAdapter().getItem(i).toString().equals(item)) at[0] = i;
            }
            return at[0] >= 0;
        }, 10_000);
        if (!found) throw new AssertionError("no suggestion \"" + item + "\" for \"" + typed + "\"");
        List<Object> shown = new ArrayList<>();
        for (int i = 0; i < field.getAdapter().getCount(); i++) shown.add(field.getAdapter().getItem(i));
        android.widget.ListView list = new android.widget.ListView(field.getContext());
        list.setAdapter(new android.widget.ArrayAdapter<>(field.getContext(), android.R.layout.simple_list_item_1, shown));
        field.getOnItemClickListener().onItemClick(list, null, at[0], at[0]);
        app.waitFor(() -> true, 300);
    }

    /** Back from a screen to the one that started it for a result, which Android hands the result to. */
    static void back(AppDriver app, android.app.Activity child, android.app.Activity parent) {
        if (!child.isFinishing()) child.finish();
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        app.current = parent;
        app.waitFor(() -> true, 300);
    }

    /** Opens a section from the drawer menu. */
    static void menu(AppDriver app, int item) {
        ((com.google.android.material.navigation.NavigationView) app.current.findViewById(com.talvotix.kms.R.id.navigationView)).getMenu().performIdentifierAction(item, 0);
        app.waitFor(() -> true, 300);
    }

    static View find(View v, String text) {
        return first(v, x -> x instanceof TextView && text.contentEquals(((TextView) x).getText()));
    }

    /** The first shown view of the tree that passes. */
    static View first(View v, Predicate<View> p) {
        if (!v.isShown()) return null;
        if (p.test(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = first(((ViewGroup) v).getChildAt(i), p);
                if (f != null) return f;
            }
        }
        return null;
    }

    static List<RecyclerView> lists(View v, List<RecyclerView> out) {
        if (v.isShown() && v instanceof RecyclerView) out.add((RecyclerView) v);
        if (v.isShown() && v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    /** The entries of a collection that the stand-in keeps, which pass. */
    static List<JsonObject> kept(String collection, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : BackendStandIn.STORE.list(collection)) if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonObject content(int id) {
        List<JsonObject> l = kept("SparkContents", c -> c.get("Id").getAsInt() == id);
        return l.isEmpty() ? null : l.get(0);
    }
}
