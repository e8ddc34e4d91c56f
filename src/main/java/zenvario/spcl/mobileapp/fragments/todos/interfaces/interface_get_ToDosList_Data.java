package zenvario.spcl.mobileapp.fragments.todos.interfaces;

import zenvario.spcl.mobileapp.fragments.todos.modelclass.ToDoListData;

import java.util.ArrayList;

public interface interface_get_ToDosList_Data {
    /**
     * total_count is passed apart from the list, so it need not equal the list's size.
     */
    public void lisnerGetlistData(ArrayList<ToDoListData> toDoListDataArrayList, int total_count);
    public void errorMsg(String error);
}
