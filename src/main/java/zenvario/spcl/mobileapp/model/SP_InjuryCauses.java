/*
 * Pairs an injury cause id with its name; both are plain strings that stay null until set, and the
 * setters store whatever they are given.
 */
package zenvario.spcl.mobileapp.model;

public class SP_InjuryCauses {
    private String injuryCauseID;
    private String injuryCauseName;

    public String getInjuryCauseID() {
        return injuryCauseID;
    }

    public void setInjuryCauseID(String injuryCauseID) {
        this.injuryCauseID = injuryCauseID;
    }

    public String getInjuryCauseName() {
        return injuryCauseName;
    }

    public void setInjuryCauseName(String injuryCauseName) {
        this.injuryCauseName = injuryCauseName;
    }
}
