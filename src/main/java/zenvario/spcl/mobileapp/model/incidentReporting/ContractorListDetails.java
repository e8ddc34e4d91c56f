/*
 * Holds one contractor row: a numeric id, a name, a selected flag, a code and a status. Each value
 * is read and written through its own getter and setter, with no checks.
 */
package zenvario.spcl.mobileapp.model.incidentReporting;

public class ContractorListDetails {

    /**
     * The int and boolean fields start at 0 and false and the Strings at null. The setters without
     * "this." still write these fields because Java names are case-sensitive, so ContractorId and
     * contractorId are different names.
     */
    private int ContractorId;
    private String ContractorName;
    private boolean isContractorSelected;
    private String SAPCode;
    private String Status;

    public int getContractorId() {
        return ContractorId;
    }

    public void setContractorId(int contractorId) {
        ContractorId = contractorId;
    }

    public String getContractorName() {
        return ContractorName;
    }

    public void setContractorName(String contractorName) {
        ContractorName = contractorName;
    }

    public boolean isContractorSelected() {
        return isContractorSelected;
    }

    public void setContractorSelected(boolean contractorSelected) {
        isContractorSelected = contractorSelected;
    }

    public String getSAPCode() {
        return SAPCode;
    }

    public void setSAPCode(String SAPCode) {
        this.SAPCode = SAPCode;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
