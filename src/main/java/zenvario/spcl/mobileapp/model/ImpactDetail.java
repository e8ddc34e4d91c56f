/*
 * Pairs an impact's ID with its name as two independent String fields; both stay null until set,
 * because the constructor assigns nothing.
 */
package zenvario.spcl.mobileapp.model;

public class ImpactDetail {
    private String impactID;
    private String impactName;

    public ImpactDetail() {
    }

    public String getImpactID() {
        return impactID;
    }

    public void setImpactID(String impactID) {
        this.impactID = impactID;
    }

    public String getImpactName() {
        return impactName;
    }

    public void setImpactName(String impactName) {
        this.impactName = impactName;
    }
}
