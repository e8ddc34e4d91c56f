/*
 * Holds the criteria of a common search: raised-by and action-by user ids and names, start and end
 * date strings with a separate range label, four option lists and four lists of selected ids. Most
 * fields are public as well as having accessors, but functionList is private and reachable only
 * through its getter and setter. The four option lists carry @SerializedName names equal to their
 * field names, so Gson reads and writes them under those same keys. toString prints all fifteen
 * fields.
 */
package zenvario.spcl.mobileapp.observers.common_search.request;

import com.example.sparkapplication.sparkapplication.UserProfile.model.FunctionListItem;
import com.example.sparkapplication.sparkapplication.UserProfile.model.ProjectListItem;
import com.example.sparkapplication.sparkapplication.UserProfile.model.RegionListItem;
import com.example.sparkapplication.sparkapplication.UserProfile.model.VerticalListItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommonSearchFilterModel {

    /**
     * actionById and actionByUserFullName are independent fields, as are raisedById and
     * raisedByUserFullName, so setting an id does not fill in the matching name.
     */
    public String actionById;
    public String endDate;
    public String actionByUserFullName;
    public String startDate;
    public String raisedByUserFullName;
    /**
     * Not derived from startDate and endDate here; it changes only through its own setter or
     * direct assignment.
     */
    public String startEndDateRangeString;
    public String raisedById;


    @SerializedName("verticalList")
    public List<VerticalListItem> verticalList;
    /**
     * Private, unlike the other three option lists, so code outside this class must use
     * getFunctionList and setFunctionList.
     */
    @SerializedName("functionList")
    private List<FunctionListItem> functionList;
    @SerializedName("projectList")
    public List<ProjectListItem> projectList;
    @SerializedName("regionList")
    public List<RegionListItem> regionList;

    /**
     * Selected ids are plain strings, and nothing here checks that they match entries of the
     * option lists.
     */
    public List<String> selectedVerticalIds;
    public List<String> selectedRegionIds;
    public List<String> selectedFunctionIds;
    public List<String> selectedProjectIds;


    public void setActionById(String actionById){
        this.actionById = actionById;
    }

    public String getActionById(){
        return actionById;
    }


    /**
     * Stores the caller's list reference itself, so later changes to that list show through this
     * object; the other list setters do the same.
     */
    public void setFunctionList(List<FunctionListItem> functionList){
        this.functionList = functionList;
    }

    public List<FunctionListItem> getFunctionList(){
        return functionList;
    }

    public void setVerticalList(List<VerticalListItem> verticalList){
        this.verticalList = verticalList;
    }

    public List<VerticalListItem> getVerticalList(){
        return verticalList;
    }

    /**
     * Dates are plain strings with no format check and no ordering check against startDate.
     */
    public void setEndDate(String endDate){
        this.endDate = endDate;
    }

    public String getEndDate(){
        return endDate;
    }

    public void setSelectedVerticalIds(List<String> selectedVerticalIds) {
        this.selectedVerticalIds = selectedVerticalIds;
    }

    public List<String> getSelectedVerticalIds() {
        return selectedVerticalIds;
    }

    public void setSelectedRegionIds(List<String> selectedRegionIds) {
        this.selectedRegionIds = selectedRegionIds;
    }

    public List<String> getSelectedRegionIds() {
        return selectedRegionIds;
    }

    public void setActionByUserFullName(String actionByUserFullName){
        this.actionByUserFullName = actionByUserFullName;
    }

    public String getActionByUserFullName(){
        return actionByUserFullName;
    }

    public void setStartDate(String startDate){
        this.startDate = startDate;
    }

    public String getStartDate(){
        return startDate;
    }

    public void setSelectedFunctionIds(List<String> selectedFunctionIds) {
        this.selectedFunctionIds = selectedFunctionIds;
    }

    public List<String> getSelectedFunctionIds() {
        return selectedFunctionIds;
    }

    public void setRaisedByUserFullName(String raisedByUserFullName){
        this.raisedByUserFullName = raisedByUserFullName;
    }

    public String getRaisedByUserFullName(){
        return raisedByUserFullName;
    }

    public void setProjectList(List<ProjectListItem> projectList){
        this.projectList = projectList;
    }

    public List<ProjectListItem> getProjectList(){
        return projectList;
    }

    public void setStartEndDateRangeString(String startEndDateRangeString){
        this.startEndDateRangeString = startEndDateRangeString;
    }

    public String getStartEndDateRangeString(){
        return startEndDateRangeString;
    }

    public void setSelectedProjectIds(List<String> selectedProjectIds) {
        this.selectedProjectIds = selectedProjectIds;
    }

    public List<String> getSelectedProjectIds() {
        return selectedProjectIds;
    }

    public void setRegionList(List<RegionListItem> regionList){
        this.regionList = regionList;
    }

    public List<RegionListItem> getRegionList(){
        return regionList;
    }

    public void setRaisedById(String raisedById){
        this.raisedById = raisedById;
    }

    public String getRaisedById(){
        return raisedById;
    }

    /**
     * Each value is wrapped in single quotes, and lists print through their own toString:
     * selectedVerticalIds holding "3" and "7" gives selectedVerticalIds = '[3, 7]', while a null
     * list prints 'null'.
     */
    @Override
    public String toString(){
        return
                "CommonSearchFilterModel{" +
                        "actionById = '" + actionById + '\'' +
                        ",functionList = '" + functionList + '\'' +
                        ",verticalList = '" + verticalList + '\'' +
                        ",endDate = '" + endDate + '\'' +
                        ",selectedVerticalIds = '" + selectedVerticalIds + '\'' +
                        ",selectedRegionIds = '" + selectedRegionIds + '\'' +
                        ",actionByUserFullName = '" + actionByUserFullName + '\'' +
                        ",startDate = '" + startDate + '\'' +
                        ",selectedFunctionIds = '" + selectedFunctionIds + '\'' +
                        ",raisedByUserFullName = '" + raisedByUserFullName + '\'' +
                        ",projectList = '" + projectList + '\'' +
                        ",startEndDateRangeString = '" + startEndDateRangeString + '\'' +
                        ",selectedProjectIds = '" + selectedProjectIds + '\'' +
                        ",regionList = '" + regionList + '\'' +
                        ",raisedById = '" + raisedById + '\'' +
                        "}";
    }
}
