/*
 * Holds the settings of one filter tab as mutable fields: an int filter data id, String source,
 * key, value, constant and filter constant, an int sequence order and a checked flag. Only the
 * key, value and filter constant are read back here; the rest are only set.
 */
package zenvario.spcl.mobileapp.model.common_search;

import java.io.Serializable;

/**
 * One tab of a common-search sub-module: an entry of TabControls' DataSourceDtoList. Serializable
 * because the tab list travels in a Bundle between the search and filter screens.
 */
public class CommonSearchTabModel_SubTab implements Serializable {

    private int filterDataId;
    private String dataSource;
    private String dataKey;
    private String dataValue;
    private String dataConstant;
    private String dataFilterConstant;
    /**
     * Int order value that stays 0 until set; nothing here sorts by it.
     */
    private int sequenceOrder;
    /**
     * False on construction. setChecked writes it, and this class has no getter for it.
     */
    private boolean isChecked;

    public void setFilterDataId(int filterDataId) {
        this.filterDataId = filterDataId;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public String getDataKey() {
        return dataKey;
    }

    public void setDataKey(String dataKey) {
        this.dataKey = dataKey;
    }

    public String getDataValue() {
        return dataValue;
    }

    public void setDataValue(String dataValue) {
        this.dataValue = dataValue;
    }

    public void setDataConstant(String dataConstant) {
        this.dataConstant = dataConstant;
    }

    public String getDataFilterConstant() {
        return dataFilterConstant;
    }

    public void setDataFilterConstant(String dataFilterConstant) {
        this.dataFilterConstant = dataFilterConstant;
    }

    public void setSequenceOrder(int sequenceOrder) {
        this.sequenceOrder = sequenceOrder;
    }

    /**
     * The parameter is named checked, so the field is assigned without this.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
