/*
 * Carries one lookup entry: a display value with its constant, key, sort order and filter ids,
 * plus scope fields (function, level, vertical, region, project and three IsForAll flags) and a
 * selection flag. It is plain storage with getter/setter pairs and no logic, so sorting by
 * sortSequence or filtering by the scope fields is left to callers. Primitive fields default to 0
 * or false, so an entry never given a key or categoryId reads as 0.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups;

public class ChkwpSubmissionStatus {

    private int functionId;
    private int levelId;
    private String verticalId;
    private String regionId;
    private String projectId;
    /**
     * The three IsForAll flags default to false; their accessors drop the Is prefix, as in
     * isForAllVerticals and setForAllVerticals.
     */
    private boolean IsForAllVerticals;
    private boolean IsForAllRegions;
    private boolean IsForAllProjects;
    /**
     * filterId_new is a String kept apart from the long filterId below; setting one never updates
     * the other.
     */
    private String filterId_new;
    /**
     * This selection flag is mutable and also defaults to false; setSelected changes only this
     * object.
     */
    private boolean isSelected;



    private String valueConstant;
    private String value;
    /**
     * sortSequence, filterId and key are long, while functionId, levelId and categoryId are int,
     * so copying a long into one of the int fields needs a narrowing cast.
     */
    private long sortSequence;
    private long filterId;
    private long key;
    private int categoryId;

    public int getFunctionId() {
        return functionId;
    }

    public void setFunctionId(int functionId) {
        this.functionId = functionId;
    }

    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public String getVerticalId() {
        return verticalId;
    }

    public void setVerticalId(String verticalId) {
        this.verticalId = verticalId;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public boolean isForAllVerticals() {
        return IsForAllVerticals;
    }

    public void setForAllVerticals(boolean forAllVerticals) {
        IsForAllVerticals = forAllVerticals;
    }

    public boolean isForAllRegions() {
        return IsForAllRegions;
    }

    public void setForAllRegions(boolean forAllRegions) {
        IsForAllRegions = forAllRegions;
    }

    public boolean isForAllProjects() {
        return IsForAllProjects;
    }

    public void setForAllProjects(boolean forAllProjects) {
        IsForAllProjects = forAllProjects;
    }

    public String getFilterId_new() {
        return filterId_new;
    }

    public void setFilterId_new(String filterId_new) {
        this.filterId_new = filterId_new;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    public String getValueConstant() {
        return valueConstant;
    }

    public void setValueConstant(String valueConstant) {
        this.valueConstant = valueConstant;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public long getSortSequence() {
        return sortSequence;
    }

    public void setSortSequence(long sortSequence) {
        this.sortSequence = sortSequence;
    }

    public long getFilterId() {
        return filterId;
    }

    public void setFilterId(long filterId) {
        this.filterId = filterId;
    }

    public long getKey() {
        return key;
    }

    public void setKey(long key) {
        this.key = key;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }
}
