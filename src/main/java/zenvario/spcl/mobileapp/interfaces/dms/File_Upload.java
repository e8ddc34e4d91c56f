/*
 * One callback reporting whether an upload succeeded, along with a message.
 */
package zenvario.spcl.mobileapp.interfaces.dms;

public interface File_Upload {
    void onUploadFileSuccessful(boolean isSuccess, String message);
}
