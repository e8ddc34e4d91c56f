package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general;

import zenvario.spcl.mobileapp.model.UploadImageModel;

/**
 * An attachment of a checklist or work permit submission queued for upload. It is the same record
 * as UploadImageModel: the remarks pages put the local path of the image or document into
 * base64String, and generateJSONRequest writes it under "File", where ExecuteAttachmentsService
 * reads it.
 */
public class UploadCWImageModel extends UploadImageModel {
}
