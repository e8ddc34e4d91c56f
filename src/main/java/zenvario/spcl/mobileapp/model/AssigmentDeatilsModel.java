/*
 * Plain holder for one user's id and email together with five lists: one of Level_Data and four of
 * Deatils_Assigment_Cascading_Model. It does nothing beyond getters and setters, and every list is
 * shared by reference with callers, never copied.
 */
package zenvario.spcl.mobileapp.model;

import java.util.ArrayList;

public class AssigmentDeatilsModel {

    private String user_Id;
    private String emailId;

    /**
     * Starts as an empty list, so getListLeveln returns a non-null list until setListLeveln stores
     * null. The other four lists stay null until their setters run.
     */
    private ArrayList<Level_Data> listLeveln = new ArrayList<>();

    private ArrayList<Deatils_Assigment_Cascading_Model> list_Regionn;

    private ArrayList<Deatils_Assigment_Cascading_Model> listFunctionn;

    private ArrayList<Deatils_Assigment_Cascading_Model> list_Verticaln;

    private ArrayList<Deatils_Assigment_Cascading_Model> list_Projectn;

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getUser_Id() {
        return user_Id;
    }

    public void setUser_Id(String user_Id) {
        this.user_Id = user_Id;
    }

    /**
     * Returns the stored list itself, so adding to the result changes this model's contents.
     */
    public ArrayList<Level_Data> getListLeveln() {
        return listLeveln;
    }

    /**
     * Stores the reference it is given, so later changes the caller makes to that list show up
     * here too.
     */
    public void setListLeveln(ArrayList<Level_Data> listLeveln) {
        this.listLeveln = listLeveln;
    }


    public ArrayList<Deatils_Assigment_Cascading_Model> getListFunctionn() {
        return listFunctionn;
    }

    public void setListFunctionn(ArrayList<Deatils_Assigment_Cascading_Model> listFunctionn) {
        this.listFunctionn = listFunctionn;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getList_Projectn() {
        return list_Projectn;
    }

    public void setList_Projectn(ArrayList<Deatils_Assigment_Cascading_Model> list_Projectn) {
        this.list_Projectn = list_Projectn;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getList_Regionn() {
        return list_Regionn;
    }

    public void setList_Regionn(ArrayList<Deatils_Assigment_Cascading_Model> list_Regionn) {
        this.list_Regionn = list_Regionn;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getList_Verticaln() {
        return list_Verticaln;
    }

    public void setList_Verticaln(ArrayList<Deatils_Assigment_Cascading_Model> list_Verticaln) {
        this.list_Verticaln = list_Verticaln;
    }
}
