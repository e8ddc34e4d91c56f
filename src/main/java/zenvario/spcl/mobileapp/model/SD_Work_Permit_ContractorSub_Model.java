/*
 * Pairs a contractorSub identifier with its name as two strings, set and read through plain
 * accessors. Both start null and are not validated.
 */
package zenvario.spcl.mobileapp.model;

public class SD_Work_Permit_ContractorSub_Model {
    private String contractorSubID;
    private String contractorSubName;

    public String getContractorSubID() {
        return contractorSubID;
    }

    public void setContractorSubID(String contractorSubID) {
        this.contractorSubID = contractorSubID;
    }

    public String getContractorSubName() {
        return contractorSubName;
    }

    public void setContractorSubName(String contractorSubName) {
        this.contractorSubName = contractorSubName;
    }
}
