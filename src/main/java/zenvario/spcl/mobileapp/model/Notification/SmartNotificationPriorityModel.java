/*
 * Stores a priority filter's checked state, constants, key, source, value, filter data id and
 * sequence order through setters only; the class declares no getters.
 */
package zenvario.spcl.mobileapp.model.Notification;

import java.io.Serializable;

/**
 * A priority filter of the smart notification list.
 */
public class SmartNotificationPriorityModel implements Serializable {

    /**
     * Defaults to false until setChecked is called.
     */
    private boolean checked;
    private String dataConstant;
    private String dataFilterConstant;
    private String dataKey;
    private String dataSource;
    private String dataValue;
    /**
     * Both int fields default to 0 until set.
     */
    private int filterDataId;
    private int sequenceOrder;

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setDataConstant(String dataConstant) {
        this.dataConstant = dataConstant;
    }

    public void setDataFilterConstant(String dataFilterConstant) {
        this.dataFilterConstant = dataFilterConstant;
    }

    public void setDataKey(String dataKey) {
        this.dataKey = dataKey;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public void setDataValue(String dataValue) {
        this.dataValue = dataValue;
    }

    public void setFilterDataId(int filterDataId) {
        this.filterDataId = filterDataId;
    }

    public void setSequenceOrder(int sequenceOrder) {
        this.sequenceOrder = sequenceOrder;
    }
}
