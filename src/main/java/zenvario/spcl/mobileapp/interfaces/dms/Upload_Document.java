/*
 * One callback returning a success flag and a message string.
 */
package zenvario.spcl.mobileapp.interfaces.dms;

public interface Upload_Document {

    public void uplodaDocumetScuuseful(boolean isSuccess,String message);
}
