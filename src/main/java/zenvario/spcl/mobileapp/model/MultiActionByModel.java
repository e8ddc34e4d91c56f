/*
 * Holds the selections behind one action-by choice: the person's id, name and email, a level id
 * and label, and the chosen function, project, region and vertical ids as single strings, each
 * with a matching all* string. It also holds a boolean flag, a list of Level_Data, and, for each
 * of the four groups, a pair of lists of Deatils_Assigment_Cascading_Model. Nothing is computed
 * here: every getter returns the stored value and every setter replaces it, so any rule tying the
 * fields together is kept by the callers.
 */
package zenvario.spcl.mobileapp.model;

import java.util.ArrayList;

public class MultiActionByModel {
    private String ActionBy;
    private String ActionByName;
    private String ActionByEmail;
    private String levelId;
    /**
     * The four *IdsArray fields hold ids as one String each, not as lists. Callers build and parse
     * whatever format the string carries; no format is enforced here.
     */
    private String FunctionIdsArray;
    private String ProjectIdsArray;
    private String RegionIdsArray;
    private String VerticalIdsArray;
    /**
     * allProjects, like allFunction, allRegion and allVertical, is a String rather than a boolean,
     * so callers compare its text. It stays null until set.
     */
    private String allProjects;
    /**
     * Primitive boolean, so it reads false when never set.
     */
    private boolean IsSPCPLEmployee;
    /**
     * Level_Data entries are Serializable but this class is not, so the model itself cannot be
     * written with ObjectOutputStream.
     */
    private ArrayList<Level_Data> listLevels;
    /**
     * These eight lists have no access modifier, so code in this package can read or replace them
     * directly, bypassing the accessors. Each group (regions, verticals, projects, functions) has
     * a plain list and a cascading list stored separately, so setting one never changes the other.
     */
    ArrayList<Deatils_Assigment_Cascading_Model> list_Regions;
    ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Regions;
    ArrayList<Deatils_Assigment_Cascading_Model> list_Verticals;
    ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Verticals;
    ArrayList<Deatils_Assigment_Cascading_Model> list_Projects;
    ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Projects;
    ArrayList<Deatils_Assigment_Cascading_Model> listFuctions;
    ArrayList<Deatils_Assigment_Cascading_Model> listFuction_casateds;
    private String levalLable;
    private String allFunction;
    private String allRegion;
    private String allVertical;

    public String getAllVertical() {
        return allVertical;
    }

    public void setAllVertical(String allVertical) {
        this.allVertical = allVertical;
    }

    public String getAllRegion() {
        return allRegion;
    }

    public void setAllRegion(String allRegion) {
        this.allRegion = allRegion;
    }

    public String getAllFunction() {
        return allFunction;
    }

    public void setAllFunction(String allFunction) {
        this.allFunction = allFunction;
    }

    public String getLevalLable() {
        return levalLable;
    }

    public void setLevalLable(String levalLable) {
        this.levalLable = levalLable;
    }

    public String getAllProjects() {
        return allProjects;
    }

    public void setAllProjects(String allProjects) {
        this.allProjects = allProjects;
    }

    public boolean isSPCPLEmployee() {
        return IsSPCPLEmployee;
    }

    public void setSPCPLEmployee(boolean SPCPLEmployee) {
        IsSPCPLEmployee = SPCPLEmployee;
    }

    public String getActionBy() {
        return ActionBy;
    }

    public void setActionBy(String actionBy) {
        ActionBy = actionBy;
    }

    public String getActionByName() {
        return ActionByName;
    }

    public void setActionByName(String actionByName) {
        ActionByName = actionByName;
    }

    public String getActionByEmail() {
        return ActionByEmail;
    }

    public void setActionByEmail(String actionByEmail) {
        ActionByEmail = actionByEmail;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getFunctionIdsArray() {
        return FunctionIdsArray;
    }

    public void setFunctionIdsArray(String functionIdsArray) {
        FunctionIdsArray = functionIdsArray;
    }

    public String getProjectIdsArray() {
        return ProjectIdsArray;
    }

    public void setProjectIdsArray(String projectIdsArray) {
        ProjectIdsArray = projectIdsArray;
    }

    public String getRegionIdsArray() {
        return RegionIdsArray;
    }

    public void setRegionIdsArray(String regionIdsArray) {
        RegionIdsArray = regionIdsArray;
    }

    public String getVerticalIdsArray() {
        return VerticalIdsArray;
    }

    public void setVerticalIdsArray(String verticalIdsArray) {
        VerticalIdsArray = verticalIdsArray;
    }

    public ArrayList<Level_Data> getListLevels() {
        return listLevels;
    }

    /**
     * Stored by reference: getListLevels hands back the caller's own list, so adding to it
     * afterwards changes this model too.
     */
    public void setListLevels(ArrayList<Level_Data> listLevels) {
        this.listLevels = listLevels;
    }

    /**
     * The function lists follow the same pattern: getListFuctions and getListFuction_casateds
     * return two independent lists. Neither is built from the other, so callers fill each one
     * themselves.
     */
    public ArrayList<Deatils_Assigment_Cascading_Model> getListFuctions() {
        return listFuctions;
    }

    public void setListFuctions(ArrayList<Deatils_Assigment_Cascading_Model> listFuctions) {
        this.listFuctions = listFuctions;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getListFuction_casateds() {
        return listFuction_casateds;
    }

    public void setListFuction_casateds(ArrayList<Deatils_Assigment_Cascading_Model> listFuction_casateds) {
        this.listFuction_casateds = listFuction_casateds;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getList_Projects() {
        return list_Projects;
    }

    public void setList_Projects(ArrayList<Deatils_Assigment_Cascading_Model> list_Projects) {
        this.list_Projects = list_Projects;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getListCascading_Projects() {
        return listCascading_Projects;
    }

    public void setListCascading_Projects(ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Projects) {
        this.listCascading_Projects = listCascading_Projects;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getList_Regions() {
        return list_Regions;
    }

    public void setList_Regions(ArrayList<Deatils_Assigment_Cascading_Model> list_Regions) {
        this.list_Regions = list_Regions;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getListCascading_Regions() {
        return listCascading_Regions;
    }

    public void setListCascading_Regions(ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Regions) {
        this.listCascading_Regions = listCascading_Regions;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getList_Verticals() {
        return list_Verticals;
    }

    public void setList_Verticals(ArrayList<Deatils_Assigment_Cascading_Model> list_Verticals) {
        this.list_Verticals = list_Verticals;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getListCascading_Verticals() {
        return listCascading_Verticals;
    }

    public void setListCascading_Verticals(ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Verticals) {
        this.listCascading_Verticals = listCascading_Verticals;
    }
}
