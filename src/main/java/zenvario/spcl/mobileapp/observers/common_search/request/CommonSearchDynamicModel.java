/*
 * Carries one string value per common-search filter key, 34 fields in all, each with a plain
 * getter and setter that store and return it unchanged. Nothing is validated or converted, and
 * every field is null until set. toString lists all 34 in declaration order under labels that
 * differ from the field names.
 */
package zenvario.spcl.mobileapp.observers.common_search.request;

public class CommonSearchDynamicModel {

    /**
     * Every field is a String, even those named like ids, flags or dates, so callers choose the
     * text format.
     */
    private String INCIDENTTYPE;
    private String ACTIONPOINTPRIORITY;
    /**
     * Separate from ACTIONPOINTASSIGNMENTOPTION; setting one leaves the other unchanged.
     */
    private String ASSIGNMENTOPTION;
    /**
     * ESCALATEDTOME, RAISEDBYME and ASSIGNEDTOME are strings rather than booleans, so any text,
     * including null, is kept as given.
     */
    private String ESCALATEDTOME;
    private String MEETINGSUBTYPE;
    private String ACTIONPOINTSTATUS;
    private String MYTEAM;
    private String INSPECTIONTYPE;
    private String MEETINGSTATUS;
    private String CHECKLISTTYPE;
    private String WORKPERMITSTATUS;
    private String DMSACCESS;
    private String WORKPERMITTYPE;
    private String INCIDENTLOCATION;
    private String DMSFILENAME;
    /**
     * No month or year format is checked, and the value is stored exactly as passed.
     */
    private String MONTHYEAR;
    private String DMSKEYWORD;
    private String DOCUMENTLEVEL;
    private String RAISEDBYME;
    /**
     * Held as text, so no numeric parsing or range check happens here.
     */
    private String DEPARTMENTID;
    private String ASSIGNEDTOME;
    private String MEETINGTYPE;
    private String MEETINGCATEGORY;
    private String HSEACTIVITY;
    private String OBSERVATIONSTATUS;
    private String OBSERVATIONTYPE;
    private String FUNCTION;
    private String CHECKLISTSTATUS;
    private String ENVIRONMENTALREVIEWSTATUS;
    private String DOCUMENTSTATUS;
    private String INSPECTIONSTATUS;
    private String DMSDOCUMENTNO;
    private String ACTIONPOINTASSIGNMENTOPTION;
    private String OCCUPATIONALREVIEWSTATUS;

    /**
     * Like every setter in this class, assigns the argument directly: there is no trimming or
     * validation, and null clears the value.
     */
    public void setINCIDENTTYPE(String incidenttype) {
        this.INCIDENTTYPE = incidenttype;
    }

    /**
     * Like every getter here, returns the stored value, or null if the setter was never called.
     */
    public String getINCIDENTTYPE() {
        return INCIDENTTYPE;
    }

    public void setACTIONPOINTPRIORITY(String actionpointpriority) {
        this.ACTIONPOINTPRIORITY = actionpointpriority;
    }

    public String getACTIONPOINTPRIORITY() {
        return ACTIONPOINTPRIORITY;
    }

    public void setASSIGNMENTOPTION(String assignmentoption) {
        this.ASSIGNMENTOPTION = assignmentoption;
    }

    public String getASSIGNMENTOPTION() {
        return ASSIGNMENTOPTION;
    }

    /**
     * toString prints this value under the label eSCALATED_TO_ME.
     */
    public void setESCALATEDTOME(String escalatedtome) {
        this.ESCALATEDTOME = escalatedtome;
    }

    public String getESCALATEDTOME() {
        return ESCALATEDTOME;
    }

    /**
     * Independent of MEETINGTYPE and MEETINGCATEGORY; no relation among the three is enforced, and
     * toString labels this one mEETING_SUBTYPE.
     */
    public void setMEETINGSUBTYPE(String meetingsubtype) {
        this.MEETINGSUBTYPE = meetingsubtype;
    }

    public String getMEETINGSUBTYPE() {
        return MEETINGSUBTYPE;
    }

    public void setACTIONPOINTSTATUS(String actionpointstatus) {
        this.ACTIONPOINTSTATUS = actionpointstatus;
    }

    public String getACTIONPOINTSTATUS() {
        return ACTIONPOINTSTATUS;
    }

    public void setMYTEAM(String myteam) {
        this.MYTEAM = myteam;
    }

    public String getMYTEAM() {
        return MYTEAM;
    }

    public void setINSPECTIONTYPE(String inspectiontype) {
        this.INSPECTIONTYPE = inspectiontype;
    }

    public String getINSPECTIONTYPE() {
        return INSPECTIONTYPE;
    }

    public void setMEETINGSTATUS(String meetingstatus) {
        this.MEETINGSTATUS = meetingstatus;
    }

    public String getMEETINGSTATUS() {
        return MEETINGSTATUS;
    }

