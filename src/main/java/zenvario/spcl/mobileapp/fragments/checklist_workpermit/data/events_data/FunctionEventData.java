/*
 * Pairs a function value with a function ID, both strings supplied together by the constructor;
 * each can be replaced separately afterwards, so the two no longer match if only one setter is
 * called.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data;

public class FunctionEventData {
    private String functionValue;
    private String functionID;

    public FunctionEventData(String functionValue, String functionID) {
        this.functionValue = functionValue;
        this.functionID = functionID;
    }

    public String getFunctionValue() {
        return functionValue;
    }

    public void setFunctionValue(String functionValue) {
        this.functionValue = functionValue;
    }

    public String getFunctionID() {
        return functionID;
    }

    public void setFunctionID(String functionID) {
        this.functionID = functionID;
    }
}
