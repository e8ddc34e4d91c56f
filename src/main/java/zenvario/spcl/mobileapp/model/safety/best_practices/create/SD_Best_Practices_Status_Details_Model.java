package zenvario.spcl.mobileapp.model.safety.best_practices.create;

/**
 * One best-practice status from the observation lookups (table BestPracticeStatus): the server's Key and Value.
 */
public class SD_Best_Practices_Status_Details_Model {
    private String statusID;
    private String statusName;

    public String getStatusID() {
        return statusID;
    }

    public void setStatusID(String statusID) {
        this.statusID = statusID;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
}
