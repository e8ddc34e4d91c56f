/*
 * Holds one function value string from the constructor, which the setter may overwrite and the
 * getter returns as stored.
 */
package zenvario.spcl.mobileapp.model.incidentReporting.event.data;

public class FunctionEventData {

    private String functionValue;

    public FunctionEventData(String functionValue) {
        this.functionValue = functionValue;
    }

    public String getFunctionValue() {
        return functionValue;
    }

    public void setFunctionValue(String functionValue) {
        this.functionValue = functionValue;
    }
}
