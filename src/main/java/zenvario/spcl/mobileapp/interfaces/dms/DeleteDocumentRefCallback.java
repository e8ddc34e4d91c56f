/*
 * One callback reporting a success flag and an accompanying message.
 */
package zenvario.spcl.mobileapp.interfaces.dms;

public interface DeleteDocumentRefCallback {

    void onDeleteDocumetRefCallback(boolean isSuccess,String message);
}
