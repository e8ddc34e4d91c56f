/*
 * Serializable holder for one module entry of a search summary. It carries display and internal
 * module names, a department id, icon and CSS class names, a visibility flag, a count of matched
 * records and an integer status. The accessors only copy values in and out; nothing is computed,
 * defaulted beyond Java's field defaults, or checked.
 */
package zenvario.spcl.mobileapp.model.common_search;

import java.io.Serializable;

public class CommonSearchHomePage implements Serializable {

    /**
     * These fields have no access modifier, so any class in this package can read or change them
     * directly, bypassing the setters.
     */
    String ModuleDisplayName;
    int DepartmentId;
    String ModulePropertyName;
    String ModuleName;
    String TileIconSpanCss;
    String TileIcon;
    String CountFieldColorClass;
    /**
     * Exposed as isDisplay and setDisplay, so the accessor names do not follow the field name; it
     * starts false when unset.
     */
    boolean IsDisplay;
    /**
     * Primitive int, so a module whose count was never set reports 0, the same as a real zero
     * matches.
     */
    int SearchedDataCount;
    /**
     * Plain int with no named values in this class; it starts at 0 until set.
     */
    int ThreadStatus;

    public String getModuleDisplayName() {
        return ModuleDisplayName;
    }

    public void setModuleDisplayName(String moduleDisplayName) {
        ModuleDisplayName = moduleDisplayName;
    }

    public int getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(int departmentId) {
        DepartmentId = departmentId;
    }

    public String getModulePropertyName() {
        return ModulePropertyName;
    }

    public void setModulePropertyName(String modulePropertyName) {
        ModulePropertyName = modulePropertyName;
    }

    public String getModuleName() {
        return ModuleName;
    }

    public void setModuleName(String moduleName) {
        ModuleName = moduleName;
    }

    public String getTileIconSpanCss() {
        return TileIconSpanCss;
    }

    public void setTileIconSpanCss(String tileIconSpanCss) {
        TileIconSpanCss = tileIconSpanCss;
    }

    public String getTileIcon() {
        return TileIcon;
    }

    public void setTileIcon(String tileIcon) {
        TileIcon = tileIcon;
    }

    public String getCountFieldColorClass() {
        return CountFieldColorClass;
    }

    public void setCountFieldColorClass(String countFieldColorClass) {
        CountFieldColorClass = countFieldColorClass;
    }

    public boolean isDisplay() {
        return IsDisplay;
    }

    public void setDisplay(boolean display) {
        IsDisplay = display;
    }

    public int getSearchedDataCount() {
        return SearchedDataCount;
    }

    public void setSearchedDataCount(int searchedDataCount) {
        SearchedDataCount = searchedDataCount;
    }

    public int getThreadStatus() {
        return ThreadStatus;
    }

    public void setThreadStatus(int threadStatus) {
        ThreadStatus = threadStatus;
    }
}
