/*
 * Callback that passes a single raw response string to its implementer.
 */
package zenvario.spcl.mobileapp.fragments.todos.interfaces;

public interface IGetMeeingData {

    public void get_Responces(String responces);

}
