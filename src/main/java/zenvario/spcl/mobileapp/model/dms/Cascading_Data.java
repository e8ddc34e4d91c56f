/*
 * Holds the option lists for one cascading selection, one list per tier (level, vertical, region,
 * project, function and position), so that screens can pass them around as a single object. Each
 * getter and setter reads or replaces one field directly, with no checks and no copying.
 */
package zenvario.spcl.mobileapp.model.dms;

import zenvario.spcl.mobileapp.model.Deatils_Assigment_Cascading_Model;
import zenvario.spcl.mobileapp.model.Level_Data;

import java.util.ArrayList;

public class Cascading_Data {
    /**
     * Every list field except listLeveln stays null until its setter is called, so callers must
     * null-check it before iterating.
     */
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Position;

    /**
     * This is the only field created eagerly, as an empty list, so getListLeveln returns an empty
     * list rather than null until setListLeveln replaces it.
     */
    private ArrayList<Level_Data> listLeveln = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listFunctionn;
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Projectn;
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Regionn, list_Verticaln;

    public ArrayList<Deatils_Assigment_Cascading_Model> getList_Position() {
        return list_Position;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show up here too.
     */
    public void setList_Position(ArrayList<Deatils_Assigment_Cascading_Model> list_Position) {
        this.list_Position = list_Position;
    }

    public ArrayList<Level_Data> getListLeveln() {
        return listLeveln;
    }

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
