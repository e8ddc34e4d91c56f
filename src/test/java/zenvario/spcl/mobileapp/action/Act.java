package zenvario.spcl.mobileapp.action;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.app.IntentService;
import android.app.Service;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import jp.wasabeef.richeditor.RichEditor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import standin.BackendStandIn;
import standin.CoreEndpoints;
import zenvario.spcl.mobileapp.AppDriver;
import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.ActionModuleBaseActivity;
import zenvario.spcl.mobileapp.fragments.action.Action_Create_Request_Issue;
import zenvario.spcl.mobileapp.fragments.action.FilterActionSearchModule;
import zenvario.spcl.mobileapp.fragments.action_new.ActionInspection;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.MeetingDraftStatus;

/** What the action part's tests share: sign-in with the daily lookups in, taps by text, and the stand-in's records. */
final class Act {

    private Act() {
    }

    /** Signs in and lets the daily lookup download run, as the services Android would start. */
    static AppDriver signIn() {
        AppDriver app = AppDriver.signIn();
        runServices(app);
        return app;
    }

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

    /** The view with that id in the topmost dialog or shown fragment that has one (else in the activity). */
    static View view(AppDriver app, int id) {
        List<View> w = windows(app);
        for (View d : w.subList(0, w.size() - 1)) {
            View v = d.findViewById(id);
            if (v != null && v.isShown()) return v;
        }
        if (app.current instanceof FragmentActivity) {
            List<Fragment> fs = ((FragmentActivity) app.current).getSupportFragmentManager().getFragments();
            for (int i = fs.size() - 1; i >= 0; i--) {
                View root = fs.get(i).getView();
                View v = root == null || !fs.get(i).isVisible() ? null : root.findViewById(id);
                if (v != null && (v.isShown() || i == 0)) return v;
            }
        }
        View v = app.current.findViewById(id);
        if (v == null) throw new AssertionError("no view " + app.current.getResources().getResourceEntryName(id) + " on " + app.describe());
        return v;
    }

    static void click(AppDriver app, int id) {
        View v = view(app, id);
        if (!v.isShown()) throw new AssertionError(app.current.getResources().getResourceEntryName(id) + " is not shown on " + app.describe());
        v.performClick();
        app.waitFor(() -> true, 300);
    }

    static void type(AppDriver app, int id, String text) {
        ((TextView) view(app, id)).setText(text);
    }

    /** Writes into a rich-text editor, as typing there does. */
    static void html(AppDriver app, int id, String html) {
        ((RichEditor) view(app, id)).setHtml(html);
    }

    /** The text of a view, or "" while the screen does not show it yet. */
    static String text(AppDriver app, int id) {
        try {
            return ((TextView) view(app, id)).getText().toString();
        } catch (AssertionError notYet) {
            return "";
        }
    }

