/*
 * Carries the settings of one search filter, mostly as String fields, and turns a subset of them
 * into a JSON request. Callers fill it through the setters, then a containing model calls
 * generateJSONRequest. That method sends only the filter's id, module name, name and group name;
 * the other eleven fields are reachable only through the getters and toString here. No setter
 * validates or copies its argument.
 */
package zenvario.spcl.mobileapp.observers.common_search.request;

import java.util.List;

import org.json.JSONObject;

public class FilterFieldDtoList {
    private String bindingProperty;
    private String controlType;
    private String dataSource;
    private String filterDisplayName;
    /**
     * Typed Object rather than String, so the JSON value keeps whatever type was set: an Integer 7
     * goes out as the number 7, and the String "7" goes out as the quoted text "7".
     */
    private Object filterId;
    private String filterName;
    private String filterType;
    /**
     * Like isSelected and isActive, this flag is held as a String; nothing in this class parses or
     * checks its value.
     */
    private String isDisplay;

    private String filterNameConstant;
    private String isSelected;
    private String sequenceOrder;
    private String moduleName;
    private String isActive;
    /**
     * The setter stores the caller's list itself, so later changes to that list show through the
     * getter and toString.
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

    public void setFilterDisplayName(String filterDisplayName) {
        this.filterDisplayName = filterDisplayName;
    }

    public String getFilterDisplayName() {
        return filterDisplayName;
    }

    public void setFilterId(Object filterId) {
        this.filterId = filterId;
    }

    public Object getFilterId() {
        return filterId;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setIsDisplay(String isDisplay) {
        this.isDisplay = isDisplay;
    }

    public String getIsDisplay() {
        return isDisplay;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public String getFilterType() {
        return filterType;
    }

    public void setControlType(String controlType) {
        this.controlType = controlType;
    }

    public String getControlType() {
        return controlType;
    }

    public void setBindingProperty(String bindingProperty) {
        this.bindingProperty = bindingProperty;
    }

    public String getBindingProperty() {
        return bindingProperty;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public String getFilterName() {
        return filterName;
    }

    /*Request Builder Method*/
    public JSONObject generateJSONRequest() {
        JSONObject jsonRequest = new JSONObject();
        try {
            // org.json drops a key whose value is null, so an unset field leaves no key at all;
            // with filterId 7, moduleName "M" and the two names unset, the result is
            // {"FilterId":7,"ModuleName":"M"}.
            jsonRequest.put("FilterId", filterId);
            jsonRequest.put("ModuleName", moduleName);
            jsonRequest.put("FilterName", filterName);
            jsonRequest.put("FilterGroupName", filterGroupName);
        } catch (Exception e) {
            // Any put that throws makes the method return null rather than a partly filled object,
            // so the caller must handle null.
            e.printStackTrace();
            return null;
        }
        return jsonRequest;
    }

    @Override
    public String toString() {
        // Every value is wrapped in single quotes, unset ones included, so a null filterGroupName
        // prints as filterGroupName = 'null'; the list prints through its own toString.
        return
                "FilterFieldDtoList{" +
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
