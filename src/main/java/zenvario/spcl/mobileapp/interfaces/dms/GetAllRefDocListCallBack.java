/*
 * One callback reporting a success flag with a message string.
 */
package zenvario.spcl.mobileapp.interfaces.dms;

public interface GetAllRefDocListCallBack {

    void getAllRefrenceDocList(boolean isSuccess, String message);

}
