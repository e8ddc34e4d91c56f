/*
 * Drives the safety and quality dashboards and reads their horizontal bar charts. The helpers find
 * the chart inside the topmost fragment, wait until it has data and is shown, read the first data
 * set's values in entry order, and tap a bar by sending a touch down and up near its tip. Tests
 * tap bars to drill down from regions to projects to inspection types to a list of inspections,
 * and check that date ranges and filters change or keep the counts. Each step reads the chart
 * again, because every drill-down shows a new fragment with its own chart.
 */
package zenvario.spcl.mobileapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import zenvario.spcl.mobileapp.AppDriver;
import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.inspection.quality.Quality_Main_Page;
import zenvario.spcl.mobileapp.fragments.inspection.safety.HSE_Main_Page;

/** The safety and quality dashboards, counted by the stand-in from its inspections, drilled down by tapping a bar to the inspections. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @After
    public void settle() {
        AppDriver.settle();
    }

    /** The chart of the dashboard on top. */
    static BarChart chart(AppDriver app) {
        // The default chart id; the incident chart is passed explicitly.
        return chart(app, R.id.chart_HorizontalChart);
    }

    static BarChart chart(AppDriver app, int id) {
        // Searching only the topmost fragment's view means a drill-down's chart is found, not the
        // one under it.
        return top(app).findViewById(id);
    }

    static View top(AppDriver app) {
        List<Fragment> shown = ((FragmentActivity) app.current).getSupportFragmentManager().getFragments();
        // The last fragment in the manager's list is treated as the top one; an empty list would
        // throw here.
        return shown.get(shown.size() - 1).getView();
    }

    /** The bars' values, in the chart's order, once the chart has data. */
    static List<Float> bars(AppDriver app) {
        return bars(app, R.id.chart_HorizontalChart);
    }

    static List<Float> bars(AppDriver app, int id) {
        // Two waits are needed: one for the view to exist, then one for it to have data and be
        // shown.
        app.waitFor(() -> chart(app, id) != null, 10_000);
        BarChart chart = chart(app, id);
        app.waitFor(() -> chart.getData() != null && chart.isShown(), 10_000);
        List<Float> out = new ArrayList<>();
        // Only the first data set is read.
        IBarDataSet set = chart.getData().getDataSetByIndex(0);
        for (int i = 0; i < set.getEntryCount(); i++) out.add(set.getEntryForIndex(i).getY());
        return out;
    }

    /** Taps the tip of a bar, as a person does. */
    static void tapBar(AppDriver app, int index) {
        tapBar(app, R.id.chart_HorizontalChart, index);
    }

    static void tapBar(AppDriver app, int id, int index) {
        BarChart chart = chart(app, id);
        BarEntry e = chart.getData().getDataSetByIndex(0).getEntryForIndex(index);
        RectF r = new RectF();
        chart.getBarBounds(e, r);
        long t = SystemClock.uptimeMillis();
        // The bars are horizontal, so the tip is the right edge; two pixels inside and at the
        // vertical centre stays on the bar.
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.right - 2, r.centerY(), 0));
        // Down and up at the same point 50 ms apart make a tap for the chart's gesture handling.
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.right - 2, r.centerY(), 0));
        // Leaves 500 ms for the tap to open the next level.
        app.waitFor(() -> true, 500);
    }

    @Test
    public void safetyDashboardByRegionProjectTypeThenInspections() {
        AppDriver app = Home.signInWithLookups();
        app.tap("HSE");
        app.waitForActivity(HSE_Main_Page.class, 10_000);
        app.tap("Dashboard");
        assertEquals(List.of(1f, 3f), bars(app));
        // Index 1 is the bar counting 3, which splits into projects counting 1 and 2.
        tapBar(app, 1);
        assertEquals(List.of(1f, 2f), bars(app));
        // Tapping the 2 splits it again.
        tapBar(app, 1);
        assertEquals(List.of(1f, 1f), bars(app));   // by inspection type
        // The last tap opens the inspection list instead of another chart.
        tapBar(app, 1);
        Home.scrollTo(app, "INS-2001");
        assertFalse(app.texts().contains("INS-2002"));   // the type's inspection of another project
    }

    @Test
    public void dateRangeInOrderFiltersTheCounts() {
        AppDriver app = Home.signInWithLookups();
        app.tap("HSE");
        app.waitForActivity(HSE_Main_Page.class, 10_000);
        app.tap("Dashboard");
        bars(app);
        app.click(R.id.fab_DateRange);
        Home.dialog().findViewById(R.id.textView_End_Date_Value).performClick();
        // The end date is picked first, so the start date after it can be checked against it.
        Home.pickDate(app, 2025, 1, 31);
        Home.pause(app);
        Home.dialog().findViewById(R.id.textView_Start_Date_Value).performClick();
        Home.pickDate(app, 2025, 2, 1);
        // A start of 1 February after an end of 31 January is refused with this toast.
        assertEquals("Start date should be smaller than end date", ShadowToast.getTextOfLatestToast());
        Home.pause(app);
        Home.dialog().findViewById(R.id.textView_Start_Date_Value).performClick();
        Home.pickDate(app, 2025, 1, 1);
        Home.dialog().findViewById(R.id.button_Done).performClick();
        // The range from 1 to 31 January leaves one bar counting 2.
        app.waitFor(() -> bars(app).size() == 1, 10_000);
        assertEquals(List.of(2f), bars(app));
    }

    /** Clear filter shows a fresh filter dialog, whose Search still redraws the dashboard. */
    @Test
    public void safetyFilterClearedThenSearchedRedrawsTheDashboard() {
        AppDriver app = Home.signInWithLookups();
        app.tap("HSE");
        app.waitForActivity(HSE_Main_Page.class, 10_000);
        app.tap("Dashboard");
        assertEquals(List.of(1f, 3f), bars(app));
        app.click(R.id.rel_filter);
        Home.dialog().findViewById(R.id.txt_clear_filter).performClick();
        Home.pause(app);
        Home.dialog().findViewById(R.id.button_Search_Checklist).performClick();
        Home.pause(app);
        // After clearing and searching, the counts are the same as before any filter.
        assertEquals(List.of(1f, 3f), bars(app));
    }

    /** The filter on a region's incident projects keeps to that region. */
    @Test
    public void incidentProjectsFilterKeepsTheRegion() {
        AppDriver app = Home.signInWithLookups();
        app.tap("HSE");
        app.waitForActivity(HSE_Main_Page.class, 10_000);
        app.tap("Dashboard");
        bars(app);
        View regions = top(app);
        ((Spinner) regions.findViewById(R.id.spinner_ChartType)).setSelection(2);
        app.waitFor(() -> bars(app, R.id.chart_HorizontalChart_Incident).contains(2f), 10_000);   // the incidents of region 1
        // Taps whichever bar counts 2, wherever it sits in the order.
        tapBar(app, R.id.chart_HorizontalChart_Incident, bars(app, R.id.chart_HorizontalChart_Incident).indexOf(2f));
        // A new top view means the drill-down fragment has replaced the regions.
        app.waitFor(() -> top(app) != regions, 10_000);
        List<Float> projects = bars(app, R.id.chart_HorizontalChart_Incident);
        assertEquals(2, projects.size());
        top(app).findViewById(R.id.rel_filter).performClick();
        Home.pause(app);
        ((RadioGroup) Home.dialog().findViewById(R.id.radioGroup_level_one)).check(R.id.radio_Project_one);   // the seed's incidents are of project level
        Home.dialog().findViewById(R.id.button_Search_Checklist).performClick();
        app.waitFor(() -> !bars(app, R.id.chart_HorizontalChart_Incident).equals(projects), 3_000);   // the reply redraws the chart
        // After the search the counts must equal the region's two projects from before.
        assertEquals(projects, bars(app, R.id.chart_HorizontalChart_Incident));
    }

    @Test
    public void qualityDashboardByRegion() {
        AppDriver app = Home.signInWithLookups();
        app.tap("Quality");
        app.waitForActivity(Quality_Main_Page.class, 10_000);
        app.tap("Dashboard");
        // Two regions with one inspection each.
        assertEquals(List.of(1f, 1f), bars(app));
        app.click(R.id.fab_MultipleDates);
        Home.dialog().findViewById(R.id.imageView_Add).performClick();
        Home.pickDate(app, 2025, 2, 10);
        // Date picked as 2025, 2, 10 is listed as day/month/year.
        assertNotNull(AppDriver.find(Home.dialog(), "10/02/2025"));
        Home.dialog().findViewById(R.id.button_Done).performClick();
        app.waitFor(() -> bars(app).size() == 1, 10_000);
        // With that single date, one bar counting 1 remains.
        assertEquals(List.of(1f), bars(app));
    }
}
