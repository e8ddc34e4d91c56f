/*
 * Holds one data-binding key paired with its value and a control type, all as plain mutable
 * strings. Getters and setters do no checks, so any field stays null until it is set.
 */
package zenvario.spcl.mobileapp.fragments.common_search.search_resultModules;

import java.io.Serializable;

public class DataBindingAndValue implements Serializable {
    String dataBinding;
    String values;
    String ControlType;

    public String getDataBinding() {
        return dataBinding;
    }

    public void setDataBinding(String dataBinding) {
        this.dataBinding = dataBinding;
    }


    public String getValues() {
        return values;
    }

    public void setValues(String values) {
        this.values = values;
    }

    /**
     * The text covers only dataBinding and values; ControlType is left out, so log output will not
     * show it.
     */
    @Override
    public String toString() {
        return "DataBindingAndValue{" +
                "dataBinding='" + dataBinding + '\'' +
                ", values='" + values + '\'' +
                '}';
    }

    public String getControlType() {
        return ControlType;
    }

    public void setControlType(String controlType) {
        ControlType = controlType;
    }
}
