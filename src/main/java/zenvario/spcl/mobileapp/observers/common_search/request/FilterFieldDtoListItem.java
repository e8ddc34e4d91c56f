/*
 * Holds the same fifteen filter fields as FilterFieldDtoList, with plain getters and setters and a
 * quoted toString, but has no JSON builder of its own. It is the element type of the list in
 * LeftSideBarModel, so a request built from it depends on however that list gets serialised. The
 * setters neither validate nor copy their arguments.
 */
package zenvario.spcl.mobileapp.observers.common_search.request;

import java.util.List;

public class FilterFieldDtoListItem {
    private String bindingProperty;
    private String controlType;
    private String dataSource;
    private String filterDisplayName;
    /**
     * Declared as Object, so an id may be a number or a string and keeps that type; nothing here
     * converts it.
     */
    private Object filterId;
    /**
     * filterName and filterNameConstant are separate fields, each set on its own; nothing here
     * ties one to the other.
     */
    private String filterName;
    private String filterType;
    private String isDisplay;

    private String filterNameConstant;
    /**
     * isSelected, isDisplay and isActive are Strings rather than booleans, so any text, including
     * null, is accepted as is.
     */
    private String isSelected;
    private String sequenceOrder;
    private String moduleName;
    private String isActive;
    /**
     * The setter keeps the caller's list reference, so the item and the caller share one list, and
     * changes made on either side show in the other.
     */
    private List<Object> dataSourceDtoList;
    private String filterGroupName;

    public void setFilterGroupName(String filterGroupName){
        this.filterGroupName = filterGroupName;
    }

    public String getFilterGroupName(){
        return filterGroupName;
    }

    public void setDataSourceDtoList(List<Object> dataSourceDtoList){
        this.dataSourceDtoList = dataSourceDtoList;
    }

    public List<Object> getDataSourceDtoList(){
        return dataSourceDtoList;
    }


    public void setModuleName(String moduleName){
        this.moduleName = moduleName;
    }

    public String getModuleName(){
        return moduleName;
    }

    public void setIsActive(String isActive){
        this.isActive = isActive;
    }

    public String getIsActive(){
        return isActive;
    }

    public void setFilterNameConstant(String filterNameConstant){
        this.filterNameConstant = filterNameConstant;
    }

    public String getFilterNameConstant(){
        return filterNameConstant;
    }

    public void setIsSelected(String isSelected){
        this.isSelected = isSelected;
    }

    public String getIsSelected(){
        return isSelected;
    }

    public void setSequenceOrder(String sequenceOrder){
        this.sequenceOrder = sequenceOrder;
    }

    public String getSequenceOrder(){
        return sequenceOrder;
    }

    public void setFilterDisplayName(String filterDisplayName){
        this.filterDisplayName = filterDisplayName;
    }

    public String getFilterDisplayName(){
        return filterDisplayName;
    }

    public void setFilterId(Object filterId){
        this.filterId = filterId;
    }

    public Object getFilterId(){
        return filterId;
    }

    public void setDataSource(String dataSource){
        this.dataSource = dataSource;
    }

    public String getDataSource(){
        return dataSource;
    }

    public void setIsDisplay(String isDisplay){
        this.isDisplay = isDisplay;
    }

    public String getIsDisplay(){
        return isDisplay;
    }

    public void setFilterType(String filterType){
        this.filterType = filterType;
    }

    public String getFilterType(){
        return filterType;
    }

    public void setControlType(String controlType){
        this.controlType = controlType;
    }

    public String getControlType(){
        return controlType;
    }

    public void setBindingProperty(String bindingProperty){
        this.bindingProperty = bindingProperty;
    }

    public String getBindingProperty(){
        return bindingProperty;
    }

    public void setFilterName(String filterName){
        this.filterName = filterName;
    }

    public String getFilterName(){
        return filterName;
    }

    @Override
    public String toString(){
        // Each field is printed between single quotes, so a null shows as 'null' and an empty
        // string as ''; the order runs from filterGroupName to filterName, not the declaration
        // order.
        return
                "FilterFieldDtoListItem{" +
                        "filterGroupName = '" + filterGroupName + '\'' +
                        ",dataSourceDtoList = '" + dataSourceDtoList + '\'' +
                        ",moduleName = '" + moduleName + '\'' +
                        ",isActive = '" + isActive + '\'' +
                        ",filterNameConstant = '" + filterNameConstant + '\'' +
                        ",isSelected = '" + isSelected + '\'' +
                        ",sequenceOrder = '" + sequenceOrder + '\'' +
                        ",filterDisplayName = '" + filterDisplayName + '\'' +
                        ",filterId = '" + filterId + '\'' +
                        ",dataSource = '" + dataSource + '\'' +
                        ",isDisplay = '" + isDisplay + '\'' +
                        ",filterType = '" + filterType + '\'' +
                        ",controlType = '" + controlType + '\'' +
                        ",bindingProperty = '" + bindingProperty + '\'' +
                        ",filterName = '" + filterName + '\'' +
                        "}";
    }
}
