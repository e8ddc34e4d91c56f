/*
 * Holds one filter field for the common-search filter: text attributes, an order number, a checked
 * flag and a list of LeftSide_DataSourceDtoList_Model option rows under it. It implements
 * SubFilterHeaderList and answers getItemType with 1, while the option class answers 0, so code
 * walking a mixed list of both kinds can tell a field row from an option row by that number. It is
 * Serializable. No method checks, copies or derives anything; each setter stores what it is given
 * and each getter returns it unchanged.
 */
package zenvario.spcl.mobileapp.model.common_search.filter_model;

import zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter.SubFilterHeaderList;

import java.io.Serializable;
import java.util.ArrayList;

public class FilterFieldToList_Model implements SubFilterHeaderList, Serializable {

    /**
     * All text attributes are null until their setters run. IsSelected is a String kept apart from
     * the boolean isChecked, and setting one never updates the other.
     */
    private String FilterId,ModuleName,FilterName,FilterGroupName,FilterNameConstant,
            FilterDisplayName,FilterType, ControlType,DataSource,BindingProperty,IsSelected;
    /**
     * Defaults to 0 when never set, so fields with no order all carry the same value.
     */
    private int SequenceOrder;
    /**
     * Backs isChecked and setChecked, false by default; toString leaves it out.
     */
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Returns the stored list itself, not a copy, so callers that add or remove options change
     * this field's own list. It is null until the setter runs, so callers must check before
     * iterating.
     */
    public ArrayList<LeftSide_DataSourceDtoList_Model> getLeftSide_dataSourceDtoList_modelArrayList() {
        return leftSide_dataSourceDtoList_modelArrayList;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * here; passing null clears it.
     */
    public void setLeftSide_dataSourceDtoList_modelArrayList(ArrayList<LeftSide_DataSourceDtoList_Model> leftSide_dataSourceDtoList_modelArrayList) {
        this.leftSide_dataSourceDtoList_modelArrayList = leftSide_dataSourceDtoList_modelArrayList;
    }

    private ArrayList<LeftSide_DataSourceDtoList_Model> leftSide_dataSourceDtoList_modelArrayList;

    @Override
    public String toString() {
        // Prints the scalar attributes only; isChecked and the options list are not included.
        return "FilterFieldToList_Model{" +
                "FilterId='" + FilterId + '\'' +
                ", ModuleName='" + ModuleName + '\'' +
                ", FilterName='" + FilterName + '\'' +
                ", FilterGroupName='" + FilterGroupName + '\'' +
                ", FilterNameConstant='" + FilterNameConstant + '\'' +
                ", FilterDisplayName='" + FilterDisplayName + '\'' +
                ", FilterType='" + FilterType + '\'' +
                ", ControlType='" + ControlType + '\'' +
                ", DataSource='" + DataSource + '\'' +
                ", BindingProperty='" + BindingProperty + '\'' +
                ", SequenceOrder=" + SequenceOrder +
                ", IsSelected='" + IsSelected + '\'' +
                '}';
    }

    public String getFilterId() {
        return FilterId;
    }

    public void setFilterId(String filterId) {
        FilterId = filterId;
    }

    public String getModuleName() {
        return ModuleName;
    }

    public void setModuleName(String moduleName) {
        ModuleName = moduleName;
    }

    public String getFilterName() {
        return FilterName;
    }

    public void setFilterName(String filterName) {
        FilterName = filterName;
    }

    public String getFilterGroupName() {
        return FilterGroupName;
    }

    public void setFilterGroupName(String filterGroupName) {
        FilterGroupName = filterGroupName;
    }

    public String getFilterNameConstant() {
        return FilterNameConstant;
    }

    public void setFilterNameConstant(String filterNameConstant) {
        FilterNameConstant = filterNameConstant;
    }

    public String getFilterDisplayName() {
        return FilterDisplayName;
    }

    public void setFilterDisplayName(String filterDisplayName) {
        FilterDisplayName = filterDisplayName;
    }

    public String getFilterType() {
        return FilterType;
    }

    public void setFilterType(String filterType) {
        FilterType = filterType;
    }

    public String getControlType() {
        return ControlType;
    }

    public void setControlType(String controlType) {
        ControlType = controlType;
    }

    public String getDataSource() {
        return DataSource;
    }

    public void setDataSource(String dataSource) {
        DataSource = dataSource;
    }

    public String getBindingProperty() {
        return BindingProperty;
    }

    public void setBindingProperty(String bindingProperty) {
        BindingProperty = bindingProperty;
    }

    public int getSequenceOrder() {
        return SequenceOrder;
    }

    public void setSequenceOrder(int sequenceOrder) {
        SequenceOrder = sequenceOrder;
    }

    public String getIsSelected() {
        return IsSelected;
    }

    public void setIsSelected(String isSelected) {
        IsSelected = isSelected;
    }

    /**
     * Fixed tag 1 marks this as a field row for SubFilterHeaderList users.
     * LeftSide_DataSourceDtoList_Model returns 0, so the two values must stay distinct for the
     * kinds to be told apart.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
