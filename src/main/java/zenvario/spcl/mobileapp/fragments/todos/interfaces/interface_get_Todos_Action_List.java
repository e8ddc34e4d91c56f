/*
 * Callback pair for action items that receives ActionListDeatils rows and an integer total count,
 * or an error text.
 */
package zenvario.spcl.mobileapp.fragments.todos.interfaces;

import zenvario.spcl.mobileapp.fragments.todos.modelclass.ActionListDeatils;

import java.util.ArrayList;

public interface interface_get_Todos_Action_List {

    public void getDeatilsActionList(ArrayList<ActionListDeatils> deatilsArrayList, int total_count);

    public void getErrorMsg(String errorMesg);
}
