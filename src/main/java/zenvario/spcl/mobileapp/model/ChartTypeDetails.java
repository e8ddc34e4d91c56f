package zenvario.spcl.mobileapp.model;

public class ChartTypeDetails {
}
