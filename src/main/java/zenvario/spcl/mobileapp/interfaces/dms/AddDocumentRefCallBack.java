/*
 * One callback reporting a success flag together with a message.
 */
package zenvario.spcl.mobileapp.interfaces.dms;

public interface AddDocumentRefCallBack {

    void onAddDocumentRef(boolean isSuccess, String message);
}
