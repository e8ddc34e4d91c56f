/*
 * Serializable data holder for action-by ID, name and role, plus region, vertical, level, project,
 * department and employee details and a second set of admin-prefixed profile fields. Every
 * accessor reads or writes exactly one field directly, so nothing is validated, trimmed or derived
 * and null is accepted everywhere. Name and ID pairs are stored independently, so a caller that
 * changes one must keep its partner in step itself. All boolean flags, such as selection, check
 * state and cancel visibility, start false because neither the constructor nor any initializer
 * sets them.
 */
package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

public class ActionByDetail implements Serializable {
    private String projectID;
    private String Key;
    /**
     * Held as an int, unlike the String IDs around it, so it reads 0 rather than null until
     * setSequance_ID is called.
     */
    private int Sequance_ID;
    /**
     * Exposed through isCheck and setCheck, so JavaBeans-style tools see a property named check
     * rather than isCheck; the other is-prefixed flags follow the same pattern.
     */
    private boolean isCheck;
    /**
     * Region, vertical and level each keep a name and an ID in separate fields; the setters never
     * sync them, so updating a name alone leaves the old ID in place.
     */
    private String Region_name;
    private String Region_Id;
    private String Vertical_name;
    private String Vertical_Id;
    private String Level_name;
    private String Level_Id;
    private String Category;


    private String status;


    private boolean isActionBySelected;
    private String actionByID;
    private String actionByName;
    private String actionByRole;
    private String dept_id;
    private String department;
    private String remark;
    private boolean isShowCancel;
    private String sortOrderByFirstName;

    private int adminUserId;
    private String  adminUserValue;
    private String  adminUserDisplayName;
    private String  adminUserType;
    private String  adminUserStatus;
    private String  adminEmployeId;
    private String  adminFunctionType;


    private String moduleName;
    private String adminFirstName;
    private String adminLastName;
    private String adminDesignation;
    private String adminName;
    private String adminCadre;
    private String adminAge;
    private String adminProjectName;
    private String adminDepartment;
    /**
     * The admin department ID is an int defaulting to 0, while dept_id is a String defaulting to
     * null, so the two cannot be compared or assigned directly without conversion.
     */
    private int adminDepartmentId;
    private String adminMobileNo;
    private String adminCategory;
    private String adminStatus;
    private String adminsortSequence;
    private String adminSortOrderByFirstName;

    private String adminSortOrderByfirstName;
    private String adminEmail;
    private int adminSortSequence;
    private String Email;

