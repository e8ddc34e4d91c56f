/*
 * Holds a checklist type's ID, name and module name as strings. The only constructor takes all
 * three, and each setter later replaces one value with no checks.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general;

public class CheckListType {

    private String checklistTypeID;
    private String checklistTypeName;
    private String moduleName;

    /**
     * Stores the arguments as given, so passing null makes that getter return null.
     */
    public CheckListType(String checklistTypeID, String checklistTypeName, String moduleName) {
        this.checklistTypeID = checklistTypeID;
        this.checklistTypeName = checklistTypeName;
        this.moduleName = moduleName;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    /**
     * The ID is a String, so compare it with equals.
     */
    public String getChecklistTypeID() {
        return checklistTypeID;
    }

    public void setChecklistTypeID(String checklistTypeID) {
        this.checklistTypeID = checklistTypeID;
    }

    public String getChecklistTypeName() {
        return checklistTypeName;
    }

    public void setChecklistTypeName(String checklistTypeName) {
        this.checklistTypeName = checklistTypeName;
    }
}
