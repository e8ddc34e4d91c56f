package zenvario.spcl.mobileapp.fragments.dashboard;

/**
 * The dashboards' value formatter for bar values and value axes: large counts in short form
 * (1500 -> "1.5k"), as the chart library's LargeValueFormatter writes them.
 */
public class LargeValueFormatter extends com.github.mikephil.charting.formatter.LargeValueFormatter {
}
