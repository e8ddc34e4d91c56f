/*
 * Describes one checklist group with an ID, a name, a list of V_ChecklistSubGroupModel entries and
 * a list of V_ChecklistChildItemModel entries. The hasSubGroup flag is stored on its own and is
 * never derived from or checked against either list, so callers must keep them consistent.
 */
package zenvario.spcl.mobileapp.model;

import java.util.ArrayList;

public class V_ChecklistParentItemModel {

    /**
     * Defaults to false until set.
     */
    private boolean hasSubGroup;

    /**
     * Both lists start null and nothing here creates them, so reading one before its setter runs
     * gives null.
     */
    private ArrayList<V_ChecklistSubGroupModel> v_checklistSubGroupModelArrayList;
    private ArrayList<V_ChecklistChildItemModel> v_checklistChildItemModelArrayList;

    private String parentGroupID;
    private String parentGroupName;

    public boolean isHasSubGroup() {
        return hasSubGroup;
    }

    public void setHasSubGroup(boolean hasSubGroup) {
        this.hasSubGroup = hasSubGroup;
    }

    public ArrayList<V_ChecklistSubGroupModel> getV_checklistSubGroupModelArrayList() {
        return v_checklistSubGroupModelArrayList;
    }

    public void setV_checklistSubGroupModelArrayList(ArrayList<V_ChecklistSubGroupModel> v_checklistSubGroupModelArrayList) {
        // Stores the caller's list reference, so later changes the caller makes to that list show
        // through the getter.
        this.v_checklistSubGroupModelArrayList = v_checklistSubGroupModelArrayList;
    }

    public ArrayList<V_ChecklistChildItemModel> getV_checklistChildItemModelArrayList() {
        return v_checklistChildItemModelArrayList;
    }

    public void setV_checklistChildItemModelArrayList(ArrayList<V_ChecklistChildItemModel> v_checklistChildItemModelArrayList) {
        this.v_checklistChildItemModelArrayList = v_checklistChildItemModelArrayList;
    }

    public String getParentGroupID() {
        return parentGroupID;
    }

    public void setParentGroupID(String parentGroupID) {
        this.parentGroupID = parentGroupID;
    }

    public String getParentGroupName() {
        return parentGroupName;
    }

    public void setParentGroupName(String parentGroupName) {
        this.parentGroupName = parentGroupName;
    }
}
