/*
 * Holds one document's id, file name, size and current version, all as Strings, so the size and
 * version are not parsed or compared here.
 */
package zenvario.spcl.mobileapp.model.dms;

/**
 * One document listed on the share screens: its id, file name, size and current version.
 */
public class Shared_Data_Details {

    private String Document_Id;
    private String FileName;
    /**
     * The size is kept as text; this class fixes no unit for it.
     */
    private String FileSize;
    private String CurrentVersion;

    public String getDocument_Id() {
        return Document_Id;
    }

    public void setDocument_Id(String document_Id) {
        // The parameter's name differs in case from the capitalised field, so the bare assignment
        // reaches the field without this.
        Document_Id = document_Id;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getFileSize() {
        return FileSize;
    }

    public void setFileSize(String fileSize) {
        FileSize = fileSize;
    }

    public String getCurrentVersion() {
        return CurrentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        CurrentVersion = currentVersion;
    }
}
