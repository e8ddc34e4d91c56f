/*
 * Describes one checklist group: its id and name, a list of GroupQuestionDetail, and an optional
 * list of Checklist_SubGroupNamePojo, with a flag marking whether sub-groups exist. It is
 * Serializable, so Java serialization writes both lists along with their elements.
 */
package zenvario.spcl.mobileapp.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Checklist_GroupNamePojo implements Serializable {
    /**
     * Null until set. Serializing this object also writes every element, so GroupQuestionDetail
     * objects must themselves be serializable or writing fails.
     */
    private ArrayList<GroupQuestionDetail> groupQuestionDetailArrayList;
    private String groupID;
    private String groupName;
    /**
     * Set independently of the sub-group list; nothing here keeps the flag and that list's
     * contents in step.
     */
    private boolean hasSubGroup;
    /**
     * Null until set, and subject to the same serialization rule for Checklist_SubGroupNamePojo
     * elements.
     */
    private ArrayList<Checklist_SubGroupNamePojo> checklist_subGroupNamePojoArrayList;

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public ArrayList<Checklist_SubGroupNamePojo> getChecklist_subGroupNamePojoArrayList() {
        return checklist_subGroupNamePojoArrayList;
    }

    public void setChecklist_subGroupNamePojoArrayList(ArrayList<Checklist_SubGroupNamePojo> checklist_subGroupNamePojoArrayList) {
        this.checklist_subGroupNamePojoArrayList = checklist_subGroupNamePojoArrayList;
    }

    public ArrayList<GroupQuestionDetail> getGroupQuestionDetailArrayList() {
        return groupQuestionDetailArrayList;
    }

    public void setGroupQuestionDetailArrayList(ArrayList<GroupQuestionDetail> groupQuestionDetailArrayList) {
        this.groupQuestionDetailArrayList = groupQuestionDetailArrayList;
    }

    public boolean isHasSubGroup() {
        return hasSubGroup;
    }

    public void setHasSubGroup(boolean hasSubGroup) {
        this.hasSubGroup = hasSubGroup;
    }
}