    public void setCHECKLISTTYPE(String checklisttype) {
        this.CHECKLISTTYPE = checklisttype;
    }

    public String getCHECKLISTTYPE() {
        return CHECKLISTTYPE;
    }

    public void setWORKPERMITSTATUS(String workpermitstatus) {
        this.WORKPERMITSTATUS = workpermitstatus;
    }

    public String getWORKPERMITSTATUS() {
        return WORKPERMITSTATUS;
    }

    public void setDMSACCESS(String dmsaccess) {
        this.DMSACCESS = dmsaccess;
    }

    public String getDMSACCESS() {
        return DMSACCESS;
    }

    public void setWORKPERMITTYPE(String workpermittype) {
        this.WORKPERMITTYPE = workpermittype;
    }

    public String getWORKPERMITTYPE() {
        return WORKPERMITTYPE;
    }

    public void setINCIDENTLOCATION(String incidentlocation) {
        this.INCIDENTLOCATION = incidentlocation;
    }

    public String getINCIDENTLOCATION() {
        return INCIDENTLOCATION;
    }

    public void setDMSFILENAME(String dmsfilename) {
        this.DMSFILENAME = dmsfilename;
    }

    public String getDMSFILENAME() {
        return DMSFILENAME;
    }

    /**
     * toString prints this value under the label mONTH_YEAR.
     */
    public void setMONTHYEAR(String monthyear) {
        this.MONTHYEAR = monthyear;
    }

    public String getMONTHYEAR() {
        return MONTHYEAR;
    }

    public void setDMSKEYWORD(String dmskeyword) {
        this.DMSKEYWORD = dmskeyword;
    }

    public String getDMSKEYWORD() {
        return DMSKEYWORD;
    }

    public void setDOCUMENTLEVEL(String documentlevel) {
        this.DOCUMENTLEVEL = documentlevel;
    }

    public String getDOCUMENTLEVEL() {
        return DOCUMENTLEVEL;
    }

    public void setRAISEDBYME(String raisedbyme) {
        this.RAISEDBYME = raisedbyme;
    }

    public String getRAISEDBYME() {
        return RAISEDBYME;
    }

    /**
     * An empty string is accepted and stays distinct from null: toString prints it as '' while an
     * unset value prints as 'null'.
     */
    public void setDEPARTMENTID(String departmentid) {
        this.DEPARTMENTID = departmentid;
    }

    public String getDEPARTMENTID() {
        return DEPARTMENTID;
    }

    public void setASSIGNEDTOME(String assignedtome) {
        this.ASSIGNEDTOME = assignedtome;
    }

    public String getASSIGNEDTOME() {
        return ASSIGNEDTOME;
    }

    /**
     * toString prints this value under the label mEETING_TYPE.
     */
    public void setMEETINGTYPE(String meetingtype) {
        this.MEETINGTYPE = meetingtype;
    }

    public String getMEETINGTYPE() {
        return MEETINGTYPE;
    }

    public void setMEETINGCATEGORY(String meetingcategory) {
        this.MEETINGCATEGORY = meetingcategory;
    }

    public String getMEETINGCATEGORY() {
        return MEETINGCATEGORY;
    }

    public void setHSEACTIVITY(String hseactivity) {
        this.HSEACTIVITY = hseactivity;
    }

    public String getHSEACTIVITY() {
        return HSEACTIVITY;
    }

    public void setOBSERVATIONSTATUS(String observationstatus) {
        this.OBSERVATIONSTATUS = observationstatus;
    }

    public String getOBSERVATIONSTATUS() {
        return OBSERVATIONSTATUS;
    }

    public void setOBSERVATIONTYPE(String observationtype) {
        this.OBSERVATIONTYPE = observationtype;
    }

    public String getOBSERVATIONTYPE() {
        return OBSERVATIONTYPE;
    }

    public void setFUNCTION(String function) {
        this.FUNCTION = function;
    }

    public String getFUNCTION() {
        return FUNCTION;
    }

    public void setCHECKLISTSTATUS(String checkliststatus) {
        this.CHECKLISTSTATUS = checkliststatus;
    }

    public String getCHECKLISTSTATUS() {
        return CHECKLISTSTATUS;
    }

    public void setENVIRONMENTALREVIEWSTATUS(String environmentalreviewstatus) {
        this.ENVIRONMENTALREVIEWSTATUS = environmentalreviewstatus;
    }

    public String getENVIRONMENTALREVIEWSTATUS() {
        return ENVIRONMENTALREVIEWSTATUS;
    }

    public void setDOCUMENTSTATUS(String documentstatus) {
        this.DOCUMENTSTATUS = documentstatus;
    }

    public String getDOCUMENTSTATUS() {
        return DOCUMENTSTATUS;
    }

    public void setINSPECTIONSTATUS(String inspectionstatus) {
        this.INSPECTIONSTATUS = inspectionstatus;
    }

    public String getINSPECTIONSTATUS() {
        return INSPECTIONSTATUS;
    }

