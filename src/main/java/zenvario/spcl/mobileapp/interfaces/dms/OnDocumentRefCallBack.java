/*
 * Two callbacks: onClick_View takes a position and a status flag, and onClick_Delete takes a
 * position.
 */
package zenvario.spcl.mobileapp.interfaces.dms;

public interface OnDocumentRefCallBack {

    void onClick_View(int position, boolean isStatus);

    void onClick_Delete(int position);

}