    /**
     * Leaves every String field null, every int 0 and every boolean false; callers fill the object
     * through setters afterwards.
     */
    public ActionByDetail() {
    }


    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        // Assigns without this. only because the field name is capitalised; if the parameter were
        // renamed to Category it would shadow the field and the line would assign the parameter to
        // itself.
        Category = category;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        // Works unqualified because the parameter is named check while the field is isCheck, so
        // the two names never collide.
        isCheck = check;
    }

    public String getRegion_name() {
        return Region_name;
    }

    public void setRegion_name(String region_name) {
        Region_name = region_name;
    }

    public String getRegion_Id() {
        return Region_Id;
    }

    public void setRegion_Id(String region_Id) {
        Region_Id = region_Id;
    }

    public String getVertical_name() {
        return Vertical_name;
    }

    public void setVertical_name(String vertical_name) {
        Vertical_name = vertical_name;
    }

    public String getVertical_Id() {
        return Vertical_Id;
    }

    public void setVertical_Id(String vertical_Id) {
        Vertical_Id = vertical_Id;
    }

    public String getLevel_name() {
        return Level_name;
    }

    public void setLevel_name(String level_name) {
        Level_name = level_name;
    }

    public String getLevel_Id() {
        return Level_Id;
    }

    public void setLevel_Id(String level_Id) {
        Level_Id = level_Id;
    }

    /**
     * The department ID is kept as a String, so no numeric conversion or range check happens on
     * get or set.
     */
    public String getDept_id() {
        return dept_id;
    }

    public void setDept_id(String dept_id) {
        this.dept_id = dept_id;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    /**
     * Declared below its accessors; Java resolves fields across the whole class body, so this
     * position does not affect getProject_name or setProject_name.
     */
    private String project_name;
    private String emp_name;

    public String getEmp_name() {
        return emp_name;
    }

    public void setEmp_name(String emp_name) {
        this.emp_name = emp_name;
    }

    public String getCadre() {
        return Cadre;
    }

    public void setCadre(String cadre) {
        Cadre = cadre;
    }

    public String getAge() {
        return Age;
    }

    /**
     * Age is stored as free text; no numeric parsing or range check happens, so any string,
     * including null or empty, is kept exactly as given.
     */
    public void setAge(String age) {
        Age = age;
    }

    public String getDesignation() {
        return Designation;
    }

    public void setDesignation(String designation) {
        Designation = designation;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    private String Cadre;
    private String Age;
    private String Designation;
    private String MobileNo;

    /**
     * Email and adminEmail are separate fields; setting one never fills or changes the other.
     */
    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public boolean isShowCancel() {
        return isShowCancel;
    }

    public void setShowCancel(boolean showCancel) {
        isShowCancel = showCancel;
    }

    public boolean isActionBySelected() {
        return isActionBySelected;
    }

    public void setActionBySelected(boolean actionBySelected) {
        isActionBySelected = actionBySelected;
    }

    public String getActionByID() {
        return actionByID;
    }

    public void setActionByID(String actionByID) {
        this.actionByID = actionByID;
    }

    public String getActionByName() {
        return actionByName;
    }

    public void setActionByName(String actionByName) {
        this.actionByName = actionByName;
    }

    public String getActionByRole() {
        return actionByRole;
    }

    public void setActionByRole(String actionByRole) {
        this.actionByRole = actionByRole;
    }

    public String getProjectID() {
        return projectID;
    }

    public void setProjectID(String projectID) {
        this.projectID = projectID;
    }

    /**
     * Returns 0 for objects whose sequence was never set, so an unset value cannot be told apart
     * from a real sequence of zero.
     */
    public int getSequance_ID() {
        return Sequance_ID;
    }

    public void setSequance_ID(int sequance_ID) {
        Sequance_ID = sequance_ID;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The sort key is whatever String the caller supplies; nothing in this class derives it from
     * the name fields.
     */
    public String getSortOrderByFirstName() {
        return sortOrderByFirstName;
    }

    public void setSortOrderByFirstName(String sortOrderByFirstName) {
        this.sortOrderByFirstName = sortOrderByFirstName;
    }

    public String getAdminName() {
        return adminName;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public String getAdminDesignation() {
        return adminDesignation;
    }

    public void setAdminDesignation(String adminDesignation) {
        this.adminDesignation = adminDesignation;
    }

    public String getAdminCadre() {
        return adminCadre;
    }

    public void setAdminCadre(String adminCadre) {
        this.adminCadre = adminCadre;
    }

    public String getAdminAge() {
        return adminAge;
    }

    public void setAdminAge(String adminAge) {
        this.adminAge = adminAge;
    }

    public String getAdminProjectName() {
        return adminProjectName;
    }

    public void setAdminProjectName(String adminProjectName) {
        this.adminProjectName = adminProjectName;
    }

    public int getAdminDepartmentId() {
        return adminDepartmentId;
    }

    public void setAdminDepartmentId(int adminDepartmentId) {
        this.adminDepartmentId = adminDepartmentId;
    }

    public String getAdminDepartment() {
        return adminDepartment;
    }

    public void setAdminDepartment(String adminDepartment) {
        this.adminDepartment = adminDepartment;
    }

    public String getAdminMobileNo() {
        return adminMobileNo;
    }

    public void setAdminMobileNo(String adminMobileNo) {
        this.adminMobileNo = adminMobileNo;
    }

    public String getAdminCategory() {
        return adminCategory;
    }

    public void setAdminCategory(String adminCategory) {
        this.adminCategory = adminCategory;
    }

    public String getAdminStatus() {
        return adminStatus;
    }

    public void setAdminStatus(String adminStatus) {
        this.adminStatus = adminStatus;
    }

    /**
     * Returns the sort sequence as the exact text that was set, not as a number, so in a string
     * comparison "10" sorts before "9".
     */
    public String getAdminsortSequence() {
        return adminsortSequence;
    }

    public void setAdminsortSequence(String adminsortSequence) {
        this.adminsortSequence = adminsortSequence;
    }

    /**
     * Reads and writes the field spelled adminSortOrderByfirstName with a lower-case f, so callers
     * must use exactly this method name to reach it.
     */
    public String getAdminSortOrderByfirstName() {
        return adminSortOrderByfirstName;
    }

    public void setAdminSortOrderByfirstName(String adminSortOrderByfirstName) {
        this.adminSortOrderByfirstName = adminSortOrderByfirstName;
    }

    public String getAdminEmail() {
        return adminEmail;
    }

    public void setAdminEmail(String adminEmail) {
        this.adminEmail = adminEmail;
    }
}
