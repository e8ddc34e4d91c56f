/*
 * Holds a list of Search_Issue_List_Model in a Serializable wrapper.
 */
package zenvario.spcl.mobileapp.fragments.action.modelclass;

import zenvario.spcl.mobileapp.model.Search_Issue_List_Model;

import java.io.Serializable;
import java.util.ArrayList;

public class SelectedListModel implements Serializable {

    /**
     * Starts empty; serializing the holder also serializes each element, throwing
     * NotSerializableException if an element's class is not Serializable.
     */
    private ArrayList<Search_Issue_List_Model> seleced_IssueData = new ArrayList<>();

    public ArrayList<Search_Issue_List_Model> getSeleced_IssueData() {
        return seleced_IssueData;
    }

    public void setSeleced_IssueData(ArrayList<Search_Issue_List_Model> seleced_IssueData) {
        this.seleced_IssueData = seleced_IssueData;
    }


}
