/*
 * Holds the data for one row of a filter list shown in a RecyclerView. An int type picks the kind
 * of control the row stands for, and the other fields carry the row's label, heading, checked
 * state, dropdown options and the filter definition values it was built from. Everything except
 * InspectionText and group is supplied at construction. After that, only the checked flag, those
 * two fields and the filter definition fields can be changed through setters.
 */
package zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.rv_seaction.new_rv;

import java.util.List;

public class RecyclerViewItem {
    /**
     * These constants are the expected values of type, but nothing in the class checks this, so
     * whatever int the constructor receives is stored and returned by getType unchanged.
     */
    public static final int HEADING = 0;
    public static final int CHECKBOX = 1;
    public static final int RADIO = 2;
    public static final int TEXTBOX = 3;
    public static final int TOGGLE_BUTTON = 4;
    public static final int SINGLE_SELECT_DROPDOWN = 5;
    public static final int SINGLE_SELECT_LOCATION_DROPDOWN = 6;
    public static final int RECYCLERVIEW_DROPDOWN = 7;

    /**
     * type, text and heading have getters but no setters, so they keep their constructor values
     * for the item's lifetime.
     */
    private int type;
    /**
     * InspectionText and group are not constructor parameters, so they stay null until
     * setInspectionText or setGroup is called.
     */
    private String InspectionText;
    private String text;
    private String group;
    private String heading;
    private boolean isChecked;

    /**
     * The filter definition fields below are stored exactly as passed in, with no parsing or
     * validation; SequenceOrder and HeadingView are plain ints with no range enforced here.
     */
    private int FilterDataId;
    private String DataSource;
    private String DataBinding;
    private String DataKey;
    private String DataValue;
    private String DataConstant;
    private String DataFilterConstant;
    private String ControlType;
    private String MobileFilterGroupName;
    private int SequenceOrder;
    private int HeadingView;

    /**
     * The constructor keeps the caller's list object itself rather than a copy, so later changes
     * to that list show through this item.
     */
    private List<String> dropdownOptions;

    public String getInspectionText() {
        return InspectionText;
    }

    public void setInspectionText(String inspectionText) {
        InspectionText = inspectionText;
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

    public String getDataBinding() {
        return DataBinding;
    }

    public void setDataBinding(String dataBinding) {
        DataBinding = dataBinding;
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

    public String getControlType() {
        return ControlType;
    }

    public void setControlType(String controlType) {
        ControlType = controlType;
    }

    public String getMobileFilterGroupName() {
        return MobileFilterGroupName;
    }

    public void setMobileFilterGroupName(String mobileFilterGroupName) {
        MobileFilterGroupName = mobileFilterGroupName;
    }

    public int getSequenceOrder() {
        return SequenceOrder;
    }

    public void setSequenceOrder(int sequenceOrder) {
        SequenceOrder = sequenceOrder;
    }

    public int getHeadingView() {
        return HeadingView;
    }

    public void setHeadingView(int headingView) {
        HeadingView = headingView;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public RecyclerViewItem(int type, String text, String heading, boolean isChecked, int filterDataId, String dataSource, String dataBinding, String dataKey, String dataValue, String dataConstant, String dataFilterConstant, String controlType, String mobileFilterGroupName, int sequenceOrder, int headingView, List<String> dropdownOptions) {
        this.type = type;
        this.text = text;
        this.heading = heading;
        this.isChecked = isChecked;
        FilterDataId = filterDataId;
        DataSource = dataSource;
        DataBinding = dataBinding;
        DataKey = dataKey;
        DataValue = dataValue;
        DataConstant = dataConstant;
        DataFilterConstant = dataFilterConstant;
        ControlType = controlType;
        MobileFilterGroupName = mobileFilterGroupName;
        SequenceOrder = sequenceOrder;
        HeadingView = headingView;
        this.dropdownOptions = dropdownOptions;
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public String getHeading() {
        return heading;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Changes only the checked flag; type, text and heading stay as they were constructed.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
