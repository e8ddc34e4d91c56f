/*
 * Five callbacks each take a list position, and onClickDocumentinfo also takes an action type
 * string.
 */
package zenvario.spcl.mobileapp.interfaces.dms;

public interface OnClickSerachList {
    void onClickView(int mPosition);

    void onClickRequestAccess(int mPosition);

    void onClickDocumentinfo(int mPosition, String actionType);

    void onClickUpload(int mPosition);

    void onClickDownload(int mPosition);
}
