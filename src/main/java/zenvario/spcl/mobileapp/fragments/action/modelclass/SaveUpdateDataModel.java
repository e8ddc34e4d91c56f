/*
 * Wraps one list of Action_Point_Refrance_Details_Model so it can be passed as a single object.
 */
package zenvario.spcl.mobileapp.fragments.action.modelclass;

import java.util.ArrayList;

public class SaveUpdateDataModel {

    /**
     * Starts empty, so the getter returns non-null until the setter is given null.
     */
    private ArrayList<Action_Point_Refrance_Details_Model> new_referencePoinArrayList=  new ArrayList<>();

    public ArrayList<Action_Point_Refrance_Details_Model> getNew_referencePoinArrayList() {
        return new_referencePoinArrayList;
    }

    public void setNew_referencePoinArrayList(ArrayList<Action_Point_Refrance_Details_Model> new_referencePoinArrayList) {
        this.new_referencePoinArrayList = new_referencePoinArrayList;
    }

}
