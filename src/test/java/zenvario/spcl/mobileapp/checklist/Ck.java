package zenvario.spcl.mobileapp.checklist;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.app.IntentService;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.Predicate;

import standin.BackendStandIn;
import zenvario.spcl.mobileapp.AppDriver;
import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.broadcasts.StartApplicationAtBootReceiver;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.CheckListWorkPermitParentActivity;

/** What the checklist part's tests share: sign-in with the lookups in, taps by text or id in any window, services run. */
final class Ck {

    private Ck() {
    }

    static AppDriver signIn() {
        AppDriver app = AppDriver.signIn();
        runServices(app);
        return app;
    }

    /** Runs each service the app has started, as Android would, until none is left. */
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

    static void tap(AppDriver app, String text) {
        app.waitFor(() -> find(text) != null, 5_000);
        View v = find(text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on " + screen(app));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        app.waitFor(() -> true, 300);
    }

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

    /** From home, opens the checklist / work-permit hub. */
    static void openHub(AppDriver app) {
        tap(app, "Checklist / Work Permit");
        app.waitForActivity(CheckListWorkPermitParentActivity.class, 10_000);
    }

    /** From the hub: New, then the kind (tvCreateCheckList or tvCreateWorkPermit), then the place: North, Metro Line 4, Station A. */
    static void newAt(AppDriver app, int kind) {
        tap(app, "New");
        click(app, kind);
        app.waitFor(() -> true, 1000);
        pick(app, R.id.tvRegion, "North");
        pick(app, R.id.tvProject, "Metro Line 4");
        pick(app, R.id.tvLocation, "Station A");
    }

    /** Opens a picker and taps the row with that text. */
    static void pick(AppDriver app, int field, String row) {
        click(app, field);
        app.waitFor(() -> find(row) != null, 3000);
        tap(app, row);
    }

    /** Answers each question page of the question host with its first option, or the text given, up to the remarks page. */
    static Fragment answer(AppDriver app, String text) {
        app.waitFor(() -> top(app).getClass().getSimpleName().contains("QuestionAnswerHost"), 10_000);
        Fragment host = top(app);
        for (View p; (p = page(host)).findViewById(R.id.etAddRemarks) == null; ) {
            if (p.findViewById(R.id.radioOk) != null) click(app, p, R.id.radioOk);
            if (text != null && p.findViewById(R.id.editText_Challan_No) != null) ((TextView) p.findViewById(R.id.editText_Challan_No)).setText(text);
            click(app, host.getView(), R.id.imageView_Next);
        }
        return host;
    }

    /** The submissions the stand-in keeps, by number. */
    static JsonObject submission(String number) {
        for (JsonElement e : BackendStandIn.STORE.list("ChecklistSubmissions")) {
            JsonObject dto = e.getAsJsonObject().getAsJsonObject("AddCHKWPSubmissionDto");
            if (dto.get("SubmissionNumber").getAsString().equals(number)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The newest submission the stand-in keeps. */
    static JsonObject lastSubmission() {
        JsonArray all = BackendStandIn.STORE.list("ChecklistSubmissions");
        return all.get(all.size() - 1).getAsJsonObject();
    }

    static String status(JsonObject submission) {
        return submission.getAsJsonObject("AddCHKWPSubmissionDto").get("Status").getAsString();
    }

    static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Taps the shown view with that text inside the given view (its nearest clickable parent). */
    static void tap(AppDriver app, View in, String text) {
        View v = find(in, x -> x instanceof TextView && text.contentEquals(((TextView) x).getText()));
        if (v == null) throw new AssertionError("no \"" + text + "\" on " + screen(app));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        app.waitFor(() -> true, 300);
    }

    /** Scrolls the list on top until a row shows the text, and taps it. */
    static void row(AppDriver app, String text) {
        app.waitFor(() -> top(app).getView().findViewById(R.id.recyclerView_Observations) != null, 5_000);
        RecyclerView list = top(app).getView().findViewById(R.id.recyclerView_Observations);
        app.waitFor(() -> list.getAdapter().getItemCount() > 0, 10_000);
        for (int i = 0; i < list.getAdapter().getItemCount() && find(list, x -> x instanceof TextView && text.contentEquals(((TextView) x).getText())) == null; i++) {
            list.scrollToPosition(i);
            app.waitFor(() -> true, 200);
        }
        tap(app, list, text);
    }

    /** From the hub: Search, then the submission of that number, its editor's two pages, its answers: returns the question host on its last page. */
    static Fragment open(AppDriver app, String number) {
        return open(app, number, null);
    }

    /** The same, typing the text given into each text answer. */
    static Fragment open(AppDriver app, String number, String text) {
        tap(app, "Search");
        row(app, number);
        app.waitFor(() -> top(app).getClass().getSimpleName().startsWith("Edit") && page(top(app)) != null, 10_000);
        Fragment main = top(app);
        click(app, main.getView(), R.id.imageView_Next);
        click(app, main.getView(), R.id.imageView_Next);
        return answer(app, text);
    }

    /** Opens the date picker of a field and sets the day. */
    static void date(AppDriver app, int field, Calendar day) {
        click(app, field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.waitFor(() -> true, 300);
    }

    /** Puts the device on Wi-Fi, or (type -1) off the network. */
    static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The device tells the app that its network changed, and the services it starts run. */
    static void networkChanged(AppDriver app) {
        new StartApplicationAtBootReceiver().onReceive(app.current, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        runServices(app);
    }

    /** The fragment on top of the screen's container (the hub's, or the HSE / quality / space one). */
    static Fragment top(AppDriver app) {
        for (int id : new int[]{R.id.flCheckListWorkPermitContainer, R.id.hse_container, R.id.quality_container, R.id.body_container}) {
            Fragment f = ((FragmentActivity) app.current).getSupportFragmentManager().findFragmentById(id);
            if (f != null) return f;
        }
        return null;
    }

    /** The page shown by a screen's pager. */
    static View page(Fragment screen) {
        ViewPager p = screen.getView() == null ? null : (ViewPager) find(screen.getView(), v -> v instanceof ViewPager);
        if (p == null || p.getAdapter() == null || p.getAdapter().getCount() == 0) return null;
        return ((Fragment) p.getAdapter().instantiateItem(p, p.getCurrentItem())).getView();
    }

    /** Taps a view of that id inside the given view. */
    static void click(AppDriver app, View in, int id) {
        View v = in.findViewById(id);
        if (v == null) throw new AssertionError("no view " + id + " on " + screen(app));
        v.performClick();
        app.waitFor(() -> true, 300);
    }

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

    static View byId(int id) {
        List<View> r = roots();
        for (int i = r.size() - 1; i >= 0; i--) {
            View v = find(r.get(i), x -> x.getId() == id);
            if (v != null) return v;
        }
        return null;
    }

    static View find(View v, Predicate<View> p) {
        if (!v.isShown()) return null;
        if (p.test(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), p);
                if (f != null) return f;
            }
        }
        return null;
    }

    static String screen(AppDriver app) {
        List<String> out = new ArrayList<>();
        for (View r : roots()) find(r, x -> {
            if (x instanceof TextView && ((TextView) x).getText().length() > 0) out.add(((TextView) x).getText().toString());
            return false;
        });
        return app.describe() + " | all windows: " + out + " | toast: " + ShadowToast.getTextOfLatestToast();
    }
}
