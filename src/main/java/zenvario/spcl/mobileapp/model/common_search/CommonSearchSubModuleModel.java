/*
 * Serializable description of one filter under a module. It holds an int filter id, internal and
 * display filter names, the module name, and selected, active and display flags. All fields change
 * only through their setters, and toString dumps the full state for logging.
 */
package zenvario.spcl.mobileapp.model.common_search;

import java.io.Serializable;

public class CommonSearchSubModuleModel implements Serializable {

    /**
     * Primitive int, so a filter never given an id reads 0.
     */
    private int filterId;
    /**
     * The boolean fields start with a capital Is, while their accessors drop it, as in
     * isSelected/setSelected, isActive/setActive and isDisplay/setDisplay.
     */
    private boolean IsSelected;
    private boolean IsActive;
    private boolean IsDisplay;
    private String moduleName;
    private String filterName;
    private String filterDisplayName;

    public int getFilterId() {
        return filterId;
    }

    public void setFilterId(int filterId) {
        this.filterId = filterId;
    }

    @Override
    public String toString() {
        // Prints every field including all three flags, so its output reflects the whole object's
        // state.
        return "CommonSearchSubModuleModel{" +
                "filterId=" + filterId +
                ", IsSelected=" + IsSelected +
                ", IsActive=" + IsActive +
                ", IsDisplay=" + IsDisplay +
                ", moduleName='" + moduleName + '\'' +
                ", filterName='" + filterName + '\'' +
                ", filterDisplayName='" + filterDisplayName + '\'' +
                '}';
    }

    public String getFilterDisplayName() {
        return filterDisplayName;
    }

    public void setFilterDisplayName(String filterDisplayName) {
        this.filterDisplayName = filterDisplayName;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public boolean isSelected() {
        return IsSelected;
    }

    public void setSelected(boolean selected) {
        IsSelected = selected;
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
