/*
 * Gson-mapped holder pairing a document id with an attachment file name. The SerializedName keys,
 * spelled exactly as written including DocumnetId, decide which JSON fields fill these values on
 * parse and which keys appear on serialize.
 */
package com.example.sparkapplication.sparkapplication.ProjectClosure.model;

import com.google.gson.annotations.SerializedName;

public class projectClosurePhotographAttachment {
    @SerializedName("DocumnetId")
    private String DocumnetId;

    @SerializedName("AttachmentFileName")
    private String AttachmentFileName;

    public String getDocumnetId() {
        return DocumnetId;
    }

    public void setDocumnetId(String documnetId) {
        DocumnetId = documnetId;
    }

    public String getAttachmentFileName() {
        return AttachmentFileName;
    }

    public void setAttachmentFileName(String attachmentFileName) {
        AttachmentFileName = attachmentFileName;
    }
}
