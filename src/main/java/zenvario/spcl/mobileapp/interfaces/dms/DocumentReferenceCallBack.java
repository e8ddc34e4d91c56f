/*
 * One callback delivering a success flag and a message string.
 */
package zenvario.spcl.mobileapp.interfaces.dms;

public interface DocumentReferenceCallBack {

    public void getAllDocumentListData(boolean isSuccess, String message);
}
