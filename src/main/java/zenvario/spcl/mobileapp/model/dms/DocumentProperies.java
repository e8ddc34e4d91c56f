/*
 * Carries the properties of one document as plain fields with getter and setter pairs: version,
 * file name, number, dates, two keyword lists, organisational strings, uploader and updater names,
 * ids, and flags such as Download, DownloadHistory and revoke_Share. It implements Serializable,
 * and every field type (String, float, boolean, ArrayList<String>) is serializable too, so the
 * whole object can pass through Java serialization. Several values exist in two forms held in
 * separate fields, such as str_Document_Date and DocumentDateTimeString. Setting one form never
 * updates the other, so code that fills the object must set both.
 */
package zenvario.spcl.mobileapp.model.dms;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping a field makes streams written by the old shape fail to deserialize with
 * InvalidClassException.
 */
public class DocumentProperies implements Serializable {

    /**
     * Held as a float despite the str_ prefix, and it defaults to 0.0f when never set. Turning it
     * into text through concatenation prints version 2 as "2.0", not "2".
     */
    private float str_Current_Version;
    private String str_File_Name;
    private String str_Document_Number;
    private String str_Document_Date;
    private String str_Content_Info;
    /**
     * Null until setClist_Keyword is called. The getter hands back this same list instance, so
     * adding to the returned list changes this object directly.
     */
    private ArrayList<String> clist_Keyword;

    private String str_Last_Updated_On;
    private String str_Last_Updated_By;
    /**
     * str_Uploaded_On, str_Last_Updated_On and str_Document_Date each have a separate *TimeString
     * counterpart further down. The two members of each pair are stored independently.
     */
    private String str_Uploaded_On;
    private String str_Uploadded_By;

    private String str_Position;
    private String str_Function;
    private String str_Project;
    private String str_Region;

    private String str_Vertical;
    private String str_Level;
    private String str_docId;

    private String str_Title;

    public String getStr_docId() {
        return str_docId;
    }

    public void setStr_docId(String str_docId) {
        this.str_docId = str_docId;
    }

    public String getStr_Level() {
        return str_Level;
    }

    public void setStr_Level(String str_Level) {
        this.str_Level = str_Level;
    }

    public String getStr_Vertical() {
        return str_Vertical;
    }

    public void setStr_Vertical(String str_Vertical) {
        this.str_Vertical = str_Vertical;
    }

    public String getStr_Region() {
        return str_Region;
    }

    public void setStr_Region(String str_Region) {
        this.str_Region = str_Region;
    }

    public String getStr_Project() {
        return str_Project;
    }

    public void setStr_Project(String str_Project) {
        this.str_Project = str_Project;
    }

    public String getStr_Function() {
        return str_Function;
    }

    public void setStr_Function(String str_Function) {
        this.str_Function = str_Function;
    }

    public String getStr_Position() {
        return str_Position;
    }

    public void setStr_Position(String str_Position) {
        this.str_Position = str_Position;
    }

    public String getStr_Uploadded_By() {
        return str_Uploadded_By;
    }

    public void setStr_Uploadded_By(String str_Uploadded_By) {
        this.str_Uploadded_By = str_Uploadded_By;
    }

    public String getStr_Uploaded_On() {
        return str_Uploaded_On;
    }

    public void setStr_Uploaded_On(String str_Uploaded_On) {
        this.str_Uploaded_On = str_Uploaded_On;
    }

    public String getStr_Last_Updated_By() {
        return str_Last_Updated_By;
    }

    public void setStr_Last_Updated_By(String str_Last_Updated_By) {
        this.str_Last_Updated_By = str_Last_Updated_By;
    }

    public String getStr_Last_Updated_On() {
        return str_Last_Updated_On;
    }

    public void setStr_Last_Updated_On(String str_Last_Updated_On) {
        this.str_Last_Updated_On = str_Last_Updated_On;
    }

    public String getStr_Title() {
        return str_Title;
    }

    public void setStr_Title(String str_Title) {
        this.str_Title = str_Title;
    }

    public ArrayList<String> getMlist_Keyword() {
        return mlist_Keyword;
    }

    public void setMlist_Keyword(ArrayList<String> mlist_Keyword) {
        this.mlist_Keyword = mlist_Keyword;
    }

    /**
     * A second keyword list, separate from clist_Keyword. It is declared after its accessors,
     * which is legal because Java methods can use fields declared anywhere in the class. It
     * behaves the same way: null until set, and returned by reference.
     */
    private ArrayList<String> mlist_Keyword;

    public ArrayList<String> getClist_Keyword() {
        return clist_Keyword;
    }

    public void setClist_Keyword(ArrayList<String> clist_Keyword) {
        this.clist_Keyword = clist_Keyword;
    }


    public String getStr_Content_Info() {
        return str_Content_Info;
    }

    public void setStr_Content_Info(String str_Content_Info) {
        this.str_Content_Info = str_Content_Info;
    }

    public String getStr_Document_Date() {
        return str_Document_Date;
    }

    public void setStr_Document_Date(String str_Document_Date) {
        this.str_Document_Date = str_Document_Date;
    }

    public String getStr_Document_Number() {
        return str_Document_Number;
    }

    public void setStr_Document_Number(String str_Document_Number) {
        this.str_Document_Number = str_Document_Number;
    }


    /**
     * Primitive booleans, including Download and DownloadHistory below, default to false. An
     * object that is never configured therefore reports no revoke, no download and no download
     * history.
     */
    private boolean revoke_Share;


    public String getStr_File_Name() {
        return str_File_Name;
    }

    public void setStr_File_Name(String str_File_Name) {
        this.str_File_Name = str_File_Name;
    }

    public float getStr_Current_Version() {
        return str_Current_Version;
    }

    public void setStr_Current_Version(float str_Current_Version) {
        this.str_Current_Version = str_Current_Version;
    }

    public boolean isRevoke_Share() {
        return revoke_Share;
    }

    public void setRevoke_Share(boolean revoke_Share) {
        this.revoke_Share = revoke_Share;
    }


    public boolean isDownload() {
        return Download;
    }

    /**
     * The setter parameter is lowercase download while the field is capitalised Download, so the
     * assignment resolves without needing this.
     */
    public void setDownload(boolean download) {
        Download = download;
    }

    private boolean Download;

    public String getAttachmentId() {
        return AttachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        AttachmentId = attachmentId;
    }

    /**
     * AttachmentId is a String and, like the other String fields, stays null until its setter is
     * called.
     */
    private String AttachmentId;
    private String UploadedOnTimeString;
    private String LastUpdatedOnTimeString;
    private String DocumentDateTimeString;

    public String getUploadedOnTimeString() {
        return UploadedOnTimeString;
    }

    public void setUploadedOnTimeString(String uploadedOnTimeString) {
        UploadedOnTimeString = uploadedOnTimeString;
    }

    public String getLastUpdatedOnTimeString() {
        return LastUpdatedOnTimeString;
    }

    public void setLastUpdatedOnTimeString(String lastUpdatedOnTimeString) {
        LastUpdatedOnTimeString = lastUpdatedOnTimeString;
    }

    public String getDocumentDateTimeString() {
        return DocumentDateTimeString;
    }

    public void setDocumentDateTimeString(String documentDateTimeString) {
        DocumentDateTimeString = documentDateTimeString;
    }

    private boolean DownloadHistory;

    public boolean isDownloadHistory() {
        return DownloadHistory;
    }

    public void setDownloadHistory(boolean downloadHistory) {
        DownloadHistory = downloadHistory;
    }
}
