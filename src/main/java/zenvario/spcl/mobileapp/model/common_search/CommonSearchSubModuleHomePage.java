/*
 * Plain holder pairing a module name with a sub-module name, its display name and a matched-record
 * count. It is not Serializable, and the only logic is a debug string.
 */
package zenvario.spcl.mobileapp.model.common_search;

public class CommonSearchSubModuleHomePage {

    private String moduleName;
    private String subModuleName;
    private int searchedDataCount;
    private String subModuleDisplayName;

    public String getSubModuleDisplayName() {
        return subModuleDisplayName;
    }

    public void setSubModuleDisplayName(String subModuleDisplayName) {
        this.subModuleDisplayName = subModuleDisplayName;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getSubModuleName() {
        return subModuleName;
    }

    public void setSubModuleName(String subModuleName) {
        this.subModuleName = subModuleName;
    }

    public int getSearchedDataCount() {
        return searchedDataCount;
    }

    public void setSearchedDataCount(int searchedDataCount) {
        this.searchedDataCount = searchedDataCount;
    }

    @Override
    public String toString() {
        // Omits subModuleDisplayName and labels the text SubModuleTileList rather than the class
        // name, so logs show only the other three fields.
        return "SubModuleTileList{" +
                "moduleName='" + moduleName + '\'' +
                ", subModuleName='" + subModuleName + '\'' +
                ", searchedDataCount=" + searchedDataCount +
                '}';
    }
}
