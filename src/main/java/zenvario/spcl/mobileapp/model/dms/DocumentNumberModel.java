package zenvario.spcl.mobileapp.model.dms;

/**
 * One document number offered by the reference screen's auto-complete.
 */
public class DocumentNumberModel {

    private String documentNumber;

    public DocumentNumberModel(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }
}
