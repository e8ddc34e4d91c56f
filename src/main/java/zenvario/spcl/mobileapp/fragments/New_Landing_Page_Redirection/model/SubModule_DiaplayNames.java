/*
 * Describes one filter entry: its id and owning module, several name, type and control strings, a
 * data source and binding property, a sequence order, selected, active and display flags, and an
 * untyped list of data-source items. Every field is a plain property with a matching getter and
 * setter and no checks, so nulls and any int values are stored as given. A new instance starts
 * with strings and the list null, ints 0 and flags false.
 */
package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.model;

import java.io.Serializable;
import java.util.List;

public class SubModule_DiaplayNames implements Serializable {

    /**
     * Field names start with capitals while the accessors use lowercase bean names, so a tool
     * reading fields by reflection sees the capitalised names. Default Java serialization also
     * records these names, and with no serialVersionUID declared, renaming or adding a field makes
     * earlier serialized copies fail to load.
     */
    private int FilterId;
    private String ModuleName;
    private String FilterName;
    private String FilterGroupName;
    private String FilterNameConstant;
    private String FilterDisplayName;
    private String FilterType;
    private String ControlType;
    private String DataSource;
    private String BindingProperty;
    private int SequenceOrder;
    private boolean IsSelected;
    /**
     * Typed as List<?>, so callers can read elements only as Object. For serialization to succeed,
     * the list implementation and each element it holds must themselves be Serializable; otherwise
     * writing this object throws NotSerializableException.
     */
    private List<?> DataSourceDtoList;
    private boolean IsActive;
    private boolean IsDisplay;

    public int getFilterId() {
        return FilterId;
    }

    public void setFilterId(int filterId) {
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

    /**
     * Boolean accessors drop the Is prefix of their fields: IsSelected is read through isSelected
     * and written through setSelected, and the same holds for IsActive and IsDisplay.
     */
    public boolean isSelected() {
        return IsSelected;
    }

    public void setSelected(boolean selected) {
        IsSelected = selected;
    }

    /**
     * Returns the stored list reference itself, so changes made through it are seen by this object
     * too.
     */
    public List<?> getDataSourceDtoList() {
        return DataSourceDtoList;
    }

    public void setDataSourceDtoList(List<?> dataSourceDtoList) {
        DataSourceDtoList = dataSourceDtoList;
    }

    public boolean isActive() {
        return IsActive;
    }

    public void setActive(boolean active) {
        IsActive = active;
    }

    public boolean isDisplay() {
        return IsDisplay;
    }

    public void setDisplay(boolean display) {
        IsDisplay = display;
    }
}
