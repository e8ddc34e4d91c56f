/*
 * Two callbacks, Download and EditVersion, and each is given only a list position.
 */
package zenvario.spcl.mobileapp.interfaces.dms;

public interface Attachment_Access {

    public void Download(int position);

    public void EditVersion(int position);
}
