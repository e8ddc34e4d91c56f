package zenvario.spcl.mobileapp.model.incidentReporting;

/**
 * One incident function option: its ID, display name, and whether it is chosen in a list.
 */
public class FunctionDetails {
    private String functionID;
    private String functionName;
    private boolean isFunctionSelected;

    public String getFunctionID() {
        return functionID;
    }

    public void setFunctionID(String functionID) {
        this.functionID = functionID;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public boolean isFunctionSelected() {
        return isFunctionSelected;
    }

    public void setFunctionSelected(boolean isFunctionSelected) {
        this.isFunctionSelected = isFunctionSelected;
    }
}
