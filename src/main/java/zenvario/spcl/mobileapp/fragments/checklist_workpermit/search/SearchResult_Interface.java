/*
 * Callback for search outcomes: display gets a success flag and the response, and error gets a
 * message.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.search;

public interface SearchResult_Interface {
    public void display(boolean success, String response);

    public void error(String response);
}
