/*
 * Serializable record holding an action-by identity (ID, name, role), a personal profile set, a
 * parallel admin profile set, project, department, region, vertical and level details, a remark
 * and three selection or display flags. Each getter returns its field unchanged and each setter
 * overwrites it with no validation, so any value, null included, is stored as given. Several
 * accessors come before the fields they use, which Java allows.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping a field makes instances serialized earlier fail to deserialize.
 */
public class CheckListActionByDetails implements Serializable {
    /**
     * The String fields here and below start as null and are never given a default, so callers
     * reading them must handle null.
     */
    private String status,Key;
    private String sortOrderByFirstName,Category;
    /**
     * getAdminSortOrderByfirstName and its setter use adminSortOrderByfirstName, with a lower-case
     * f, not the similarly named field on the next line.
     */
    private String adminName,adminDesignation,adminCadre,adminAge,adminProjectName,adminStatus,adminSortOrderByfirstName;
    private String adminSortOrderByFirstName;
    private String moduleName;
    private String projectID;
    /**
     * The int fields start at 0, so a department or sequence ID of 0 cannot be told apart from one
     * that was never set.
     */
    private int adminDepartmentId,Sequance_ID;
    /**
     * The admin sort sequence accessors use the String adminsortSequence; the int
     * adminSortSequence below is a separate field.
     */
    private String adminDepartment,adminMobileNo,adminCategory,adminEmail,adminsortSequence;
    private int adminSortSequence;
    /**
     * isActionBySelected, isCheck and isShowCancel are independent flags, all false by default;
     * setting one leaves the others unchanged.
     */
    private boolean isActionBySelected;
    private String actionByID,actionByName,actionByRole;
    private boolean isCheck;
    private String project_name,emp_name;
    private String dept_id,remark;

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

    public String getRegion_Id() {
        return Region_Id;
    }

    public void setRegion_Id(String region_Id) {
        Region_Id = region_Id;
    }

    public String getRegion_name() {
        return Region_name;
    }

    public void setRegion_name(String region_name) {
        Region_name = region_name;
    }

    /**
     * These are the backing fields for the region, vertical and level accessors above. All are
     * strings, IDs included, so comparing them needs equals rather than ==.
     */
    private String Region_name,Region_Id,Vertical_name,Vertical_Id,Level_name,Level_Id;

    /**
     * These are distinct from adminCadre, adminAge and the other admin fields, and getCadre
     * returns Cadre, never the admin value. Age is a String, so no numeric range is enforced.
     */
    private String Cadre,Age,Designation,MobileNo,Email;

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    /**
     * Reads the isCheck field; its setter is setCheck, not setIsCheck.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * dept_id is a String and is kept apart from the int adminDepartmentId; neither is derived
     * from the other.
     */
    public String getDept_id() {
        return dept_id;
    }

    public void setDept_id(String dept_id) {
        this.dept_id = dept_id;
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

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    /**
     * Returns the capitalised Key field; no method here links it to actionByID or projectID.
     */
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

    /**
     * Declared after its accessors and false by default, so isShowCancel returns false until
     * setShowCancel(true) runs.
     */
    private boolean isShowCancel;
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
     * Returns the sort sequence as text, so sorting by it compares strings: "10" orders before "9"
     * unless the caller parses the value first.
     */
    public String getAdminsortSequence() {
        return adminsortSequence;
    }

    public void setAdminsortSequence(String adminsortSequence) {
        this.adminsortSequence = adminsortSequence;
    }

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

    /**
     * No method in this class reads or writes these fields, so here they keep null or 0. They are
     * still part of the serialized form.
     */
    private String adminEmployeId,adminUserDisplayName,adminFirstName,adminLastName,adminUserValue,adminUserType;
    private int adminUserId;

    private String adminFunctionType;

    private String adminUserStatus;
}