    public void setDMSDOCUMENTNO(String dmsdocumentno) {
        this.DMSDOCUMENTNO = dmsdocumentno;
    }

    public String getDMSDOCUMENTNO() {
        return DMSDOCUMENTNO;
    }

    /**
     * toString prints this value under the label aCTION_POINT_ASSIGNMENT_OPTION.
     */
    public void setACTIONPOINTASSIGNMENTOPTION(String actionpointassignmentoption) {
        this.ACTIONPOINTASSIGNMENTOPTION = actionpointassignmentoption;
    }

    public String getACTIONPOINTASSIGNMENTOPTION() {
        return ACTIONPOINTASSIGNMENTOPTION;
    }

    /**
     * Independent of the other status fields, and toString prints it as
     * oCCUPATIONAL_REVIEW_STATUS.
     */
    public void setOCCUPATIONALREVIEWSTATUS(String occupationalreviewstatus) {
        this.OCCUPATIONALREVIEWSTATUS = occupationalreviewstatus;
    }

    public String getOCCUPATIONALREVIEWSTATUS() {
        return OCCUPATIONALREVIEWSTATUS;
    }

    /**
     * Builds a one-line description in which each field follows a label made from its name, with
     * the first letter lowered and underscores between words. INCIDENTTYPE set to "Fire" prints
     * iNCIDENT_TYPE = 'Fire', and an unset field prints 'null'. Values are wrapped in single
     * quotes without escaping.
     */
    @Override
    public String toString() {
        // Fields appear in declaration order inside CommonSearchDynamicModel{...}, separated by
        // commas with no space.
        return
                "CommonSearchDynamicModel{" +
                        "iNCIDENT_TYPE = '" + INCIDENTTYPE + '\'' +
                        ",aCTION_POINT_PRIORITY = '" + ACTIONPOINTPRIORITY + '\'' +
                        ",aSSIGNMENT_OPTION = '" + ASSIGNMENTOPTION + '\'' +
                        ",eSCALATED_TO_ME = '" + ESCALATEDTOME + '\'' +
                        ",mEETING_SUBTYPE = '" + MEETINGSUBTYPE + '\'' +
                        ",aCTION_POINT_STATUS = '" + ACTIONPOINTSTATUS + '\'' +
                        ",mY_TEAM = '" + MYTEAM + '\'' +
                        ",iNSPECTION_TYPE = '" + INSPECTIONTYPE + '\'' +
                        ",mEETING_STATUS = '" + MEETINGSTATUS + '\'' +
                        ",cHECKLIST_TYPE = '" + CHECKLISTTYPE + '\'' +
                        ",wORK_PERMIT_STATUS = '" + WORKPERMITSTATUS + '\'' +
                        ",dMS_ACCESS = '" + DMSACCESS + '\'' +
                        ",wORK_PERMIT_TYPE = '" + WORKPERMITTYPE + '\'' +
                        ",iNCIDENT_LOCATION = '" + INCIDENTLOCATION + '\'' +
                        ",dMS_FILE_NAME = '" + DMSFILENAME + '\'' +
                        ",mONTH_YEAR = '" + MONTHYEAR + '\'' +
                        ",dMS_KEYWORD = '" + DMSKEYWORD + '\'' +
                        ",dOCUMENT_LEVEL = '" + DOCUMENTLEVEL + '\'' +
                        ",rAISED_BY_ME = '" + RAISEDBYME + '\'' +
                        ",dEPARTMENT_ID = '" + DEPARTMENTID + '\'' +
                        ",aSSIGNED_TO_ME = '" + ASSIGNEDTOME + '\'' +
                        ",mEETING_TYPE = '" + MEETINGTYPE + '\'' +
                        ",mEETING_CATEGORY = '" + MEETINGCATEGORY + '\'' +
                        ",hSE_ACTIVITY = '" + HSEACTIVITY + '\'' +
                        ",oBSERVATION_STATUS = '" + OBSERVATIONSTATUS + '\'' +
                        ",oBSERVATION_TYPE = '" + OBSERVATIONTYPE + '\'' +
                        ",fUNCTION = '" + FUNCTION + '\'' +
                        ",cHECKLIST_STATUS = '" + CHECKLISTSTATUS + '\'' +
                        ",eNVIRONMENTAL_REVIEW_STATUS = '" + ENVIRONMENTALREVIEWSTATUS + '\'' +
                        ",dOCUMENT_STATUS = '" + DOCUMENTSTATUS + '\'' +
                        ",iNSPECTION_STATUS = '" + INSPECTIONSTATUS + '\'' +
                        ",dMS_DOCUMENT_NO = '" + DMSDOCUMENTNO + '\'' +
                        ",aCTION_POINT_ASSIGNMENT_OPTION = '" + ACTIONPOINTASSIGNMENTOPTION + '\'' +
                        ",oCCUPATIONAL_REVIEW_STATUS = '" + OCCUPATIONALREVIEWSTATUS + '\'' +
                        "}";
    }
}
