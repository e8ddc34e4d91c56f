/*
 * Represents one pending access request with its requester, time, document name, id, number and
 * share type. It implements Serializable, and its field types (String, Integer) are serializable,
 * so instances can go through Java serialization. The class holds only accessors, and no
 * serialVersionUID is declared, so changing its fields alters the derived one.
 */
package zenvario.spcl.mobileapp.model.dms;

import java.io.Serializable;

public class Pending_Request implements Serializable {

    /**
     * AccessRequestId is a boxed Integer, null until set, so unboxing it to an int before it is
     * set throws NullPointerException.
     */
    private Integer AccessRequestId;
    private String RequestBy;
    private String RequestedByName;
    private String RequestedOn;

    public String getDocument_Name() {
        return Document_Name;
    }

    public void setDocument_Name(String document_Name) {
        Document_Name = document_Name;
    }

    private String Document_Name;
    private String ShareType;
    /**
     * documentId is a String here, while Datum uses an Integer for its document id, so matching
     * the two needs a conversion.
     */
    private String documentId;

    public String getDocumentNumber() {
        return documentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    private String documentNumber;

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public String getShareType() {
        return ShareType;
    }

    public void setShareType(String shareType) {
        ShareType = shareType;
    }

    public Integer getAccessRequestId() {
        return AccessRequestId;
    }

    public void setAccessRequestId(Integer accessRequestId) {
        AccessRequestId = accessRequestId;
    }

    public String getRequestBy() {
        return RequestBy;
    }

    public void setRequestBy(String requestBy) {
        RequestBy = requestBy;
    }

    public String getRequestedByName() {
        return RequestedByName;
    }

    public void setRequestedByName(String requestedByName) {
        RequestedByName = requestedByName;
    }

    public String getRequestedOn() {
        return RequestedOn;
    }

    public void setRequestedOn(String requestedOn) {
        RequestedOn = requestedOn;
    }

}