    /**
     * The row view of a list position: the one on screen once scrolled to, or, where the list has
     * no room on this small screen, the row as the list's adapter makes and binds it.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static View row(AppDriver app, RecyclerView rv, int i) {
        rv.scrollToPosition(i);
        app.waitFor(() -> true, 100);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
        if (h != null) return h.itemView;
        RecyclerView.Adapter a = rv.getAdapter();
        h = a.createViewHolder(rv, a.getItemViewType(i));
        a.bindViewHolder(h, i);
        return h.itemView;
    }

    /** The texts of each row of a list, each row brought on screen in turn. */
    static List<List<String>> rows(AppDriver app, int id) {
        RecyclerView rv = (RecyclerView) view(app, id);
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(row(app, rv, i), texts);
            out.add(texts);
        }
        return out;
    }

    static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Taps the row of a list that shows that text. */
    static void tapRow(AppDriver app, int id, String text) {
        RecyclerView rv = (RecyclerView) view(app, id);
        List<List<String>> rows = rows(app, id);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(text)) {
                row(app, rv, i).performClick();
                app.waitFor(() -> true, 300);
                return;
            }
        }
        throw new AssertionError("no row \"" + text + "\" in " + rows);
    }

    /** Waits for the condition; failing, says what the screen shows. */
    static void await(AppDriver app, java.util.function.BooleanSupplier condition) {
        if (!app.waitFor(condition, 10_000)) throw new AssertionError("not reached; the screen is " + app.describe() + " | dialogs: " + dialogTexts(app));
    }

    /** The home statistics that the stand-in answers for the signed-in user (alice, 101). */
    static JsonObject statistics() {
        try (InputStream in = new URL("https://app.example:" + Integer.getInteger("standin.port", 443) + "/LandingPage/GetStatistics/"
                + CoreEndpoints.encodeId("101")).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("Data").getAsJsonObject("Statistics");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Home, the Action tile, the features hub (add_Meet), then "search point / observation": my action points. */
    static AppDriver myPoints() {
        AppDriver app = hub();
        click(app, R.id.search_PointObs);
        app.waitForActivity(ActionModuleBaseActivity.class, 5_000);
        app.waitFor(() -> ((RecyclerView) view(app, R.id.recyclerView_Metting)).getAdapter().getItemCount() > 0, 10_000);
        return app;
    }

    /** Home, the Action tile, then the features hub. */
    static AppDriver hub() {
        AppDriver app = signIn();
        app.tap("Action");
        app.waitFor(() -> !text(app, R.id.text_meeting_count).isEmpty(), 10_000);
        click(app, R.id.add_Meet);
        return app;
    }

    /** The hub's "add point / observation": the first page of a new action point (the first tap fetches the user groups). */
    static AppDriver newPoint() {
        AppDriver app = hub();
        click(app, R.id.add_PointObs);
        runServices(app);
        click(app, R.id.add_PointObs);
        app.waitForActivity(Action_Create_Request_Issue.class, 5_000);
        click(app, R.id.button_Create_Issue);
        return app;
    }

    /** On an action-by page: picks the user, the Region level, the HSE function and the North region, and adds the user to the list. */
    static void actionBy(AppDriver app, String user) {
        click(app, R.id.textView_Action_By_Value);
        pick(app, user);
        // the user's levels, then the level's assignments, arrive before the function list opens
        app.waitFor(() -> {
            click(app, R.id.textView_Fuction_Value);
            return !dialogTexts(app).isEmpty();
        }, 10_000);
        tick(app, "HSE");
        click(app, R.id.button_Done);
        click(app, R.id.textView_Region_Value);
        tick(app, "North");
        click(app, R.id.button_Done);
        click(app, R.id.button_Save_Action_By);
    }

    /** The day a kept point was created. */
    static LocalDate day(JsonObject p) {
        return LocalDate.parse(p.get("CreatedDate").getAsString(), DateTimeFormatter.ofPattern("dd/MM/yyyy"));
    }

    /** The priority name of a kept point. */
    static String priority(JsonObject p) {
        return p.get("PriorityId").getAsString().equals("1") ? "High" : p.get("PriorityId").getAsString().equals("3") ? "Low" : "Medium";
    }

    /** My action points filtered to those I raised. */
    static AppDriver raisedByMe() {
        AppDriver app = myPoints();
        click(app, R.id.rel_filter);
        runServices(app);
        click(app, R.id.rel_filter);
        app.waitForActivity(FilterActionSearchModule.class, 5_000);
        click(app, R.id.rel_issue_assigned_to);
        click(app, R.id.rb_raisedByMe);
        click(app, R.id.rel_apply_button);
        app.waitForActivity(ActionModuleBaseActivity.class, 5_000);
        app.waitFor(() -> ((RecyclerView) view(app, R.id.recyclerView_Metting)).getAdapter().getItemCount() > 0, 10_000);
        return app;
    }

    /** My action points' filter, then one of the request lists (radio_pending or radio_submit). */
    static AppDriver requests(int radio) {
        AppDriver app = myPoints();
        click(app, R.id.rel_filter);
        runServices(app);
        click(app, R.id.rel_filter);
        app.waitForActivity(FilterActionSearchModule.class, 5_000);
        click(app, R.id.rel_requests);
        click(app, radio);
        click(app, R.id.rel_apply_button);
        app.waitForActivity(ActionModuleBaseActivity.class, 5_000);
        return app;
    }

    static AppDriver pendingRequests() {
        AppDriver app = requests(R.id.radio_pending);
        app.waitFor(() -> ((RecyclerView) view(app, R.id.pending_req_recyclerView)).getAdapter().getItemCount() > 0, 10_000);
        return app;
    }

    /** The hub's "add meeting": a Review meeting tomorrow 10:00-11:00 at North / Metro Line 4 / HSE; returns on its status screen. */
    static AppDriver newMeeting(String topic) {
        return newMeeting(topic, 1, null);
    }

    /** The same meeting that many days from today; one for today answers the app's start-or-schedule question. */
    static AppDriver newMeeting(String topic, int days, String answer) {
        AppDriver app = hub();
        click(app, R.id.add_Meeting_action);
        click(app, R.id.rl_action_subType);
        pick(app, "Review");
        type(app, R.id.topic_description, topic);
        type(app, R.id.category_txt_Description, topic + " - details");
        type(app, R.id.location_edt_txt, "Site office");
        click(app, R.id.rl_action_Start_D_T);
        date(app, LocalDate.now().plusDays(days));
        time(app, 10, 0);
        click(app, R.id.rl_end_D_T);
        date(app, LocalDate.now().plusDays(days));
        time(app, 11, 0);
        click(app, R.id.rl_region);
        tick(app, "North");
        click(app, R.id.button_Done);
        click(app, R.id.rl_project_view);
        tick(app, "Metro Line 4");
        click(app, R.id.button_Done);
        click(app, R.id.rl_function);
        tick(app, "HSE");
        click(app, R.id.button_Done);
        click(app, R.id.btn_create_meeting);
        if (answer != null) pick(app, answer);
        app.waitFor(() -> fragment(app) instanceof MeetingDraftStatus, 10_000);
        return app;
    }

    /** The hub's meeting search, then the meeting with that number: its status screen. */
    static AppDriver openMeeting(String number) {
        AppDriver app = hub();
        click(app, R.id.search_Meeting_action);
        app.waitFor(() -> rows(app, R.id.rv_meeting).stream().anyMatch(r -> r.contains(number)), 10_000);
        tapRow(app, R.id.rv_meeting, number);
        app.waitFor(() -> app.texts().contains("Meeting ID: " + number), 10_000);
        return app;
    }

    /** The hub's inspection search, then the inspection with that number: its status screen. */
    static AppDriver openInspection(String number) {
        AppDriver app = hub();
        click(app, R.id.search_Inspection_action);
        app.waitFor(() -> rows(app, R.id.rv_meeting).stream().anyMatch(r -> r.contains(number)), 10_000);
        tapRow(app, R.id.rv_meeting, number);
        app.waitFor(() -> app.texts().contains("Inspection ID: " + number), 10_000);
        return app;
    }

    /** The presider of a kept meeting. */
    static String presider(JsonObject m) {
        for (JsonElement e : m.getAsJsonArray("Stakeholders")) if (e.getAsJsonObject().get("IsPreside").getAsBoolean()) return e.getAsJsonObject().get("StakeholderName").getAsString();
        return "";
    }

    /** A member of a kept meeting by name, or null. */
    static JsonObject member(int meeting, String name) {
        return standin.Store.find(kept("Meetings", "ActionRequestId", meeting).getAsJsonArray("Stakeholders"), "StakeholderName", name);
    }

    /** dd/MM/yyyy, days from today. */
    static String day(int days) {
        return LocalDate.now().plusDays(days).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
    }

    /** Taps a point of the list and waits for its update screen. */
    static void openPoint(AppDriver app, String number) {
        tapRow(app, R.id.recyclerView_Metting, number);
        app.waitForActivity(ActionInspection.class, 10_000);
        app.waitFor(() -> app.texts().stream().anyMatch(t -> t.startsWith("Point No: " + number)), 10_000);
    }

    /** Scrolls a list to its end, as a fling does, and waits for the next page. */
    static void nextPage(AppDriver app, int id) {
        RecyclerView rv = (RecyclerView) view(app, id);
        int before = rv.getAdapter().getItemCount();
        rv.smoothScrollToPosition(before - 1);
        app.waitFor(() -> rv.getAdapter().getItemCount() > before, 10_000);
    }

    /** The topmost shown fragment. */
    static Fragment fragment(AppDriver app) {
        List<Fragment> fs = ((FragmentActivity) app.current).getSupportFragmentManager().getFragments();
        for (int i = fs.size() - 1; i >= 0; i--) if (fs.get(i).isVisible()) return fs.get(i);
        return null;
    }

    /** The windows shown, topmost first: each showing dialog, then the activity. */
    static List<View> windows(AppDriver app) {
        List<View> out = new ArrayList<>();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) if (dialogs.get(i).isShowing()) out.add(dialogs.get(i).getWindow().getDecorView());
        out.add(app.current.getWindow().getDecorView());
        return out;
    }

    /** The texts of the shown dialogs. */
    static List<String> dialogTexts(AppDriver app) {
        List<String> out = new ArrayList<>();
        List<View> w = windows(app);
        for (View v : w.subList(0, w.size() - 1)) collect(v, out);
        return out;
    }

    /**
     * Taps the text as a person would, in the topmost window that shows it: its nearest clickable
     * parent, or the list item that holds it.
     */
    static void pick(AppDriver app, String text) {
        for (View w : windows(app)) {
            View v = AppDriver.find(w, text);
            for (AbsListView list : lists(w, new ArrayList<>())) {
                for (int i = 0; v == null && i < list.getCount(); i++) {
                    list.setSelection(i);
                    app.waitFor(() -> true, 50);
                    v = AppDriver.find(w, text);
                }
            }
            if (v == null) continue;
            for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
                if (p.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) p.getParent();
                    int pos = list.getPositionForView(p);
                    list.performItemClick(p, pos, list.getItemIdAtPosition(pos));
                    break;
                }
                if (p.isClickable()) {
                    p.performClick();
                    break;
                }
            }
            app.waitFor(() -> true, 300);
            return;
        }
        throw new AssertionError("no \"" + text + "\" on " + app.describe() + " | dialogs: " + dialogTexts(app));
    }

    /** Ticks the check box of the list row that shows the text. */
    static void tick(AppDriver app, String text) {
        for (View w : windows(app)) {
            View v = AppDriver.find(w, text);
            for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
                CompoundButton box = box(p);
                if (box != null) {
                    box.performClick();
                    app.waitFor(() -> true, 200);
                    return;
                }
            }
        }
        throw new AssertionError("no box for \"" + text + "\" on " + app.describe() + " | dialogs: " + dialogTexts(app));
    }

    static CompoundButton box(View v) {
        if (v instanceof CompoundButton && v.isShown()) return (CompoundButton) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                CompoundButton b = box(((ViewGroup) v).getChildAt(i));
                if (b != null) return b;
            }
        }
        return null;
    }

    /** Sets the shown date picker to the date and taps OK. */
    static void date(AppDriver app, LocalDate d) {
        DatePickerDialog p = (DatePickerDialog) top(DatePickerDialog.class);
        p.updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        p.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.waitFor(() -> true, 300);
    }

    /** Sets the shown time picker and taps OK. */
    static void time(AppDriver app, int hour, int minute) {
        TimePickerDialog p = (TimePickerDialog) top(TimePickerDialog.class);
        p.updateTime(hour, minute);
        p.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.waitFor(() -> true, 300);
    }

    static Dialog top(Class<? extends Dialog> c) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) if (c.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) return dialogs.get(i);
        throw new AssertionError("no " + c.getSimpleName() + " shown");
    }

    static List<AbsListView> lists(View v, List<AbsListView> out) {
        if (v instanceof AbsListView && v.isShown()) out.add((AbsListView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** Ticks the check box of the list row that shows the text. */
    static void tickRow(AppDriver app, int id, String text) {
        RecyclerView rv = (RecyclerView) view(app, id);
        List<List<String>> rows = rows(app, id);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(text)) {
                box(row(app, rv, i)).performClick();
                app.waitFor(() -> true, 200);
                return;
            }
        }
        throw new AssertionError("no row \"" + text + "\" in " + rows);
    }

    /** Taps a view (by id) in the list row that shows the text. */
    static void tapIn(AppDriver app, int listId, String text, int id) {
        RecyclerView rv = (RecyclerView) view(app, listId);
        List<List<String>> rows = rows(app, listId);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(text)) {
                row(app, rv, i).findViewById(id).performClick();
                app.waitFor(() -> true, 300);
                return;
            }
        }
        throw new AssertionError("no row \"" + text + "\" in " + rows);
    }

    /** A record the stand-in keeps. */
    static JsonObject kept(String collection, String key, Object value) {
        return standin.Store.find(BackendStandIn.STORE.list(collection), key, String.valueOf(value));
    }
}
