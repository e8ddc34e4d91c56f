/*
 * Reports an attachment save with a flag, a message, the attachment ID, a file position and a
 * GetGUIDModel list.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces;

import zenvario.spcl.mobileapp.model.GetGUIDModel;

import java.util.ArrayList;

public interface SaveChecklistWorkpermitAttachment {
    void saveChecklistWorkpermitAttachment(boolean savedAttachment, String message, String attachmentId, int filePosition, ArrayList<GetGUIDModel> getGUIDModels);
}
