/*
 * Gives the DMS and search tests person-level actions on an app run under Robolectric. These cover
 * signing in until the first download has finished, finding shown views by text, id or fragment
 * class, and tapping and typing. They also cover setting date pickers, reading the latest toast,
 * switching the network, and reading the backend's collections over HTTP. Taps, tab changes, date
 * picks and list choices end with idle, a zero-length AppDriver wait, before the next lookup.
 * Lookups consider only shown views, and the screen-wide text search looks in open dialogs before
 * the activity window. Files serves test files through a content URI, and pick returns such a URI
 * as the result of the activity request the app started.
 */
package zenvario.spcl.mobileapp.dms;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import zenvario.spcl.mobileapp.AppDriver;

/** What the DMS and search tests do on a screen as a person would: find by text, tap, type, pick a file. */
final class Ui {

    /**
     * Only static helpers; the class is never instantiated.
     */
    private Ui() {
    }

    /** Signs in as the seed user; the daily download (the services the app starts) runs, which opens the modules. */
    static AppDriver home() {
        AppDriver app = AppDriver.signIn();
        // Each check of the condition first runs any services the app has queued, since a service
        // can start further services. It then reads the isAllDDPulledSuccessfully flag from the
        // SPCPL preferences.
        app.waitFor(() -> {
            runServices(app);
            return app.current.getSharedPreferences("SPCPL", 0).getBoolean("isAllDDPulledSuccessfully", false);
        }, 60_000);
        // The wait's own result is not used, so the flag is read once more and the test fails with
        // the driver's description if it is still false.
        if (!app.current.getSharedPreferences("SPCPL", 0).getBoolean("isAllDDPulledSuccessfully", false)) {
            throw new AssertionError("the daily download did not finish: " + app.describe());
        }
        return app;
    }

