package zenvario.spcl.mobileapp.model.incidentReporting;

public class FunctionDetails {
}
