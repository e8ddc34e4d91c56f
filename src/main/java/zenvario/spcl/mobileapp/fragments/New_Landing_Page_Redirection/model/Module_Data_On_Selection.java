/*
 * Carries the selection state of one module as eleven mutable fields: two selected-option strings,
 * a user id, module and sub-module names, two counts, a completion percentage, a colour code
 * string and a constant name. An object is built either empty and then filled through setters, or
 * all at once through the full constructor. Nothing here validates or links the fields, so each
 * value stays exactly as set. It extends Observable, which is not Serializable, so deserialization
 * rebuilds the inherited observer list empty. With no serialVersionUID declared, Java derives one
 * from the class shape, so adding or renaming a field makes earlier serialized copies fail to
 * load.
 */
package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.model;

import java.io.Serializable;
import java.util.Observable;

/**
 * These are used when we observable design pattern
 */

public class Module_Data_On_Selection extends Observable implements Serializable {
    private String assignmentSelectedOption;
    private String statusDigestSelectedOption;
    private int userId;
    private String moduleName;
    private String moduleDisplayName;
    private String subModuleName;
    private int moduleCount;
    private double percentageOfCompletion;
    private String moduleColorCode;
    private int totalStatusDigestCount;
    private String moduleConstantName;

    /**
     * Leaves every String null, userId, moduleCount and totalStatusDigestCount 0, and
     * percentageOfCompletion 0.0 until the setters run.
     */
    public Module_Data_On_Selection() {
    }

    /**
     * Assigns its eleven arguments by position. Five of the first six are Strings, so swapping two
     * of them, such as moduleName and moduleDisplayName, still compiles and silently stores the
     * values in the wrong fields.
     */
    public Module_Data_On_Selection(String assignmentSelectedOption, String statusDigestSelectedOption, int userId,
                                    String moduleName, String moduleDisplayName, String subModuleName,
                                    int moduleCount, double percentageOfCompletion, String moduleColorCode,
                                    int totalStatusDigestCount, String moduleConstantName) {
        this.assignmentSelectedOption = assignmentSelectedOption;
        this.statusDigestSelectedOption = statusDigestSelectedOption;
        this.userId = userId;
        this.moduleName = moduleName;
        this.moduleDisplayName = moduleDisplayName;
        this.subModuleName = subModuleName;
        this.moduleCount = moduleCount;
        this.percentageOfCompletion = percentageOfCompletion;
        this.moduleColorCode = moduleColorCode;
        this.totalStatusDigestCount = totalStatusDigestCount;
        this.moduleConstantName = moduleConstantName;
    }

    public String getAssignmentSelectedOption() {
        return assignmentSelectedOption;
    }

    public void setAssignmentSelectedOption(String assignmentSelectedOption) {
        this.assignmentSelectedOption = assignmentSelectedOption;
    }

    public String getStatusDigestSelectedOption() {
        return statusDigestSelectedOption;
    }

    public void setStatusDigestSelectedOption(String statusDigestSelectedOption) {
        this.statusDigestSelectedOption = statusDigestSelectedOption;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getModuleDisplayName() {
        return moduleDisplayName;
    }

    public void setModuleDisplayName(String moduleDisplayName) {
        this.moduleDisplayName = moduleDisplayName;
    }

    public String getSubModuleName() {
        return subModuleName;
    }

    public void setSubModuleName(String subModuleName) {
        this.subModuleName = subModuleName;
    }

    public int getModuleCount() {
        return moduleCount;
    }

    public void setModuleCount(int moduleCount) {
        this.moduleCount = moduleCount;
    }

    public double getPercentageOfCompletion() {
        return percentageOfCompletion;
    }

    /**
     * Stores any double without a range check, so a value such as 150.0 or NaN is kept as given.
     */
    public void setPercentageOfCompletion(double percentageOfCompletion) {
        this.percentageOfCompletion = percentageOfCompletion;
    }

    public String getModuleColorCode() {
        return moduleColorCode;
    }

    public void setModuleColorCode(String moduleColorCode) {
        this.moduleColorCode = moduleColorCode;
    }

    public int getTotalStatusDigestCount() {
        return totalStatusDigestCount;
    }

    public void setTotalStatusDigestCount(int totalStatusDigestCount) {
        this.totalStatusDigestCount = totalStatusDigestCount;
    }

    public String getModuleConstantName() {
        return moduleConstantName;
    }

    public void setModuleConstantName(String moduleConstantName) {
        this.moduleConstantName = moduleConstantName;
    }

    /**
     * Lists all eleven fields under the label AssignmentData. String concatenation turns a null
     * field into the text null, so an object from the empty constructor prints moduleName='null',
     * userId=0 and percentageOfCompletion=0.0.
     */
    @Override
    public String toString() {
        return "AssignmentData{" +
                "assignmentSelectedOption='" + assignmentSelectedOption + '\'' +
                ", statusDigestSelectedOption='" + statusDigestSelectedOption + '\'' +
                ", userId=" + userId +
                ", moduleName='" + moduleName + '\'' +
                ", moduleDisplayName='" + moduleDisplayName + '\'' +
                ", subModuleName='" + subModuleName + '\'' +
                ", moduleCount=" + moduleCount +
                ", percentageOfCompletion=" + percentageOfCompletion +
                ", moduleColorCode='" + moduleColorCode + '\'' +
                ", totalStatusDigestCount=" + totalStatusDigestCount +
                ", moduleConstantName='" + moduleConstantName + '\'' +
                '}';
    }
}
