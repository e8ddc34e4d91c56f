/*
 * Holds one selectable option under a filter field: a numeric id, key and value text, constants,
 * control type, heading text, group name, order, heading-view number and checked flag. It
 * implements SubFilterHeaderList with item type 0, against 1 for FilterFieldToList_Model, so one
 * list can hold both kinds and be split by that tag. Values are stored exactly as given; no method
 * validates or derives anything. Unlike the field class it does not implement Serializable.
 */
package zenvario.spcl.mobileapp.model.common_search.filter_model;

import zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter.SubFilterHeaderList;

public class LeftSide_DataSourceDtoList_Model implements SubFilterHeaderList {
    /**
     * An int here, whereas the parent field keeps its FilterId as a String; defaults to 0.
     */
    private int FilterDataId;
    /**
     * All text values are null until set.
     */
    private String DataSource,DataKey,DataValue,DataConstant,DataFilterConstant,ControlType,Heading,MobileFilterGroupName;
    private int SequenceOrder;
    /**
     * Backs isChecked and setChecked; false until setChecked(true) is called.
     */
    private boolean IsChecked;
    /**
     * An int rather than a boolean, defaulting to 0; nothing in this class gives its values a
     * meaning.
     */
    private int HeadingView;
    /**
     * Package-private, unlike the other fields, so classes in this package can read or write it
     * directly without going through the accessors.
     */
    String DataBinding;

    public String getDataBinding() {
        return DataBinding;
    }

    public void setDataBinding(String dataBinding) {
        DataBinding = dataBinding;
    }

    @Override
    public String toString() {
        // Omits HeadingView and DataBinding from the output.
        return "LeftSide_DataSourceDtoList_Model{" +
                "FilterDataId=" + FilterDataId +
                ", DataSource='" + DataSource + '\'' +
                ", DataKey='" + DataKey + '\'' +
                ", DataValue='" + DataValue + '\'' +
                ", DataConstant='" + DataConstant + '\'' +
                ", DataFilterConstant='" + DataFilterConstant + '\'' +
                ", ControlType='" + ControlType + '\'' +
                ", Heading='" + Heading + '\'' +
                ", MobileFilterGroupName='" + MobileFilterGroupName + '\'' +
                ", SequenceOrder=" + SequenceOrder +
                ", IsChecked=" + IsChecked +
                '}';
    }


    public String getControlType() {
        return ControlType;
    }

    public void setControlType(String controlType) {
        ControlType = controlType;
    }

    public int getHeadingView() {
        return HeadingView;
    }

    public void setHeadingView(int headingView) {
        HeadingView = headingView;
    }

    public String getHeading() {
        return Heading;
    }

    public void setHeading(String heading) {
        Heading = heading;
    }

    public String getMobileFilterGroupName() {
        return MobileFilterGroupName;
    }

    public void setMobileFilterGroupName(String mobileFilterGroupName) {
        MobileFilterGroupName = mobileFilterGroupName;
    }

    public int getFilterDataId() {
        return FilterDataId;
    }

    public void setFilterDataId(int filterDataId) {
        FilterDataId = filterDataId;
    }

    public String getDataSource() {
        return DataSource;
    }

    public void setDataSource(String dataSource) {
        DataSource = dataSource;
    }

    public String getDataKey() {
        return DataKey;
    }

    public void setDataKey(String dataKey) {
        DataKey = dataKey;
    }

    public String getDataValue() {
        return DataValue;
    }

    public void setDataValue(String dataValue) {
        DataValue = dataValue;
    }

    public String getDataConstant() {
        return DataConstant;
    }

    public void setDataConstant(String dataConstant) {
        DataConstant = dataConstant;
    }

    public String getDataFilterConstant() {
        return DataFilterConstant;
    }

    public void setDataFilterConstant(String dataFilterConstant) {
        DataFilterConstant = dataFilterConstant;
    }

    public int getSequenceOrder() {
        return SequenceOrder;
    }

    public void setSequenceOrder(int sequenceOrder) {
        SequenceOrder = sequenceOrder;
    }

    public boolean isChecked() {
        return IsChecked;
    }

    public void setChecked(boolean checked) {
        IsChecked = checked;
    }


    /**
     * Constant 0 tags option rows and must differ from the 1 returned by FilterFieldToList_Model.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
