package zenvario.spcl.mobileapp.adapter;

public class Dashboard_ChartTypeAdapter {
}
