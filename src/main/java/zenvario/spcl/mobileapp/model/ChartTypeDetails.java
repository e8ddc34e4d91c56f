package zenvario.spcl.mobileapp.model;

/**
 * A chart type offered by the dashboards' chart type spinner.
 */
public class ChartTypeDetails {

    private String chartName;

    public String getChartName() {
        return chartName;
    }

    public void setChartName(String chartName) {
        this.chartName = chartName;
    }
}
