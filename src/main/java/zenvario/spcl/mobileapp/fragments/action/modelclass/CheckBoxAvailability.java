/*
 * Keeps reference-point screen state in static fields, so a single copy is shared by every caller,
 * and a value set by one caller stays visible to the next until someone resets it.
 */
package zenvario.spcl.mobileapp.fragments.action.modelclass;

import zenvario.spcl.mobileapp.model.Search_Issue_List_Model;

import java.util.ArrayList;

public class CheckBoxAvailability {
public static boolean flag=false;
public static boolean refranceButtonSaveHideAndShow=false;
/**
 * The static lists are created once, when the class loads, and keep their contents until a caller
 * clears or replaces them.
 */
public static ArrayList<Add_Reference_Point_Mode> referencePoinArrayListCopy= new ArrayList<>();

    public static ArrayList<Action_Point_Refrance_Details_Model> ActionPointReferenceDetails=new ArrayList<>();
    /**
     * Remark starts as an empty string, while issueIdForUpdateReferencePoint starts as null.
     */
    public static String Remark="";
    public static String issueIdForUpdateReferencePoint;
    public static boolean ViewDeleteFalg;
    public static boolean updateOrCreateRefracePoint=false;//update refernce point
    public static boolean Api_data_from_search;
   /**
    * An instance field, unlike the statics above, so each CheckBoxAvailability object keeps its
    * own list.
    */
   public ArrayList<Search_Issue_List_Model> refrenceList = new ArrayList<>();

    public ArrayList<Search_Issue_List_Model> getRefrenceList() {
        return refrenceList;
    }

    public void setRefrenceList(ArrayList<Search_Issue_List_Model> refrenceList) {
        this.refrenceList = refrenceList;
    }
}
