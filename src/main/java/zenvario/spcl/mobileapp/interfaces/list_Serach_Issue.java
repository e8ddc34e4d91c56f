/*
 * Callback giving a success flag and the response as a String.
 */
package zenvario.spcl.mobileapp.interfaces;

public interface list_Serach_Issue {
    void  getListAllIssue(boolean isSuccess,String response);
}
