package zenvario.spcl.mobileapp.fragments.todos.interfaces;

import zenvario.spcl.mobileapp.fragments.todos.modelclass.ToDoEscalationListData;

import java.util.ArrayList;

/**
 * Results and errors come through separate methods; total_count need not match the list size.
 */
public interface interface_get_Todos_Escalation_List {
    public void lisnerGetlistData(ArrayList<ToDoEscalationListData> toDoListDataArrayList, int total_count);

    public void getErrorMsg(String errorMesg);
}
