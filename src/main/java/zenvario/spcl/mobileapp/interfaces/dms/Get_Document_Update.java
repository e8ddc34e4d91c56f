/*
 * One callback returning a success flag and a message string.
 */
package zenvario.spcl.mobileapp.interfaces.dms;

public interface Get_Document_Update {

    public void update_Document(boolean isSuccess, String message);
}
