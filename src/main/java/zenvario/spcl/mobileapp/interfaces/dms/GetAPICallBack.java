/*
 * One callback carrying a success flag and a message string.
 */
package zenvario.spcl.mobileapp.interfaces.dms;

public interface GetAPICallBack {

    void getResponce(boolean isSuccess,String message);
}
