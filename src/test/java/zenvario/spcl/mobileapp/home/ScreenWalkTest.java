package zenvario.spcl.mobileapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import zenvario.spcl.mobileapp.AppDriver;

/**
 * The walk from the start on a phone of 360 by 740 dp, by touch: home, then each home tile and each
 * bottom tab. On each screen, every control that is shown has a size, lies on the screen (or in a
 * scrolling parent), and a touch at its middle reaches it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    @After
    public void settle() {
        AppDriver.settle();
    }

    @Test
    public void fromTheStartEachWayInIsReachedByTouch() {
        AppDriver app = Home.signInWithLookups();
        Activity home = app.current;
        checkControls(app);
        String[] ways = {"Hand Skill Training", "HSE", "Quality", "Action", "DMS", "Checklist / Work Permit",
                "Incident", "Spark", "To Do", "Birthdays", "Search", "Notifications", "Home"};
        for (int i = 0; i < ways.length; i++) {
            Home.scrollTo(app, ways[i]);
            touch(app, AppDriver.find(app.current.getWindow().getDecorView(), ways[i]));
            // each home tile opens its module's screen; the bottom tabs may stay on home
            if (i < 10) assertNotEquals(ways[i] + " opened nothing", home, app.current);
            app.waitFor(() -> false, 1_500);
            checkControls(app);
            if (app.current == home) continue;
            app.current.finish();
            app.waitFor(() -> app.current == home, 5_000);
        }
    }

    /** Scrolls the view's nearest clickable parent onto the screen, then touches its middle (down, then up). */
    private static void touch(AppDriver app, View v) {
        assertTrue("nothing to touch on " + app.describe(), v != null);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        app.waitFor(() -> true, 200);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        assertTrue(name(v) + " not reached by a touch at " + x + "," + y + " on " + app.describe(),
                reaches(app.current.getWindow().getDecorView(), v, (int) x, (int) y));
        long t = SystemClock.uptimeMillis();
        app.current.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        app.waitFor(() -> true, 200);
        app.current.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, x, y, 0));
        app.waitFor(() -> true, 1_000);
    }

    /** Each shown control of the screen: not 0 px, on the screen, and the first to get a touch at its middle. */
    private static void checkControls(AppDriver app) {
        View root = app.current.getWindow().getDecorView();
        List<String> faults = new ArrayList<>();
        check(root, root, false, faults);
        assertEquals(app.describe(), new ArrayList<String>(), faults);
    }

    private static void check(View root, View v, boolean scrolled, List<String> faults) {
        if (v.getVisibility() != View.VISIBLE) return;
        boolean control = v.hasOnClickListeners() || v instanceof EditText || v instanceof CompoundButton || v instanceof Spinner;
        if (control) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            if (v.getWidth() == 0 || v.getHeight() == 0) {
                faults.add(name(v) + " is 0 px");
            } else if (!scrolled && (at[0] < 0 || at[1] < 0 || at[0] + v.getWidth() > root.getWidth() || at[1] + v.getHeight() > root.getHeight())) {
                faults.add(name(v) + " is off the screen at " + at[0] + "," + at[1]);
            } else if (!scrolled && !reaches(root, v, at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2)) {
                faults.add(name(v) + " is covered");
            }
        }
        boolean scrolls = scrolled || v instanceof ScrollView || v instanceof NestedScrollView || v instanceof HorizontalScrollView
                || v instanceof AbsListView || v instanceof RecyclerView || v instanceof ViewPager;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) check(root, ((ViewGroup) v).getChildAt(i), scrolls, faults);
        }
    }

    /** Whether a touch at x,y (in the window) lands on v: the last-drawn clickable view under it is v or inside v. */
    private static boolean reaches(View root, View v, int x, int y) {
        View top = topClickable(root, x, y);
        for (View p = top; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p == v) return true;
        }
        return top == null;
    }

    private static View topClickable(View v, int x, int y) {
        if (v.getVisibility() != View.VISIBLE) return null;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) return null;
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View hit = topClickable(((ViewGroup) v).getChildAt(i), x, y);
                if (hit != null) return hit;
            }
        }
        return v.isClickable() ? v : null;
    }

    private static String name(View v) {
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "(no id)";
        return v.getClass().getSimpleName() + " " + id;
    }
}