    /** Runs each service the app has started, as Android would. */
    static void runServices(AppDriver app) {
        // Takes started-service intents from the shadow application one at a time until none are
        // left. Services started while one runs are picked up by the same loop.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            try {
                Class<?> c = Class.forName(i.getComponent().getClassName());
                // An IntentService is created, has the intent handled and is destroyed in one
                // chain. Other services only get created and receive a start command with flags 0
                // and start id 1.
                if (android.app.IntentService.class.isAssignableFrom(c)) {
                    Robolectric.buildIntentService(c.asSubclass(android.app.IntentService.class), i).create().handleIntent().destroy();
                } else {
                    Robolectric.buildService(c.asSubclass(android.app.Service.class), i).create().startCommand(0, 1);
                }
            } catch (ClassNotFoundException e) {
                // An intent naming a class that cannot be loaded stops the run instead of being
                // skipped.
                throw new IllegalStateException(e);
            }
            // Gives the app a short wait after each service before the next intent is taken.
            app.waitFor(() -> true, 300);
        }
    }

    /** From home, the DMS tile: the DMS menu. */
    static AppDriver dms() {
        AppDriver app = home();
        clickText(app, "DMS");
        // The DMS tile is done once the DMS button fragment is found on screen.
        app.waitFor(() -> find(app, zenvario.spcl.mobileapp.fragments.dms.DMS_Button_Fragment.class) != null, 10_000);
        return app;
    }

    /**
     * Walks the tree depth-first, parent before children, and appends only shown views to out,
     * which it also returns. A hidden parent keeps its whole subtree out of the list.
     */
    static List<View> all(View root, List<View> out) {
        if (root.isShown()) {
            out.add(root);
            if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) all(((ViewGroup) root).getChildAt(i), out);
        }
        return out;
    }

    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // Keeps TextViews, including EditTexts and Buttons, whose text is not empty, trimmed and
        // in tree order. The emptiness check runs before the trim, so a text of only spaces adds
        // an empty string.
        for (View v : all(root, new ArrayList<>())) if (v instanceof TextView && ((TextView) v).length() > 0) out.add(((TextView) v).getText().toString().trim());
        return out;
    }

    /** The shown view whose text is exactly the given one, on the screen or an open dialog. */
    static TextView text(AppDriver app, String text) {
        List<View> roots = new ArrayList<>();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Dialogs are added newest first and the activity window last. The first exact trimmed
        // match therefore comes from the topmost dialog that shows the text, ahead of the same
        // text behind it.
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).isShowing()) roots.add(shown.get(i).getWindow().getDecorView());
        roots.add(app.current.getWindow().getDecorView());
        for (View root : roots) {
            for (View v : all(root, new ArrayList<>())) {
                if (v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text)) return (TextView) v;
            }
        }
        throw new AssertionError("no \"" + text + "\" shown on " + app.describe());
    }

    /** Taps the shown text, or the nearest of its parents that takes taps. */
    static void clickText(AppDriver app, String text) {
        click(app, text(app, text));
    }

    /** Taps the text shown in that fragment. */
    static void clickIn(AppDriver app, Fragment f, String text) {
        // Only the fragment's own view tree is searched, and the first match in tree order is
        // tapped.
        for (View v : all(f.getView(), new ArrayList<>())) {
            if (v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text)) {
                click(app, v);
                return;
            }
        }
        throw new AssertionError("no \"" + text + "\" in " + f + ": " + texts(f.getView()));
    }

    /** Picks the tab of that name in the fragment's tab strip. */
    static void tab(AppDriver app, Fragment f, String name) {
        com.google.android.material.tabs.TabLayout tabs = f.getView().findViewById(zenvario.spcl.mobileapp.R.id.tab_layout);
        // The tab's text must equal the name exactly. Every matching tab's view is clicked, then
        // the app is idled once.
        for (int i = 0; i < tabs.getTabCount(); i++) if (name.contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).view.performClick();
        idle(app);
    }

    static void click(AppDriver app, View v) {
        View t = v;
        while (!t.hasOnClickListeners() && t.getParent() instanceof View) t = (View) t.getParent();
        t.performClick();
        idle(app);
    }

    /** The back key; where the app asks "discard the transaction?", Yes. */
    static void back(AppDriver app) {
        app.current.onBackPressed();
        idle(app);
        // After Back, a discard-transaction sheet, if one is shown, is answered Yes. Otherwise
        // nothing more is done.
        zenvario.spcl.mobileapp.fragments.dms.Close_Transaction_BottomSheet ask = find(app, zenvario.spcl.mobileapp.fragments.dms.Close_Transaction_BottomSheet.class);
        if (ask != null) tap(app, ask, zenvario.spcl.mobileapp.R.id.txt_yes);
    }

    /** Taps the view of that id in a fragment. */
    static void tap(AppDriver app, Fragment f, int id) {
        View v = f.getView().findViewById(id);
        // Fails with the id and fragment when the view is missing, instead of failing later on a
        // null.
        if (v == null) throw new AssertionError("no view " + id + " in " + f);
        v.performClick();
        idle(app);
    }

    static void type(Fragment f, int id, String text) {
        EditText e = f.getView().findViewById(id);
        // Only sets the text; it runs no IME action and does not idle, so callers tap or wait
        // themselves afterwards.
        e.setText(text);
    }

    static void idle(AppDriver app) {
        app.waitFor(() -> true, 0);
    }

    /** Lets the app run until the stand-in has answered and the screen settled. */
    static void settle(AppDriver app) {
        // The condition is never true, so nothing ends the wait early and it lasts its whole 1 500
        // ms.
        app.waitFor(() -> false, 1_500);
    }

    /** The fragment of that class on the screen, in its fragments or theirs. */
    static <T extends Fragment> T find(AppDriver app, Class<T> c) {
        // A screen without a fragment manager has no fragments, so the lookup returns null.
        if (!(app.current instanceof FragmentActivity)) return null;
        return find(((FragmentActivity) app.current).getSupportFragmentManager(), c);
    }

    /** The last added (topmost) one. */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> c) {
        // Every fragment is checked, and the child managers of added fragments are searched too. A
        // later match replaces an earlier one, and a child's match replaces its parent's, so the
        // last and deepest match wins. Fragments being removed are skipped.
        T found = null;
        for (Fragment f : fm.getFragments()) {
            if (c.isInstance(f) && f.isAdded() && !f.isRemoving()) found = c.cast(f);
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), c) : null;
            if (inner != null) found = inner;
        }
        return found;
    }

    static <T extends Fragment> T waitFor(AppDriver app, Class<T> c) {
        // Requires the fragment's view as well as the fragment, because callers look up views in
        // it straight away. Gives up after 15 s with the screen's description.
        if (!app.waitFor(() -> find(app, c) != null && find(app, c).getView() != null, 15_000)) {
            throw new AssertionError("expected " + c.getSimpleName() + " on " + app.describe());
        }
        return find(app, c);
    }

    /** Sets the date picker the app shows and taps OK. */
    static void date(AppDriver app, int year, int month, int day) {
        android.app.DatePickerDialog d = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker counts months from 0, so month 3 from a caller becomes 2. OK is then tapped
        // as a person would.
        d.updateDate(year, month - 1, day);
        d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(app);
    }

    /** Picks an end date three days back, then today, with no start date; returns the end label shown. */
    static String endDateTwice(AppDriver app, Fragment filter) {
        // The first pick is three days back and the second is today, both made through the
        // end-date value field with no start date picked in between.
        java.time.LocalDate today = java.time.LocalDate.now(), first = today.minusDays(3);
        tap(app, filter, zenvario.spcl.mobileapp.R.id.textView_Inspection_End_Date_Value);
        date(app, first.getYear(), first.getMonthValue(), first.getDayOfMonth());
        tap(app, filter, zenvario.spcl.mobileapp.R.id.textView_Inspection_End_Date_Value);
        date(app, today.getYear(), today.getMonthValue(), today.getDayOfMonth());
        return ((TextView) filter.getView().findViewById(zenvario.spcl.mobileapp.R.id.textView_Inspection_End_Date_Value)).getText().toString();
    }

    static String toast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        // With no toast yet it returns an empty string, so callers can compare with equals without
        // a null check.
        return t == null ? "" : t.toString().trim();
    }

    /** Waits for the toast that the app shows after a call. */
    static void waitToast(AppDriver app, String text) {
        // Polls the latest toast for up to 15 s, because the app shows it only after its backend
        // call has answered.
        if (!app.waitFor(() -> toast().equals(text), 15_000)) throw new AssertionError("expected toast \"" + text + "\" but " + app.describe());
    }

    /** Turns the device's network off or on. */
    static void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // On means a connected Wi-Fi network; off means no active network at all, which is what
        // the app's connectivity checks look for.
        shadowOf(cm).setActiveNetworkInfo(on ? org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED) : null);
    }

    /** A collection the backend stand-in keeps (GET /stand-in/state). */
    static JsonArray state(String collection) {
        // Reads the backend's whole state as one JSON object and returns just the named
        // collection. A missing collection gives an empty array, and any read or parse failure
        // stops the test.
        try (InputStream in = new URL("https://app.example/stand-in/state").openStream()) {
            JsonObject s = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            return s.has(collection) ? s.getAsJsonArray(collection) : new JsonArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject last(String collection) {
        JsonArray a = state(collection);
        // Returns the newest entry in the collection, or null when the collection is empty.
        return a.size() == 0 ? null : a.get(a.size() - 1).getAsJsonObject();
    }

    /** The document of that id as the stand-in keeps it. */
    static JsonObject document(int id) {
        // Scans DmsDocuments for the first entry whose DocumentId equals the id, and fails when
        // there is none.
        for (com.google.gson.JsonElement d : state("DmsDocuments")) if (d.getAsJsonObject().get("DocumentId").getAsInt() == id) return d.getAsJsonObject();
        throw new AssertionError("no document " + id);
    }

    /** From home, the Search tab (unless open): the text searched, the module tiles. */
    static zenvario.spcl.mobileapp.fragments.common_search.dashboard.HomePage commonSearch(AppDriver app, String text) {
        // Taps the home Search tab only when the search activity is not already in front, so a
        // test that is already there can search again.
        if (!(app.current instanceof zenvario.spcl.mobileapp.fragments.common_search.Comm_New_Main_Activity)) clickText(app, "Search");
        Activity search = app.waitForActivity(zenvario.spcl.mobileapp.fragments.common_search.Comm_New_Main_Activity.class, 10_000);
        ((EditText) search.findViewById(zenvario.spcl.mobileapp.R.id.et_searchText)).setText(text);
        app.click(zenvario.spcl.mobileapp.R.id.iv_search);
        zenvario.spcl.mobileapp.fragments.common_search.dashboard.HomePage tiles = waitFor(app, zenvario.spcl.mobileapp.fragments.common_search.dashboard.HomePage.class);
        // The tiles page is returned only once the HSE tile text is shown.
        app.waitFor(() -> texts(tiles.getView()).contains("HSE"), 10_000);
        return tiles;
    }

    /** From home: the overdue tile of the status digest, the module list it opens. */
    static zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.Updated_Home_Page overdue(AppDriver app) {
        zenvario.spcl.mobileapp.new_home_page.Home.Space_New_Home_Page home = waitFor(app, zenvario.spcl.mobileapp.new_home_page.Home.Space_New_Home_Page.class);
        // Lets the home page's digest load before the overdue tile is tapped.
        settle(app);
        tap(app, home, zenvario.spcl.mobileapp.R.id.ll_overdue);
        app.waitForActivity(zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.Updated_Common_Search_Activity.class, 10_000);
        zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.Updated_Home_Page modules = waitFor(app, zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.Updated_Home_Page.class);
        // Returns once the module list that the tile opens shows its Action entry.
        app.waitFor(() -> texts(modules.getView()).contains("Action"), 10_000);
        return modules;
    }

    /** From the DMS menu: Search, the filter with a document number, level and access, Apply; the list that comes back. */
    static zenvario.spcl.mobileapp.fragments.dms.search.DMS_Serach_List_Fragment search(AppDriver app, String number, int level, boolean access) {
        clickText(app, "Search");
        zenvario.spcl.mobileapp.fragments.dms.search.DMS_Serach_List_Fragment list = waitFor(app, zenvario.spcl.mobileapp.fragments.dms.search.DMS_Serach_List_Fragment.class);
        tap(app, list, zenvario.spcl.mobileapp.R.id.rel_filter);
        Activity filter = app.waitForActivity(zenvario.spcl.mobileapp.fragments.dms.search.DMS_Search_Main_Fragment.class, 10_000);
        settle(app);
        ((EditText) filter.findViewById(zenvario.spcl.mobileapp.R.id.dms_search_Doc_Num_Edt)).setText(number);
        ((android.widget.RadioGroup) filter.findViewById(zenvario.spcl.mobileapp.R.id.radioGroup_level_one)).check(level);
        ((android.widget.CompoundButton) filter.findViewById(zenvario.spcl.mobileapp.R.id.dms_access_toggleButton)).setChecked(access);
        filter.findViewById(zenvario.spcl.mobileapp.R.id.rel_apply_button).performClick();
        app.waitForActivity(zenvario.spcl.mobileapp.fragments.dms.DMS_Main_Buttons.class, 10_000);
        // The filter returns to the DMS menu activity, and the helper waits until the list
        // fragment, kept from before the filter opened, shows the number.
        app.waitFor(() -> texts(list.getView()).contains(number), 15_000);
        return list;
    }

    /** Searches a document and opens it (View): the document's pages. */
    static zenvario.spcl.mobileapp.fragments.dms.edit.Edit_Dms_Main_Fragment open(AppDriver app, String number, int level) {
        // Always searches with access on, then taps the row's View image to open the document.
        search(app, number, level, true);
        row(app, number, zenvario.spcl.mobileapp.R.id.img_View);
        return waitFor(app, zenvario.spcl.mobileapp.fragments.dms.edit.Edit_Dms_Main_Fragment.class);
    }

    /** An open document's last page: its files and versions. */
    static zenvario.spcl.mobileapp.fragments.dms.edit.Edit_Attachment_DMS_Fragment files(AppDriver app, zenvario.spcl.mobileapp.fragments.dms.edit.Edit_Dms_Main_Fragment doc) {
        // Two Next taps move the open document's pager on to its files and versions page.
        tap(app, doc, zenvario.spcl.mobileapp.R.id.imageView_Next);
        tap(app, doc, zenvario.spcl.mobileapp.R.id.imageView_Next);
        zenvario.spcl.mobileapp.fragments.dms.edit.Edit_Attachment_DMS_Fragment f = waitFor(app, zenvario.spcl.mobileapp.fragments.dms.edit.Edit_Attachment_DMS_Fragment.class);
        settle(app);
        return f;
    }

    /** Taps the view of that id in the list row that shows the text. */
    static void row(AppDriver app, String text, int id) {
        // Climbs from the matching text to the list row, the view whose parent is the
        // RecyclerView, and then looks up the id only within that row.
        View v = text(app, text);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        View target = v.findViewById(id);
        if (target == null) throw new AssertionError("no view " + id + " in the row of " + text);
        target.performClick();
        idle(app);
    }

    // ---------------------------------------------------------------- picking a file

    /** The phone's document picker: the files a person can pick, by name. */
    public static class Files extends ContentProvider {
        /**
         * The content authority under which the test registers this provider for picked files.
         */
        static final String AUTHORITY = "dms.test.files";

        /**
         * Writes the content as UTF-8 to picker/name under the app's files directory and registers
         * the provider the first time. It returns the content URI that names the file by its last
         * path segment.
         */
        static Uri put(String name, String content) {
            try {
                File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picker/" + name);
                f.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(f)) {
                    out.write(content.getBytes(StandardCharsets.UTF_8));
                }
                // The provider is registered only when no client exists yet for the authority, so
                // repeated calls do not register it twice.
                if (RuntimeEnvironment.getApplication().getContentResolver().acquireContentProviderClient(AUTHORITY) == null) {
                    Robolectric.setupContentProvider(Files.class, AUTHORITY);
                }
                return Uri.parse("content://" + AUTHORITY + "/" + name);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        private File file(Uri uri) {
            // Maps a URI back to the same picker folder by its last path segment.
            return new File(getContext().getFilesDir(), "picker/" + uri.getLastPathSegment());
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Whatever projection is asked for, it answers with one row holding the display name
            // and the file's size in bytes.
            MatrixCursor c = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            c.addRow(new Object[]{uri.getLastPathSegment(), file(uri).length()});
            return c;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) {
            try {
                // The file is opened read-only, whatever mode is asked for.
                return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public String getType(Uri uri) {
            // Every file is reported as plain text.
            return "text/plain";
        }

        @Override
        public Uri insert(Uri uri, ContentValues v) {
            // Inserts, deletes and updates change nothing; only reading is supported.
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    /** Answers the picker the app opened for a result with that file. */
    static void pick(AppDriver app, Uri file) {
        Activity a = app.current;
        // Takes the next activity the app started for a result, which is the picker request, and
        // fails if the app started none.
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        if (asked == null) throw new AssertionError("the app opened no picker: " + app.describe());
        // The result is delivered against the app's own request intent, so the app receives it as
        // the answer to that request, with RESULT_OK and the file URI as its data.
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(file));
        idle(app);
    }

    /** Picks an item of the single-choice list the app shows (e.g. "Document"). */
    static void choose(AppDriver app, String item) {
        // Uses the most recent alert dialog and fails if none is showing.
        android.app.AlertDialog d = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        if (d == null || !d.isShowing()) throw new AssertionError("no list shown on " + app.describe());
        android.widget.ListView l = d.getListView();
        for (int i = 0; i < l.getCount(); i++) {
            // Items are compared by their string form, and the first exact match is clicked at its
            // position.
            if (item.equals(String.valueOf(l.getItemAtPosition(i)))) {
                l.performItemClick(l.getChildAt(i), i, i);
                idle(app);
                return;
            }
        }
        throw new AssertionError("no \"" + item + "\" in the list");
    }
}
