package zenvario.spcl.mobileapp.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The criteria of a work permit search, passed between screens.
 */
public class SD_Work_Permit_Search_Criteria_Model implements Serializable {

    private ArrayList<String> types;
    private String department;
    private String isIssuedHdn;
    private String issueEndDate;
    private String issueStartDate;
    private ArrayList<String> projects;
    private ArrayList<String> regions;
    private ArrayList<String> regionsNames;
    private String roleID;
    private String selectedPageNumber;
    private ArrayList<String> statuss;
    private ArrayList<String> typesNames;
    private String userID;

    public ArrayList<String> getTypes() {
        return types;
    }

    public void setTypes(ArrayList<String> types) {
        this.types = types;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setIsIssuedHdn(String isIssuedHdn) {
        this.isIssuedHdn = isIssuedHdn;
    }

    public void setIssueEndDate(String issueEndDate) {
        this.issueEndDate = issueEndDate;
    }

    public void setIssueStartDate(String issueStartDate) {
        this.issueStartDate = issueStartDate;
    }

    public void setProjects(ArrayList<String> projects) {
        this.projects = projects;
    }

    public void setRegions(ArrayList<String> regions) {
        this.regions = regions;
    }

    public void setRegionsNames(ArrayList<String> regionsNames) {
        this.regionsNames = regionsNames;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public void setSelectedPageNumber(String selectedPageNumber) {
        this.selectedPageNumber = selectedPageNumber;
    }

    public void setStatuss(ArrayList<String> statuss) {
        this.statuss = statuss;
    }

    public void setTypesNames(ArrayList<String> typesNames) {
        this.typesNames = typesNames;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
