/*
 * Holds one tab entry as mutable fields: a tab-selected flag, a filter data id, strings for data
 * source, key, value and two constants, a sequence order, a checked flag, a filter group name and
 * a landing-page navigation flag. The setters assign without checks or side effects, and no field
 * depends on another. A new instance has every flag false, both ints 0 and every string null.
 */
package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.model;

import java.io.Serializable;

public class Tab_Module_List implements Serializable {
    /**
     * Kept apart from isChecked; setting one never changes the other, so code that needs both in
     * step must set each.
     */
    private boolean tabSelected;
    private int filterDataId;
    private String dataSource;
    private String dataKey;
    private String dataValue;
    private String dataConstant;
    private String dataFilterConstant;
    private int sequenceOrder;
    /**
     * The field keeps the is prefix while its accessors are isChecked and setChecked. The setter's
     * parameter has a different name, so the assignment needs no this qualifier.
     */
    private boolean isChecked;
    private String mobileFilterGroupName;
    private boolean isNavigationFromLandingPages;

    public boolean isTabSelected() {
        return tabSelected;
    }

    public void setTabSelected(boolean tabSelected) {
        this.tabSelected = tabSelected;
    }

    public int getFilterDataId() {
        return filterDataId;
    }

    public void setFilterDataId(int filterDataId) {
        this.filterDataId = filterDataId;
    }

    public String getDataSource() {
        return dataSource;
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

    public String getDataConstant() {
        return dataConstant;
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

    /**
     * Stored as given; nothing here sorts entries or stops two from sharing the same order value.
     */
    public int getSequenceOrder() {
        return sequenceOrder;
    }

    public void setSequenceOrder(int sequenceOrder) {
        this.sequenceOrder = sequenceOrder;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getMobileFilterGroupName() {
        return mobileFilterGroupName;
    }

    public void setMobileFilterGroupName(String mobileFilterGroupName) {
        this.mobileFilterGroupName = mobileFilterGroupName;
    }

    public boolean isNavigationFromLandingPages() {
        return isNavigationFromLandingPages;
    }

    public void setNavigationFromLandingPages(boolean navigationFromLandingPages) {
        isNavigationFromLandingPages = navigationFromLandingPages;
    }
}
