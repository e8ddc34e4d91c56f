/*
 * The share callback passes a status flag and four id strings; the delete callback passes a
 * position.
 */
package zenvario.spcl.mobileapp.interfaces.dms;

public interface Share_Element {

    void isDocumentShare(boolean isStatus, String docuementID, String parentID, String revNum, String config);

    public void isDocumetDelete(int position);
}
