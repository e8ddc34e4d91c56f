/*
 * Click callback that gives the listener the ID string of an attachment to download.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces;

public interface AttachmentDownloadClick {
    void attachmentDownload(String attachemntId);
}
