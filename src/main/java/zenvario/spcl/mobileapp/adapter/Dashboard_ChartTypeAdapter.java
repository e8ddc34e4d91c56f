package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import zenvario.spcl.mobileapp.model.ChartTypeDetails;

import java.util.ArrayList;

/**
 * Spinner adapter of the dashboards' chart types. Rows are the given layout with the chart name
 * in the given text view; count and items come from the list kept here, so later additions to it
 * show after notifyDataSetChanged.
 */
public class Dashboard_ChartTypeAdapter extends ArrayAdapter<String> {

    private final ArrayList<ChartTypeDetails> chartTypeList;

    public Dashboard_ChartTypeAdapter(Context context, int resource, int textViewResourceId, ArrayList<ChartTypeDetails> chartTypeList) {
        super(context, resource, textViewResourceId);
        this.chartTypeList = chartTypeList;
    }

    @Override
    public int getCount() {
        return chartTypeList.size();
    }

    @Override
    public String getItem(int position) {
        return chartTypeList.get(position).getChartName();
    }
}
