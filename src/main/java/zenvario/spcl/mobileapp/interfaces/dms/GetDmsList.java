/*
 * One callback passing a success flag and a message to implementers.
 */
package zenvario.spcl.mobileapp.interfaces.dms;

public interface GetDmsList {

    public void get_All_data(boolean isSuccess, String message);
}
